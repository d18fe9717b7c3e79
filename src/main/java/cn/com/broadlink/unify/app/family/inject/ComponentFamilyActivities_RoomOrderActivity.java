package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;

import f.b.a_2;

/**
 * The private constructor keeps this a holder for the RoomOrderActivity binding alone.
 */
public abstract class ComponentFamilyActivities_RoomOrderActivity {
  private ComponentFamilyActivities_RoomOrderActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(RoomOrderActivitySubcomponent.Builder builder);

  public interface RoomOrderActivitySubcomponent extends a_2 {
    /**
     * inject accepts any Object; only the builder's type names RoomOrderActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<RoomOrderActivity> {}
  }
}
