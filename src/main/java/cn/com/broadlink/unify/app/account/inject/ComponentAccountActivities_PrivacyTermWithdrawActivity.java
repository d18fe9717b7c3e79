package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_PrivacyTermWithdrawActivity {

    private ComponentAccountActivities_PrivacyTermWithdrawActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(PrivacyTermWithdrawActivitySubcomponent.Builder builder);

    public interface PrivacyTermWithdrawActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * Because inject accepts any Object, only this type argument links the subcomponent to
         * PrivacyTermWithdrawActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<PrivacyTermWithdrawActivity> {
        }
    }
}
