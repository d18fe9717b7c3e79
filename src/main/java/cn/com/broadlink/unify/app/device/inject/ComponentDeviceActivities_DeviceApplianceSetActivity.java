package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;

import f.b.a_2;

/**
 * Named after deviceApplianceSetActivity, yet every type here is DeviceGroupSetActivity, matching
 * that method's return type.
 */
public abstract class ComponentDeviceActivities_DeviceApplianceSetActivity {
    private ComponentDeviceActivities_DeviceApplianceSetActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceGroupSetActivitySubcomponent.Builder builder);

    public interface DeviceGroupSetActivitySubcomponent extends a_2<DeviceGroupSetActivity> {

        abstract class Builder extends a_2.a_3<DeviceGroupSetActivity> {
        }
    }
}
