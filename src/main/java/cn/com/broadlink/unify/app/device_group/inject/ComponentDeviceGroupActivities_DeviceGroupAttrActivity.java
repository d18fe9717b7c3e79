/*
 * Dagger-android binding holder for DeviceGroupAttrActivity: a subcomponent that injects the
 * activity, its builder, and an abstract method binding that builder as the activity's injector
 * factory. The private constructor prevents instances.
 */
package cn.com.broadlink.unify.app.device_group.inject;

import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceGroupActivities_DeviceGroupAttrActivity {

    private ComponentDeviceGroupActivities_DeviceGroupAttrActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceGroupAttrActivitySubcomponent.Builder builder);

    public interface DeviceGroupAttrActivitySubcomponent extends AndroidInjector<DeviceGroupAttrActivity> {

        abstract class Builder extends AndroidInjector.Builder<DeviceGroupAttrActivity> {
        }
    }
}
