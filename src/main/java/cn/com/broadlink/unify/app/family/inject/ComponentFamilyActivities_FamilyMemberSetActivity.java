/*
 * Declares the member injector and builder for FamilyMemberSetActivity, with one abstract method
 * that presents the builder as a factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyMemberSetActivity {
  /**
   * No instance can exist, because the class is abstract and its only constructor is private.
   */
  private ComponentFamilyActivities_FamilyMemberSetActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyMemberSetActivitySubcomponent.Builder builder);

  public interface FamilyMemberSetActivitySubcomponent extends AndroidInjector<FamilyMemberSetActivity> {
    @Override
    void inject(FamilyMemberSetActivity instance);

    abstract class Builder extends AndroidInjector.Builder<FamilyMemberSetActivity> {}
  }
}
