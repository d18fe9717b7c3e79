package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;

import f.b.a_2;

public abstract class ComponentDeviceActivities_DeviceShareInfoActivity {
    private ComponentDeviceActivities_DeviceShareInfoActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceShareInfoActivitySubcomponent.Builder builder);

    /**
     * DeviceShareInfoActivity appears in both the subcomponent and its Builder; renaming the
     * activity means updating both.
     */
    public interface DeviceShareInfoActivitySubcomponent extends a_2<DeviceShareInfoActivity> {

        abstract class Builder extends a_2.a_3<DeviceShareInfoActivity> {
        }
    }
}
