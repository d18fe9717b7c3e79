package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity;

import f.b.a_2;

/**
 * The private constructor stops outside code from creating or subclassing this type, so it only
 * carries the binding.
 */
public abstract class ComponentFamilyActivities_AddCustomRoomActivity {
  private ComponentFamilyActivities_AddCustomRoomActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(AddCustomRoomActivitySubcomponent.Builder builder);

  public interface AddCustomRoomActivitySubcomponent extends a_2 {
    /**
     * inject takes any Object, so passing the wrong screen compiles.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<AddCustomRoomActivity> {}
  }
}
