/*
 * Holds the injector subcomponent and builder for FamilySetActivity, along with the method that
 * exposes the builder as a factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilySetActivity {
  private ComponentFamilyActivities_FamilySetActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilySetActivitySubcomponent.Builder builder);

  public interface FamilySetActivitySubcomponent extends AndroidInjector<FamilySetActivity> {
    @Override
    void inject(FamilySetActivity instance);

    /**
     * create(activity) on this builder calls seedInstance with the activity and then calls build.
     */
    abstract class Builder extends AndroidInjector.Builder<FamilySetActivity> {}
  }
}
