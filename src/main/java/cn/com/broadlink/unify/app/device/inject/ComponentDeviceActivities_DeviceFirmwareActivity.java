/*
 * Gives DeviceFirmwareActivity its own AndroidInjector subcomponent. The abstract method takes
 * that subcomponent's Builder and exposes it under the wider AndroidInjector.Factory<?> type.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceFirmwareActivity {
    private ComponentDeviceActivities_DeviceFirmwareActivity() {

    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceFirmwareActivitySubcomponent.Builder builder);

    /**
     * Its inject method fills the members of one DeviceFirmwareActivity instance per call.
     */
    public interface DeviceFirmwareActivitySubcomponent extends AndroidInjector<DeviceFirmwareActivity> {

        abstract class Builder extends AndroidInjector.Builder<DeviceFirmwareActivity> {
        }
    }
}
