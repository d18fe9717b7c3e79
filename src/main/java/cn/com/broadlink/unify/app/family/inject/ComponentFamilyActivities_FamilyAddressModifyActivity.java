/*
 * Holds the injector declarations for FamilyAddressModifyActivity, pairing one subcomponent with
 * the builder that creates it.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyAddressModifyActivity {
  /**
   * The private constructor plus abstract keeps this class a pure holder of declarations, so it is
   * never instantiated.
   */
  private ComponentFamilyActivities_FamilyAddressModifyActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyAddressModifyActivitySubcomponent.Builder builder);

  public interface FamilyAddressModifyActivitySubcomponent extends AndroidInjector<FamilyAddressModifyActivity> {
    @Override
    void inject(FamilyAddressModifyActivity instance);

    abstract class Builder extends AndroidInjector.Builder<FamilyAddressModifyActivity> {}
  }
}
