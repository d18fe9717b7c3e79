package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceApplianceSelectActivity;

import f.b.a_2;

/**
 * Holds declarations only. The private constructor prevents outside instantiation or subclassing.
 */
public abstract class ComponentProductActivities_DeviceApplianceSelectActivity {
    private ComponentProductActivities_DeviceApplianceSelectActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(DeviceApplianceSelectActivitySubcomponent.Builder builder);
    public interface DeviceApplianceSelectActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Only this type argument ties the builder to DeviceApplianceSelectActivity, because
         * inject takes Object.
         */
        abstract class Builder extends a_2.a_3<DeviceApplianceSelectActivity> {}
    }
}
