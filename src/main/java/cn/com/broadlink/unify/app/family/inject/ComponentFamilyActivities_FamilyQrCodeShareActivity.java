/*
 * Declares the subcomponent and builder that inject FamilyQrCodeShareActivity, plus a method that
 * links that builder to the generic factory type.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyQrCodeShareActivity {
  private ComponentFamilyActivities_FamilyQrCodeShareActivity() {}

  /**
   * The wildcard return type lets factories for different activity types share one declared type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyQrCodeShareActivitySubcomponent.Builder builder);

  public interface FamilyQrCodeShareActivitySubcomponent extends AndroidInjector<FamilyQrCodeShareActivity> {
    @Override
    void inject(FamilyQrCodeShareActivity instance);

    abstract class Builder extends AndroidInjector.Builder<FamilyQrCodeShareActivity> {}
  }
}
