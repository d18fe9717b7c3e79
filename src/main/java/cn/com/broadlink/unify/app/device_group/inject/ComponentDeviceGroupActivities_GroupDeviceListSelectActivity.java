/*
 * Dagger-android binding holder for GroupDeviceListSelectActivity. It declares a subcomponent that
 * injects the activity and a builder for it. An abstract method binds that builder as the
 * activity's injector factory, and the private constructor prevents instances.
 */
package cn.com.broadlink.unify.app.device_group.inject;

import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceGroupActivities_GroupDeviceListSelectActivity {

    private ComponentDeviceGroupActivities_GroupDeviceListSelectActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupDeviceListSelectActivitySubcomponent.Builder builder);

    public interface GroupDeviceListSelectActivitySubcomponent extends AndroidInjector<GroupDeviceListSelectActivity> {

        abstract class Builder extends AndroidInjector.Builder<GroupDeviceListSelectActivity> {
        }
    }
}
