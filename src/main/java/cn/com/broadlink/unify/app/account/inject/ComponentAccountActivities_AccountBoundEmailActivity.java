package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountBoundEmailActivity {

    private ComponentAccountActivities_AccountBoundEmailActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountBoundEmailActivitySubcomponent.Builder builder);

    public interface AccountBoundEmailActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject accepts any Object, so this type argument alone ties the subcomponent to
         * AccountBoundEmailActivity; keep them matching.
         */
        abstract class Builder extends a_2.a_3<AccountBoundEmailActivity> {
        }
    }
}
