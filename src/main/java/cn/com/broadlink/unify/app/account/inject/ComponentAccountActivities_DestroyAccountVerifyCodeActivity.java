package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_DestroyAccountVerifyCodeActivity {

    private ComponentAccountActivities_DestroyAccountVerifyCodeActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DestroyAccountVerifyCodeActivitySubcomponent.Builder builder);

    public interface DestroyAccountVerifyCodeActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject takes any Object, so this type argument is the only tie to
         * DestroyAccountVerifyCodeActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<DestroyAccountVerifyCodeActivity> {
        }
    }
}
