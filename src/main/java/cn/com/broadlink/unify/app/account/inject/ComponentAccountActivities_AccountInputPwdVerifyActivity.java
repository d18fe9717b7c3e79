package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountInputPwdVerifyActivity {

    private ComponentAccountActivities_AccountInputPwdVerifyActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountInputPwdVerifyActivitySubcomponent.Builder builder);

    public interface AccountInputPwdVerifyActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject takes any Object, so this type argument is the only link to
         * AccountInputPwdVerifyActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<AccountInputPwdVerifyActivity> {
        }
    }
}
