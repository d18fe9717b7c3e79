/*
 * Declares how AccountSignUpInputAccountActivity is injected: a subcomponent typed to it, the
 * Builder that creates that subcomponent, and a binding that returns the Builder as a factory.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountSignUpInputAccountActivity {

    private ComponentAccountActivities_AccountSignUpInputAccountActivity() {
    }

    /**
     * Abstract with no body, because AndroidInjector.Builder already implements
     * AndroidInjector.Factory.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountSignUpInputAccountActivitySubcomponent.Builder builder);

    public interface AccountSignUpInputAccountActivitySubcomponent extends AndroidInjector<AccountSignUpInputAccountActivity> {

        @Override
        void inject(AccountSignUpInputAccountActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountSignUpInputAccountActivity> {
        }
    }
}
