package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;

import f.b.a_2;

public abstract class ComponentDeviceActivities_DeviceH5Activity {
    private ComponentDeviceActivities_DeviceH5Activity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceH5ActivitySubcomponent.Builder builder);

    public interface DeviceH5ActivitySubcomponent extends a_2<DeviceH5Activity> {

        /**
         * Builder is abstract with no members; everything it offers comes from its
         * DeviceH5Activity-typed parent.
         */
        abstract class Builder extends a_2.a_3<DeviceH5Activity> {
        }
    }
}
