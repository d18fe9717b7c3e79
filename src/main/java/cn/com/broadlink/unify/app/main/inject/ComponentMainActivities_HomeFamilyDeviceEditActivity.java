/*
 * Declares an AndroidInjector for HomeFamilyDeviceEditActivity and an abstract Builder for it;
 * since dagger.android's Builder is a Factory, the abstract method takes the Builder as that
 * activity's injector factory. No instances can exist.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_HomeFamilyDeviceEditActivity {

    private ComponentMainActivities_HomeFamilyDeviceEditActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFamilyDeviceEditActivitySubcomponent.Builder builder);

    public interface HomeFamilyDeviceEditActivitySubcomponent extends AndroidInjector<HomeFamilyDeviceEditActivity> {

        abstract class Builder extends AndroidInjector.Builder<HomeFamilyDeviceEditActivity> {
        }
    }
}
