package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;

import f.b.a_2;

public abstract class ComponentDeviceActivities_DeviceAttrActivity {
    /**
     * The constructor is private and the class is abstract, so nothing can instantiate it; it only
     * holds declarations.
     */
    private ComponentDeviceActivities_DeviceAttrActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceAttrActivitySubcomponent.Builder builder);

    public interface DeviceAttrActivitySubcomponent extends a_2<DeviceAttrActivity> {

        abstract class Builder extends a_2.a_3<DeviceAttrActivity> {
        }
    }
}
