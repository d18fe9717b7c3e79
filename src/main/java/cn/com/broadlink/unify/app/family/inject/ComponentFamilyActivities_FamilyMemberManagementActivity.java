package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;

import f.b.a_2;

/**
 * The private constructor blocks creating or subclassing this from outside; it only declares one
 * binding.
 */
public abstract class ComponentFamilyActivities_FamilyMemberManagementActivity {
  private ComponentFamilyActivities_FamilyMemberManagementActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyMemberManagementActivitySubcomponent.Builder builder);

  public interface FamilyMemberManagementActivitySubcomponent extends a_2 {
    /**
     * inject takes any Object; only the builder's type ties this to
     * FamilyMemberManagementActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyMemberManagementActivity> {}
  }
}
