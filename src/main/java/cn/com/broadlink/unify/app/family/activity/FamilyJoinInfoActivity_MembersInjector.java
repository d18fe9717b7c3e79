/*
 * Dagger members injector for FamilyJoinInfoActivity. injectMembers() takes one
 * FamilyJoinInfoPresenter from the stored provider and stores it through the static helper. The
 * helper can also be called directly to set a presenter without the provider.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyJoinInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of FamilyJoinInfoActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class FamilyJoinInfoActivity_MembersInjector implements MembersInjector<FamilyJoinInfoActivity> {
  private final Provider<FamilyJoinInfoPresenter> mFamilyJoinInfoPresenterProvider;

  public FamilyJoinInfoActivity_MembersInjector(
      Provider<FamilyJoinInfoPresenter> mFamilyJoinInfoPresenterProvider) {
    this.mFamilyJoinInfoPresenterProvider = mFamilyJoinInfoPresenterProvider;
  }

  @Override
  public void injectMembers(FamilyJoinInfoActivity instance) {
    // The provider is asked anew on every injection; this class keeps no instance itself.
    injectMFamilyJoinInfoPresenter(instance, mFamilyJoinInfoPresenterProvider.get());
  }

  public static void injectMFamilyJoinInfoPresenter(FamilyJoinInfoActivity instance,
      FamilyJoinInfoPresenter mFamilyJoinInfoPresenter) {
    instance.mFamilyJoinInfoPresenter = mFamilyJoinInfoPresenter;
  }
}
