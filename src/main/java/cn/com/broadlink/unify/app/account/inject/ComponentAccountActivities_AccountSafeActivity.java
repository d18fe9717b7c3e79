package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountSafeActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountSafeActivity {

    private ComponentAccountActivities_AccountSafeActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountSafeActivitySubcomponent.Builder builder);

    public interface AccountSafeActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject takes any Object, so only this type argument ties the subcomponent to
         * AccountSafeActivity; keep them in step.
         */
        abstract class Builder extends a_2.a_3<AccountSafeActivity> {
        }
    }
}
