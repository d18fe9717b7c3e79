/*
 * Groups the injection declarations for FamilyCreateSelectAddressActivity, with the same shape as
 * every other companion class in this package and only the activity type changed.
 */
package cn.com.broadlink.unify.app.family.inject;

import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentFamilyActivities_FamilyCreateSelectAddressActivity {
  private ComponentFamilyActivities_FamilyCreateSelectAddressActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyCreateSelectAddressActivitySubcomponent.Builder builder);

  public interface FamilyCreateSelectAddressActivitySubcomponent extends AndroidInjector<FamilyCreateSelectAddressActivity> {
    /**
     * Redeclaring inject with the concrete activity type narrows the generic parameter, so callers
     * must pass exactly this activity.
     */
    @Override
    void inject(FamilyCreateSelectAddressActivity instance);

    abstract class Builder extends AndroidInjector.Builder<FamilyCreateSelectAddressActivity> {}
  }
}
