package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;

import f.b.a_2;

/**
 * Cannot be created or subclassed from outside; the class serves only to declare the
 * FamilyJoinInfoActivity binding.
 */
public abstract class ComponentFamilyActivities_FamilyJoinInfoActivity {
  private ComponentFamilyActivities_FamilyJoinInfoActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyJoinInfoActivitySubcomponent.Builder builder);

  public interface FamilyJoinInfoActivitySubcomponent extends a_2 {
    /**
     * The Object parameter means the compiler does not check the screen type here.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyJoinInfoActivity> {}
  }
}
