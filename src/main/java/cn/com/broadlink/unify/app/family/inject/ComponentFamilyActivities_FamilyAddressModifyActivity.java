package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;

import f.b.a_2;

/**
 * This type can't be created from outside; it exists only to declare the binding for
 * FamilyAddressModifyActivity.
 */
public abstract class ComponentFamilyActivities_FamilyAddressModifyActivity {
  private ComponentFamilyActivities_FamilyAddressModifyActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FamilyAddressModifyActivitySubcomponent.Builder builder);

  /**
   * The builder is typed to FamilyAddressModifyActivity, but inject still accepts any Object.
   */
  public interface FamilyAddressModifyActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    abstract class Builder extends a_2.a_3<FamilyAddressModifyActivity> {}
  }
}
