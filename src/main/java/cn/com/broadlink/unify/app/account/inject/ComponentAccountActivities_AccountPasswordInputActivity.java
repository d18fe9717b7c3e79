package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountPasswordInputActivity {

    private ComponentAccountActivities_AccountPasswordInputActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountPasswordInputActivitySubcomponent.Builder builder);

    public interface AccountPasswordInputActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject takes any Object, so only this type argument links the subcomponent to
         * AccountPasswordInputActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<AccountPasswordInputActivity> {
        }
    }
}
