/*
 * Declares the AndroidInjector subcomponent and builder for DeviceInfoActivity. An abstract method
 * takes the builder and returns it typed as a factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceInfoActivity {
    private ComponentDeviceActivities_DeviceInfoActivity() {

    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceInfoActivitySubcomponent.Builder builder);

    /**
     * Typed to DeviceInfoActivity, so its inject method accepts only that activity class.
     */
    public interface DeviceInfoActivitySubcomponent extends AndroidInjector<DeviceInfoActivity> {

        abstract class Builder extends AndroidInjector.Builder<DeviceInfoActivity> {
        }
    }
}
