/*
 * Declares the AndroidInjector subcomponent for DeviceGroupSetActivity. The class name follows the
 * deviceApplianceSetActivity accessor rather than the activity it serves.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceApplianceSetActivity {
    private ComponentDeviceActivities_DeviceApplianceSetActivity() {

    }

    /**
     * The Builder parameter already implements AndroidInjector.Factory, so it satisfies the
     * wildcard return type.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceGroupSetActivitySubcomponent.Builder builder);

    public interface DeviceGroupSetActivitySubcomponent extends AndroidInjector<DeviceGroupSetActivity> {

        abstract class Builder extends AndroidInjector.Builder<DeviceGroupSetActivity> {
        }
    }
}
