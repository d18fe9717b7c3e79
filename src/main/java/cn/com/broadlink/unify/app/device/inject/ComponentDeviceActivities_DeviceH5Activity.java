/*
 * Declares an AndroidInjector subcomponent for DeviceH5Activity. Its Builder is accepted by an
 * abstract method whose declared result is AndroidInjector.Factory<?>.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceH5Activity {
    private ComponentDeviceActivities_DeviceH5Activity() {

    }

    /**
     * The wildcard result type lets this one signature cover a builder for any activity type.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceH5ActivitySubcomponent.Builder builder);

    public interface DeviceH5ActivitySubcomponent extends AndroidInjector<DeviceH5Activity> {

        abstract class Builder extends AndroidInjector.Builder<DeviceH5Activity> {
        }
    }
}
