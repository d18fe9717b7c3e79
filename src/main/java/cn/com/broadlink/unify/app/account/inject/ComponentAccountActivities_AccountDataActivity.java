package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountDataActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountDataActivity {

    private ComponentAccountActivities_AccountDataActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountDataActivitySubcomponent.Builder builder);

    public interface AccountDataActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject takes any Object, so only this type argument ties the subcomponent to
         * AccountDataActivity; keep them in step.
         */
        abstract class Builder extends a_2.a_3<AccountDataActivity> {
        }
    }
}
