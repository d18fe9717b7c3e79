package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;

import f.b.a_2;

/**
 * Declarations only. The private constructor stops other top-level classes from creating or
 * extending it.
 */
public abstract class ComponentProductActivities_DeviceSmartConfigWifiInfoActivity {
    private ComponentProductActivities_DeviceSmartConfigWifiInfoActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(DeviceSmartConfigWifiInfoActivitySubcomponent.Builder builder);
    public interface DeviceSmartConfigWifiInfoActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * The type argument alone links this builder to DeviceSmartConfigWifiInfoActivity.
         */
        abstract class Builder extends a_2.a_3<DeviceSmartConfigWifiInfoActivity> {}
    }
}
