/*
 * Declares the AndroidInjector subcomponent for DeviceShareInfoActivity. Its nested Builder is
 * handed to the abstract method and surfaced as an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceShareInfoActivity {
    private ComponentDeviceActivities_DeviceShareInfoActivity() {

    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceShareInfoActivitySubcomponent.Builder builder);

    public interface DeviceShareInfoActivitySubcomponent extends AndroidInjector<DeviceShareInfoActivity> {

        /**
         * Adds nothing to AndroidInjector.Builder, so the activity instance is supplied only
         * through the inherited members.
         */
        abstract class Builder extends AndroidInjector.Builder<DeviceShareInfoActivity> {
        }
    }
}
