/*
 * Dagger members injector that gives FamilyAddressModifyActivity its FamilyInfoModifyPresenter.
 * injectMembers() takes one presenter from the stored provider and assigns it through the static
 * helper, which can also be called directly with a presenter already at hand.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of FamilyAddressModifyActivity. The field is assigned directly, so it
 * must not be private.
 */
public final class FamilyAddressModifyActivity_MembersInjector implements MembersInjector<FamilyAddressModifyActivity> {
  private final Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider;

  public FamilyAddressModifyActivity_MembersInjector(
      Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
    this.mFamilyInfoModifyPresenterProvider = mFamilyInfoModifyPresenterProvider;
  }

  @Override
  public void injectMembers(FamilyAddressModifyActivity instance) {
    injectMFamilyInfoModifyPresenter(instance, mFamilyInfoModifyPresenterProvider.get());
  }

  public static void injectMFamilyInfoModifyPresenter(FamilyAddressModifyActivity instance,
      FamilyInfoModifyPresenter mFamilyInfoModifyPresenter) {
    // Plain field assignment; it replaces any presenter the activity held before.
    instance.mFamilyInfoModifyPresenter = mFamilyInfoModifyPresenter;
  }
}
