/*
 * Groups the injection types for AccountInputPwdVerifyActivity, a subcomponent and its Builder,
 * plus an abstract method that exposes the Builder under the factory type.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountInputPwdVerifyActivity {

    /**
     * Private and empty, so this class is never instantiated and serves only as a container for
     * its declarations.
     */
    private ComponentAccountActivities_AccountInputPwdVerifyActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountInputPwdVerifyActivitySubcomponent.Builder builder);

    public interface AccountInputPwdVerifyActivitySubcomponent extends AndroidInjector<AccountInputPwdVerifyActivity> {

        @Override
        void inject(AccountInputPwdVerifyActivity instance);

        abstract class Builder extends AndroidInjector.Builder<AccountInputPwdVerifyActivity> {
        }
    }
}
