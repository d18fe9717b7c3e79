package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;

import f.b.a_2;

/**
 * The private constructor blocks creating or subclassing this from outside; only the abstract
 * binding below matters.
 */
public abstract class ComponentFamilyActivities_FamilyCreateNameEditActivity {
  private ComponentFamilyActivities_FamilyCreateNameEditActivity() {}

  /**
   * The parameter fixes the builder to FamilyCreateNameEditActivity; the return's type argument is
   * left open.
   */
  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyCreateNameEditActivitySubcomponent.Builder builder);

  public interface FamilyCreateNameEditActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyCreateNameEditActivity> {}
  }
}
