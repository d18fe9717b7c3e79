package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;

import f.b.a_2;

public abstract class ComponentDeviceActivities_DeviceGroupListSetActivity {
    private ComponentDeviceActivities_DeviceGroupListSetActivity() {

    }

    /**
     * The Builder parameter is the only link from this declaration to DeviceGroupListSetActivity;
     * the return type is a wildcard.
     */
    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceGroupListSetActivitySubcomponent.Builder builder);

    public interface DeviceGroupListSetActivitySubcomponent extends a_2<DeviceGroupListSetActivity> {

        abstract class Builder extends a_2.a_3<DeviceGroupListSetActivity> {
        }
    }
}
