/*
 * Declares how FamilyListActivity gets its injector: through a subcomponent interface with a
 * builder, exposed by a factory-typed method.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyListActivity {
  private ComponentFamilyActivities_FamilyListActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyListActivitySubcomponent.Builder builder);

  /**
   * Extending AndroidInjector<FamilyListActivity> fixes inject to accept only this activity.
   */
  public interface FamilyListActivitySubcomponent extends AndroidInjector<FamilyListActivity> {
    @Override
    void inject(FamilyListActivity instance);

    abstract class Builder extends AndroidInjector.Builder<FamilyListActivity> {}
  }
}
