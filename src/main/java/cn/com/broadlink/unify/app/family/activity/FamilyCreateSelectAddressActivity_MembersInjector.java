/*
 * Puts a FamilyCreatePresenter into FamilyCreateSelectAddressActivity's public
 * mFamilyCreatePresenter field. The Provider is stored once, and each injectMembers call fetches a
 * presenter from it and assigns it directly.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyCreateSelectAddressActivity_MembersInjector implements MembersInjector<FamilyCreateSelectAddressActivity> {
  private final Provider<FamilyCreatePresenter> mFamilyCreatePresenterProvider;

  public FamilyCreateSelectAddressActivity_MembersInjector(
      Provider<FamilyCreatePresenter> mFamilyCreatePresenterProvider) {
    this.mFamilyCreatePresenterProvider = mFamilyCreatePresenterProvider;
  }

  /**
   * Static factory that is the same as calling the constructor with this provider.
   */
  public static MembersInjector<FamilyCreateSelectAddressActivity> create(
      Provider<FamilyCreatePresenter> mFamilyCreatePresenterProvider) {
    return new FamilyCreateSelectAddressActivity_MembersInjector(mFamilyCreatePresenterProvider);
  }

  @Override
  public void injectMembers(FamilyCreateSelectAddressActivity instance) {
    // Asks the provider for a presenter on every injection, so sharing between activities depends
    // on how the provider is bound.
    injectMFamilyCreatePresenter(instance, mFamilyCreatePresenterProvider.get());
  }

  public static void injectMFamilyCreatePresenter(FamilyCreateSelectAddressActivity instance,
      FamilyCreatePresenter mFamilyCreatePresenter) {
    instance.mFamilyCreatePresenter = mFamilyCreatePresenter;
  }
}
