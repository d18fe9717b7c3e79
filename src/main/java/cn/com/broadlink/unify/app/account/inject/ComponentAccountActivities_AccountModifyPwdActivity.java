package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountModifyPwdActivity {

    private ComponentAccountActivities_AccountModifyPwdActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountModifyPwdActivitySubcomponent.Builder builder);

    public interface AccountModifyPwdActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * Since inject takes any Object, this type argument alone links the subcomponent to
         * AccountModifyPwdActivity; keep it matching the file.
         */
        abstract class Builder extends a_2.a_3<AccountModifyPwdActivity> {
        }
    }
}
