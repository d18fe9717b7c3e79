/*
 * Holds the injector declarations for AccountDataActivity: a subcomponent typed to it, the Builder
 * that creates that subcomponent, and a factory binding for the Builder.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountDataActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountDataActivity {

    private ComponentAccountActivities_AccountDataActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountDataActivitySubcomponent.Builder builder);

    public interface AccountDataActivitySubcomponent extends AndroidInjector<AccountDataActivity> {

        /**
         * Re-declared with the concrete activity type; it returns nothing and only fills members.
         */
        @Override
        void inject(AccountDataActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountDataActivity> {
        }
    }
}
