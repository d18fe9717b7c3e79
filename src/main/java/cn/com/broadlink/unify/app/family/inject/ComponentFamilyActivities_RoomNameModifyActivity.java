/*
 * Provides the injector subcomponent, builder and factory method for RoomNameModifyActivity,
 * matching the room companion classes beside it.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomNameModifyActivity {
  private ComponentFamilyActivities_RoomNameModifyActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomNameModifyActivitySubcomponent.Builder builder);

  /**
   * The injector is typed to RoomNameModifyActivity, so it cannot be applied to another screen.
   */
  public interface RoomNameModifyActivitySubcomponent extends AndroidInjector<RoomNameModifyActivity> {
    @Override
    void inject(RoomNameModifyActivity instance);

    abstract class Builder extends AndroidInjector.Builder<RoomNameModifyActivity> {}
  }
}
