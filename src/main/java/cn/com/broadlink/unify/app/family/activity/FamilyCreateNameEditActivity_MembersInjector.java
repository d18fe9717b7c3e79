/*
 * Puts a FamilyCreatePresenter into FamilyCreateNameEditActivity's public mFamilyCreatePresenter
 * field. The Provider is kept, and each injectMembers call asks it for a presenter and assigns it
 * directly.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyCreateNameEditActivity_MembersInjector implements MembersInjector<FamilyCreateNameEditActivity> {
  private final Provider<FamilyCreatePresenter> mFamilyCreatePresenterProvider;

  public FamilyCreateNameEditActivity_MembersInjector(
      Provider<FamilyCreatePresenter> mFamilyCreatePresenterProvider) {
    this.mFamilyCreatePresenterProvider = mFamilyCreatePresenterProvider;
  }

  /**
   * Static factory that is the same as calling the constructor with the given provider.
   */
  public static MembersInjector<FamilyCreateNameEditActivity> create(
      Provider<FamilyCreatePresenter> mFamilyCreatePresenterProvider) {
    return new FamilyCreateNameEditActivity_MembersInjector(mFamilyCreatePresenterProvider);
  }

  @Override
  public void injectMembers(FamilyCreateNameEditActivity instance) {
    // Calls get() on every injection, so whether instances are shared is up to the provider.
    injectMFamilyCreatePresenter(instance, mFamilyCreatePresenterProvider.get());
  }

  public static void injectMFamilyCreatePresenter(FamilyCreateNameEditActivity instance,
      FamilyCreatePresenter mFamilyCreatePresenter) {
    instance.mFamilyCreatePresenter = mFamilyCreatePresenter;
  }
}
