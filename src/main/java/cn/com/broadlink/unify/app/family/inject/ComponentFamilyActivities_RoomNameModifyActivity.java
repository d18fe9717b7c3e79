package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;

import f.b.a_2;

/**
 * Cannot be created or extended from outside; it holds only the RoomNameModifyActivity binding.
 */
public abstract class ComponentFamilyActivities_RoomNameModifyActivity {
  private ComponentFamilyActivities_RoomNameModifyActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(RoomNameModifyActivitySubcomponent.Builder builder);

  public interface RoomNameModifyActivitySubcomponent extends a_2 {
    /**
     * Because inject takes Object, passing a different screen still compiles.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<RoomNameModifyActivity> {}
  }
}
