/*
 * Injects the two members UnifyApplication inherits from BaseModuleApplication: a dispatching
 * injector for activities and one for support fragments. It holds a provider for each, and on
 * injectMembers it fetches both and passes them to the base class's static setters.
 */
package cn.com.broadlink.unify;

import android.app.Activity;

import android.support.v4.app.Fragment;

import cn.com.broadlink.unify.libs.ui.BaseModuleApplication_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UnifyApplication_MembersInjector implements MembersInjector<UnifyApplication> {
  /**
   * Held as a provider, not a value, so get() runs only at injection time.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider;

  public UnifyApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider) {
    this.mActivityAndroidInjectorProvider = mActivityAndroidInjectorProvider;
    this.mFragmentSupportInjectorProvider = mFragmentSupportInjectorProvider;
  }

  /**
   * Factory form of the constructor, taking the same two providers in the same order.
   */
  public static MembersInjector<UnifyApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider) {
    return new UnifyApplication_MembersInjector(mActivityAndroidInjectorProvider, mFragmentSupportInjectorProvider);
  }

  @Override
  public void injectMembers(UnifyApplication instance) {
    // Each injection asks both providers again, and only these two inherited fields are set.
    BaseModuleApplication_MembersInjector.injectMActivityAndroidInjector(instance, mActivityAndroidInjectorProvider.get());
    BaseModuleApplication_MembersInjector.injectMFragmentSupportInjector(instance, mFragmentSupportInjectorProvider.get());
  }
}
