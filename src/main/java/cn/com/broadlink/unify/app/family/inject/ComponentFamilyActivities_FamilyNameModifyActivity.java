/*
 * Supplies the injection types for FamilyNameModifyActivity, in the same three-part shape as the
 * other companion classes here.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyNameModifyActivity {
  private ComponentFamilyActivities_FamilyNameModifyActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyNameModifyActivitySubcomponent.Builder builder);

  /**
   * inject takes the activity whose members are to be filled in; the injector does not create the
   * activity itself.
   */
  public interface FamilyNameModifyActivitySubcomponent extends AndroidInjector<FamilyNameModifyActivity> {
    @Override
    void inject(FamilyNameModifyActivity instance);

    abstract class Builder extends AndroidInjector.Builder<FamilyNameModifyActivity> {}
  }
}
