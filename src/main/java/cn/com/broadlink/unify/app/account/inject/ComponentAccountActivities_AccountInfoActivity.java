/*
 * Describes how an AccountInfoActivity is injected: the Builder makes a subcomponent, and the
 * abstract method hands out that Builder as an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountInfoActivity {

    private ComponentAccountActivities_AccountInfoActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountInfoActivitySubcomponent.Builder builder);

    public interface AccountInfoActivitySubcomponent extends AndroidInjector<AccountInfoActivity> {

        @Override
        void inject(AccountInfoActivity instance);

        /**
         * Inherited create seeds the activity and then calls build, so seedInstance always comes
         * before build.
         */
        abstract class Builder extends AndroidInjector.Builder<AccountInfoActivity> {
        }
    }
}
