package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountNicknameEditActivity {

    private ComponentAccountActivities_AccountNicknameEditActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountNicknameEditActivitySubcomponent.Builder builder);

    public interface AccountNicknameEditActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject accepts any Object, so this type argument is the only tie to
         * AccountNicknameEditActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<AccountNicknameEditActivity> {
        }
    }
}
