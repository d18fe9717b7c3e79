/*
 * Declares injection for RoomOrderActivity through a subcomponent interface, its abstract builder,
 * and a builder-to-factory method.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomOrderActivity {
  private ComponentFamilyActivities_RoomOrderActivity() {}

  /**
   * This method has no body; its contract is to expose the given builder as a factory for
   * RoomOrderActivity.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomOrderActivitySubcomponent.Builder builder);

  public interface RoomOrderActivitySubcomponent extends AndroidInjector<RoomOrderActivity> {
    @Override
    void inject(RoomOrderActivity instance);

    abstract class Builder extends AndroidInjector.Builder<RoomOrderActivity> {}
  }
}
