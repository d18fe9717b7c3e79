package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;

import f.b.a_2;

/**
 * The private constructor keeps this a pure declaration holder for the FamilyListActivity binding.
 */
public abstract class ComponentFamilyActivities_FamilyListActivity {
  private ComponentFamilyActivities_FamilyListActivity() {}

  /**
   * The builder passed here is bound to FamilyListActivity through its type argument.
   */
  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyListActivitySubcomponent.Builder builder);

  public interface FamilyListActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyListActivity> {}
  }
}
