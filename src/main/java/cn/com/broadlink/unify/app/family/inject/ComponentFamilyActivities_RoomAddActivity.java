/*
 * Declares injection for RoomAddActivity: a subcomponent interface, a nested builder, and a
 * factory-returning method that takes that builder.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomAddActivity {
  /**
   * The private constructor keeps this abstract holder from being instantiated, or from being
   * subclassed outside itself.
   */
  private ComponentFamilyActivities_RoomAddActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomAddActivitySubcomponent.Builder builder);

  public interface RoomAddActivitySubcomponent extends AndroidInjector<RoomAddActivity> {
    @Override
    void inject(RoomAddActivity instance);

    abstract class Builder extends AndroidInjector.Builder<RoomAddActivity> {}
  }
}
