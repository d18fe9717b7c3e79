/*
 * Dagger-android binding holder for GroupTypeActivity: a subcomponent injecting the activity, its
 * builder, and an abstract method registering the builder as its injector factory; it cannot be
 * instantiated.
 */
package cn.com.broadlink.unify.app.device_group.inject;

import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceGroupActivities_GroupTypeActivity {

    private ComponentDeviceGroupActivities_GroupTypeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupTypeActivitySubcomponent.Builder builder);

    public interface GroupTypeActivitySubcomponent extends AndroidInjector<GroupTypeActivity> {

        abstract class Builder extends AndroidInjector.Builder<GroupTypeActivity> {
        }
    }
}
