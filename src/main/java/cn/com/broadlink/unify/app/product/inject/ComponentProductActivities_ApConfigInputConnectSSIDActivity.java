package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;

import f.b.a_2;

/**
 * Only declarations. The private constructor keeps it from being instantiated or subclassed
 * elsewhere.
 */
public abstract class ComponentProductActivities_ApConfigInputConnectSSIDActivity {
    private ComponentProductActivities_ApConfigInputConnectSSIDActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(ApConfigInputConnectSSIDActivitySubcomponent.Builder builder);
    public interface ApConfigInputConnectSSIDActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Only the Builder's type argument names ApConfigInputConnectSSIDActivity, because inject
         * accepts any Object.
         */
        abstract class Builder extends a_2.a_3<ApConfigInputConnectSSIDActivity> {}
    }
}
