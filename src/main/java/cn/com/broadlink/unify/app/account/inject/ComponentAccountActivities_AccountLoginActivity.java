package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountLoginActivity {

    private ComponentAccountActivities_AccountLoginActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountLoginActivitySubcomponent.Builder builder);

    public interface AccountLoginActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject accepts any Object, so only this type argument ties the subcomponent to
         * AccountLoginActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<AccountLoginActivity> {
        }
    }
}
