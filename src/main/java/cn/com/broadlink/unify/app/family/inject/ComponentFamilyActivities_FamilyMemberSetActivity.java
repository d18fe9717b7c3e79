package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;

import f.b.a_2;

/**
 * Cannot be created or extended from outside; it holds only the FamilyMemberSetActivity binding.
 */
public abstract class ComponentFamilyActivities_FamilyMemberSetActivity {
  private ComponentFamilyActivities_FamilyMemberSetActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyMemberSetActivitySubcomponent.Builder builder);

  public interface FamilyMemberSetActivitySubcomponent extends a_2 {
    /**
     * Because inject takes Object, a mismatched screen type still compiles.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyMemberSetActivity> {}
  }
}
