/*
 * Sets out injection for AccountModifyPwdActivity: a subcomponent with a single inject method, its
 * Builder, and a binding from the Builder to the factory type.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentAccountActivities_AccountModifyPwdActivity {

    private ComponentAccountActivities_AccountModifyPwdActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountModifyPwdActivitySubcomponent.Builder builder);

    public interface AccountModifyPwdActivitySubcomponent extends AndroidInjector<AccountModifyPwdActivity> {

        @Override
        void inject(AccountModifyPwdActivity instance);

        /**
         * Gets create from AndroidInjector.Builder, which seeds the instance before building.
         */
        abstract class Builder extends AndroidInjector.Builder<AccountModifyPwdActivity> {
        }
    }
}
