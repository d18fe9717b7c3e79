/*
 * Declares the subcomponent, builder and factory binding method used to inject
 * FamilyJoinInfoActivity.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyJoinInfoActivity {
  private ComponentFamilyActivities_FamilyJoinInfoActivity() {}

  /**
   * Takes the typed builder and returns it widened to a wildcard factory, so code holding
   * factories does not need to know the activity type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyJoinInfoActivitySubcomponent.Builder builder);

  public interface FamilyJoinInfoActivitySubcomponent extends AndroidInjector<FamilyJoinInfoActivity> {
    @Override
    void inject(FamilyJoinInfoActivity instance);

    abstract class Builder extends AndroidInjector.Builder<FamilyJoinInfoActivity> {}
  }
}
