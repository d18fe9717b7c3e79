/*
 * Declares the injector types for AddCustomRoomActivity: a subcomponent interface, its builder,
 * and a method that exposes that builder as a generic factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_AddCustomRoomActivity {
  private ComponentFamilyActivities_AddCustomRoomActivity() {}

  /**
   * The builder can be accepted as an AndroidInjector.Factory because AndroidInjector.Builder
   * implements that interface.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCustomRoomActivitySubcomponent.Builder builder);

  public interface AddCustomRoomActivitySubcomponent extends AndroidInjector<AddCustomRoomActivity> {
    @Override
    void inject(AddCustomRoomActivity instance);

    abstract class Builder extends AndroidInjector.Builder<AddCustomRoomActivity> {}
  }
}
