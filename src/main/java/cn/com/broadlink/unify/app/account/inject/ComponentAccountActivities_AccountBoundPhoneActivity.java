package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_AccountBoundPhoneActivity {

    private ComponentAccountActivities_AccountBoundPhoneActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(AccountBoundPhoneActivitySubcomponent.Builder builder);

    public interface AccountBoundPhoneActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * Since inject takes any Object, only this type argument links the subcomponent to
         * AccountBoundPhoneActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<AccountBoundPhoneActivity> {
        }
    }
}
