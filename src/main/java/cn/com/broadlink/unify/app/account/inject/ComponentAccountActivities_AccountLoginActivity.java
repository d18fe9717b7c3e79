/*
 * Declares the subcomponent that injects AccountLoginActivity, the Builder that creates it, and an
 * abstract method presenting that Builder as an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountLoginActivity {

    private ComponentAccountActivities_AccountLoginActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountLoginActivitySubcomponent.Builder builder);

    public interface AccountLoginActivitySubcomponent extends AndroidInjector<AccountLoginActivity> {

        /**
         * Takes the activity itself; the call fills its injected members and returns nothing.
         */
        @Override
        void inject(AccountLoginActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountLoginActivity> {
        }
    }
}
