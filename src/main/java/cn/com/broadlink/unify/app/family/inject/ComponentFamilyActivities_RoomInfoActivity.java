package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;

import f.b.a_2;

/**
 * The private constructor keeps this a pure holder for the RoomInfoActivity binding.
 */
public abstract class ComponentFamilyActivities_RoomInfoActivity {
  private ComponentFamilyActivities_RoomInfoActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(RoomInfoActivitySubcomponent.Builder builder);

  public interface RoomInfoActivitySubcomponent extends a_2 {
    /**
     * inject takes any Object; only the builder is typed to RoomInfoActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<RoomInfoActivity> {}
  }
}
