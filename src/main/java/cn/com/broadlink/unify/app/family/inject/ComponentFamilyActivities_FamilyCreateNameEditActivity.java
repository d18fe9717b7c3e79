/*
 * Declares a member injector for FamilyCreateNameEditActivity, plus a method that hands out that
 * injector's builder as a factory.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyCreateNameEditActivity {
  private ComponentFamilyActivities_FamilyCreateNameEditActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyCreateNameEditActivitySubcomponent.Builder builder);

  public interface FamilyCreateNameEditActivitySubcomponent extends AndroidInjector<FamilyCreateNameEditActivity> {
    @Override
    void inject(FamilyCreateNameEditActivity instance);

    /**
     * create(instance) on this builder seeds the activity and then calls build, giving an injector
     * for that instance.
     */
    abstract class Builder extends AndroidInjector.Builder<FamilyCreateNameEditActivity> {}
  }
}
