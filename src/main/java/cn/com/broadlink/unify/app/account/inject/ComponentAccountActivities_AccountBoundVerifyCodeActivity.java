/*
 * Wires injection for AccountBoundVerifyCodeActivity: a Builder yields a subcomponent, and that
 * subcomponent's inject call populates the activity's injected members.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountBoundVerifyCodeActivity {

    private ComponentAccountActivities_AccountBoundVerifyCodeActivity() {
    }

    /**
     * Returns the factory type rather than the Builder type, and the Builder argument already has
     * that type because AndroidInjector.Builder implements AndroidInjector.Factory.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountBoundVerifyCodeActivitySubcomponent.Builder builder);

    public interface AccountBoundVerifyCodeActivitySubcomponent extends AndroidInjector<AccountBoundVerifyCodeActivity> {

        @Override
        void inject(AccountBoundVerifyCodeActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountBoundVerifyCodeActivity> {
        }
    }
}
