package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_DestroyAccountActivity {

    private ComponentAccountActivities_DestroyAccountActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DestroyAccountActivitySubcomponent.Builder builder);

    public interface DestroyAccountActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * Since inject takes any Object, only this type argument ties the subcomponent to
         * DestroyAccountActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<DestroyAccountActivity> {
        }
    }
}
