package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountInfoActivity {

    private ComponentAccountActivities_AccountInfoActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountInfoActivitySubcomponent.Builder builder);

    public interface AccountInfoActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * Because inject accepts any Object, this type argument alone binds the subcomponent to
         * AccountInfoActivity; keep them matching.
         */
        abstract class Builder extends a_2.a_3<AccountInfoActivity> {
        }
    }
}
