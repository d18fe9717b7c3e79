/*
 * A Dagger members injector that sets the two package-private injector fields of a
 * BaseModuleApplication, which is why it lives in the same package. Callers build it through
 * create() with one Provider per field. injectMembers then calls get() on each provider and
 * assigns the result through the static inject methods, which can also be called directly.
 */
package cn.com.broadlink.unify.libs.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Members injector for BaseModuleApplication (dagger 2.20 style): fills the two injector fields.
 */
public final class BaseModuleApplication_MembersInjector implements MembersInjector<BaseModuleApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider;

  public BaseModuleApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider) {
    this.mActivityAndroidInjectorProvider = mActivityAndroidInjectorProvider;
    this.mFragmentSupportInjectorProvider = mFragmentSupportInjectorProvider;
  }

  public static MembersInjector<BaseModuleApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider) {
    return new BaseModuleApplication_MembersInjector(mActivityAndroidInjectorProvider, mFragmentSupportInjectorProvider);
  }

  @Override
  public void injectMembers(BaseModuleApplication instance) {
    // get() runs on every injection, so the provider decides whether the same
    // DispatchingAndroidInjector is reused.
    injectMActivityAndroidInjector(instance, mActivityAndroidInjectorProvider.get());
    injectMFragmentSupportInjector(instance, mFragmentSupportInjectorProvider.get());
  }

  /**
   * Writes the field directly; BaseModuleApplication.activityInjector() returns whatever was
   * stored here.
   */
  public static void injectMActivityAndroidInjector(
      BaseModuleApplication instance, DispatchingAndroidInjector<Activity> mActivityAndroidInjector) {
    instance.mActivityAndroidInjector = mActivityAndroidInjector;
  }

  public static void injectMFragmentSupportInjector(
      BaseModuleApplication instance, DispatchingAndroidInjector<Fragment> mFragmentSupportInjector) {
    instance.mFragmentSupportInjector = mFragmentSupportInjector;
  }
}
