/*
 * Injector declarations for FamilyMemberManagementActivity: the subcomponent, its builder, and the
 * method that turns that builder into an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyMemberManagementActivity {
  private ComponentFamilyActivities_FamilyMemberManagementActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyMemberManagementActivitySubcomponent.Builder builder);

  public interface FamilyMemberManagementActivitySubcomponent extends AndroidInjector<FamilyMemberManagementActivity> {
    @Override
    void inject(FamilyMemberManagementActivity instance);

    /**
     * The builder is abstract, so its build and seedInstance methods must be supplied by an
     * implementation.
     */
    abstract class Builder extends AndroidInjector.Builder<FamilyMemberManagementActivity> {}
  }
}
