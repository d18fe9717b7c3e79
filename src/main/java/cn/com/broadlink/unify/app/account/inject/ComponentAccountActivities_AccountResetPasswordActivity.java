package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountResetPasswordActivity {

    private ComponentAccountActivities_AccountResetPasswordActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountResetPasswordActivitySubcomponent.Builder builder);

    public interface AccountResetPasswordActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * Because inject accepts any Object, this type argument alone ties the subcomponent to
         * AccountResetPasswordActivity; keep it matching the file.
         */
        abstract class Builder extends a_2.a_3<AccountResetPasswordActivity> {
        }
    }
}
