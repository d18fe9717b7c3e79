package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;

import f.b.a_2;

public abstract class ComponentDeviceActivities_DeviceShareActivity {
    private ComponentDeviceActivities_DeviceShareActivity() {

    }

    /**
     * The wildcard return leaves the declaration untyped; the activity type enters only through
     * the Builder parameter.
     */
    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceShareActivitySubcomponent.Builder builder);

    public interface DeviceShareActivitySubcomponent extends a_2<DeviceShareActivity> {

        abstract class Builder extends a_2.a_3<DeviceShareActivity> {
        }
    }
}
