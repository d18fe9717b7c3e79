package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;

import f.b.a_2;

/**
 * The private constructor stops outside code from creating or subclassing this binding holder.
 */
public abstract class ComponentFamilyActivities_RoomManagementActivity {
  private ComponentFamilyActivities_RoomManagementActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(RoomManagementActivitySubcomponent.Builder builder);

  public interface RoomManagementActivitySubcomponent extends a_2 {
    /**
     * inject takes Object; the builder's type argument alone ties it to RoomManagementActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<RoomManagementActivity> {}
  }
}
