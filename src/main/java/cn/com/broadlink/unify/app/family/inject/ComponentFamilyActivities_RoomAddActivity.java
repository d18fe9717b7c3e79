package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;

import f.b.a_2;

/**
 * The private constructor keeps this a holder for the RoomAddActivity binding alone.
 */
public abstract class ComponentFamilyActivities_RoomAddActivity {
  private ComponentFamilyActivities_RoomAddActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(RoomAddActivitySubcomponent.Builder builder);

  public interface RoomAddActivitySubcomponent extends a_2 {
    /**
     * inject takes any Object; the builder's type argument ties it to RoomAddActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<RoomAddActivity> {}
  }
}
