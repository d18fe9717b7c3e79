/*
 * Declares the subcomponent and builder that inject RoomManagementActivity, and a method that
 * exposes that builder as an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomManagementActivity {
  private ComponentFamilyActivities_RoomManagementActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomManagementActivitySubcomponent.Builder builder);

  public interface RoomManagementActivitySubcomponent extends AndroidInjector<RoomManagementActivity> {
    @Override
    void inject(RoomManagementActivity instance);

    /**
     * create is inherited from AndroidInjector.Builder, which seeds the activity before building
     * the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<RoomManagementActivity> {}
  }
}
