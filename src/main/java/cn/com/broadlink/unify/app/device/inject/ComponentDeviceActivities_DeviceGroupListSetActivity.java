/*
 * Declares the AndroidInjector subcomponent and builder for DeviceGroupListSetActivity. The
 * abstract method accepts that builder as an AndroidInjector.Factory for the activity.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceGroupListSetActivity {
    private ComponentDeviceActivities_DeviceGroupListSetActivity() {

    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceGroupListSetActivitySubcomponent.Builder builder);

    public interface DeviceGroupListSetActivitySubcomponent extends AndroidInjector<DeviceGroupListSetActivity> {

        /**
         * Left empty, so the inherited create, seedInstance and build members of
         * AndroidInjector.Builder stay unchanged.
         */
        abstract class Builder extends AndroidInjector.Builder<DeviceGroupListSetActivity> {
        }
    }
}
