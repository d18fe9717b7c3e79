package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;

import f.b.a_2;

/**
 * Declarations only. The private constructor prevents outside instantiation or subclassing.
 */
public abstract class ComponentProductActivities_SubDeviceHintActivity {
    private ComponentProductActivities_SubDeviceHintActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(SubDeviceHintActivitySubcomponent.Builder builder);
    public interface SubDeviceHintActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Binds this builder to SubDeviceHintActivity.
         */
        abstract class Builder extends a_2.a_3<SubDeviceHintActivity> {}
    }
}
