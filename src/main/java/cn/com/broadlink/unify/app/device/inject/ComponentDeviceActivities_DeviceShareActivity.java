/*
 * Declares the AndroidInjector subcomponent and builder for DeviceShareActivity. The builder is
 * accepted by an abstract method whose result is typed as a factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceShareActivity {
    private ComponentDeviceActivities_DeviceShareActivity() {

    }

    /**
     * Returns a wildcard factory, so callers cannot tell from this signature which activity the
     * factory handles.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceShareActivitySubcomponent.Builder builder);

    public interface DeviceShareActivitySubcomponent extends AndroidInjector<DeviceShareActivity> {

        abstract class Builder extends AndroidInjector.Builder<DeviceShareActivity> {
        }
    }
}
