/*
 * Holds the subcomponent, Builder and factory binding through which AccountResetPasswordActivity
 * receives its injected members.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountResetPasswordActivity {

    private ComponentAccountActivities_AccountResetPasswordActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountResetPasswordActivitySubcomponent.Builder builder);

    public interface AccountResetPasswordActivitySubcomponent extends AndroidInjector<AccountResetPasswordActivity> {

        @Override
        void inject(AccountResetPasswordActivity instance);

        /**
         * Its inherited create passes the activity to seedInstance and then calls build, returning
         * the subcomponent for that instance.
         */
        abstract class Builder extends AndroidInjector.Builder<AccountResetPasswordActivity> {
        }
    }
}
