/*
 * Declares an AndroidInjector subcomponent for DeviceAttrActivity. Its nested Builder, through
 * AndroidInjector.Builder, serves as the factory that the abstract bind method returns.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceAttrActivity {
    /**
     * Being both private and abstract, the class cannot be instantiated, and no outside subclass
     * can be written.
     */
    private ComponentDeviceActivities_DeviceAttrActivity() {

    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceAttrActivitySubcomponent.Builder builder);

    public interface DeviceAttrActivitySubcomponent extends AndroidInjector<DeviceAttrActivity> {

        abstract class Builder extends AndroidInjector.Builder<DeviceAttrActivity> {
        }
    }
}
