/*
 * Declares a dagger.android subcomponent that injects DeviceApplianceSelectActivity and binds its
 * builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceApplianceSelectActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_DeviceApplianceSelectActivity {
    private ComponentProductActivities_DeviceApplianceSelectActivity(){}

    /**
     * Returns the Builder as the Factory. Its create seeds the activity instance before building
     * the subcomponent.
     */
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(DeviceApplianceSelectActivitySubcomponent.Builder builder);
    public interface DeviceApplianceSelectActivitySubcomponent extends AndroidInjector<DeviceApplianceSelectActivity> {
        @Override
        void inject(DeviceApplianceSelectActivity instance);

        /**
         * Only the activity instance is seeded into this builder.
         */
        abstract class Builder extends AndroidInjector.Builder<DeviceApplianceSelectActivity> {}
    }
}
