package cn.com.broadlink.unify;

import android.app.Activity;

import b.b.g.a.f_2;

import cn.com.broadlink.unify.libs.ui.BaseModuleApplication_MembersInjector;

import f.a_2;
import f.b.b_2;

/**
 * Members injector for UnifyApplication. It fills the two injector fields through
 * BaseModuleApplication_MembersInjector.
 */
public final class UnifyApplication_MembersInjector implements a_2<UnifyApplication> {
  private final g.a.a_2<b_2<Activity>> mActivityAndroidInjectorProvider;

  private final g.a.a_2<b_2<f_2>> mFragmentSupportInjectorProvider;

  public UnifyApplication_MembersInjector(
      g.a.a_2<b_2<Activity>> mActivityAndroidInjectorProvider,
      g.a.a_2<b_2<f_2>> mFragmentSupportInjectorProvider) {
    this.mActivityAndroidInjectorProvider = mActivityAndroidInjectorProvider;
    this.mFragmentSupportInjectorProvider = mFragmentSupportInjectorProvider;
  }

  public static a_2<UnifyApplication> create(
      g.a.a_2<b_2<Activity>> mActivityAndroidInjectorProvider,
      g.a.a_2<b_2<f_2>> mFragmentSupportInjectorProvider) {
    return new UnifyApplication_MembersInjector(mActivityAndroidInjectorProvider, mFragmentSupportInjectorProvider);
  }

  @Override
  public void injectMembers(UnifyApplication instance) {
    // Each provider's get() is called on every injectMembers call, and nothing is cached here.
    BaseModuleApplication_MembersInjector.injectMActivityAndroidInjector(instance, mActivityAndroidInjectorProvider.get());
    BaseModuleApplication_MembersInjector.injectMFragmentSupportInjector(instance, mFragmentSupportInjectorProvider.get());
  }
}
