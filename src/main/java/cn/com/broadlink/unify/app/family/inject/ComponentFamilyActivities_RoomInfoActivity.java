/*
 * Injector declarations for RoomInfoActivity: a subcomponent, its builder, and a binding method
 * that returns a factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_RoomInfoActivity {
  private ComponentFamilyActivities_RoomInfoActivity() {}

  /**
   * The parameter is the subcomponent's own builder, accepted here as the factory for this
   * activity.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomInfoActivitySubcomponent.Builder builder);

  public interface RoomInfoActivitySubcomponent extends AndroidInjector<RoomInfoActivity> {
    @Override
    void inject(RoomInfoActivity instance);

    abstract class Builder extends AndroidInjector.Builder<RoomInfoActivity> {}
  }
}
