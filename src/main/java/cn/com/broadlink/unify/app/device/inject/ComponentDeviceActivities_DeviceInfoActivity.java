package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;

import f.b.a_2;

/**
 * Declares the DeviceInfoActivity subcomponent for the deviceInfoActivity method of
 * ComponentDeviceActivities; holds no state.
 */
public abstract class ComponentDeviceActivities_DeviceInfoActivity {
    private ComponentDeviceActivities_DeviceInfoActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceInfoActivitySubcomponent.Builder builder);

    public interface DeviceInfoActivitySubcomponent extends a_2<DeviceInfoActivity> {

        abstract class Builder extends a_2.a_3<DeviceInfoActivity> {
        }
    }
}
