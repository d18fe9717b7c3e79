package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;

import f.b.a_2;

public abstract class ComponentAccountActivities_DestroyAccountTipActivity {

    private ComponentAccountActivities_DestroyAccountTipActivity() {
    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DestroyAccountTipActivitySubcomponent.Builder builder);

    public interface DestroyAccountTipActivitySubcomponent extends a_2 {

        @Override
        void inject(Object instance);

        /**
         * inject accepts any Object, so this type argument alone links the subcomponent to
         * DestroyAccountTipActivity; keep it matching this file.
         */
        abstract class Builder extends a_2.a_3<DestroyAccountTipActivity> {
        }
    }
}
