package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;

import f.b.a_2;

public abstract class ComponentDeviceActivities_DeviceFirmwareActivity {
    private ComponentDeviceActivities_DeviceFirmwareActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceFirmwareActivitySubcomponent.Builder builder);

    /**
     * The subcomponent and its nested Builder are both typed on DeviceFirmwareActivity; change
     * them together if the activity is renamed.
     */
    public interface DeviceFirmwareActivitySubcomponent extends a_2<DeviceFirmwareActivity> {

        abstract class Builder extends a_2.a_3<DeviceFirmwareActivity> {
        }
    }
}
