/*
 * Declares a dagger.android subcomponent that injects DeviceSmartConfigWifiInfoActivity and binds
 * its builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_DeviceSmartConfigWifiInfoActivity {
    /**
     * The private constructor stops instantiation, because the class only carries declarations.
     */
    private ComponentProductActivities_DeviceSmartConfigWifiInfoActivity(){}

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(DeviceSmartConfigWifiInfoActivitySubcomponent.Builder builder);
    public interface DeviceSmartConfigWifiInfoActivitySubcomponent extends AndroidInjector<DeviceSmartConfigWifiInfoActivity> {
        /**
         * Fills the activity's injected members once the builder has seeded it and built the
         * subcomponent.
         */
        @Override
        void inject(DeviceSmartConfigWifiInfoActivity instance);

        abstract class Builder extends AndroidInjector.Builder<DeviceSmartConfigWifiInfoActivity> {}
    }
}
