package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;

import f.b.a_2;

/**
 * The private constructor keeps this a holder for the FamilyNameModifyActivity binding alone.
 */
public abstract class ComponentFamilyActivities_FamilyNameModifyActivity {
  private ComponentFamilyActivities_FamilyNameModifyActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyNameModifyActivitySubcomponent.Builder builder);

  public interface FamilyNameModifyActivitySubcomponent extends a_2 {
    /**
     * The Object parameter leaves the screen type unchecked; the builder carries
     * FamilyNameModifyActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyNameModifyActivity> {}
  }
}
