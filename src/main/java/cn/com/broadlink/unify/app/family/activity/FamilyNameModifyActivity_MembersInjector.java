/*
 * Gives FamilyNameModifyActivity its FamilyInfoModifyPresenter through dagger's MembersInjector
 * contract. The instance keeps a Provider, and injectMembers takes one presenter from it and
 * passes it to the static setter. That setter writes straight into the activity's field.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyNameModifyActivity_MembersInjector implements MembersInjector<FamilyNameModifyActivity> {
  private final Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider;

  public FamilyNameModifyActivity_MembersInjector(
      Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
    this.mFamilyInfoModifyPresenterProvider = mFamilyInfoModifyPresenterProvider;
  }

  public static MembersInjector<FamilyNameModifyActivity> create(
      Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
    return new FamilyNameModifyActivity_MembersInjector(mFamilyInfoModifyPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyNameModifyActivity instance) {
    // A fresh get() is made on every injection, so whether activities share a presenter depends on
    // how the provider is scoped, not on this class.
    injectMFamilyInfoModifyPresenter(instance, mFamilyInfoModifyPresenterProvider.get());
  }

  public static void injectMFamilyInfoModifyPresenter(FamilyNameModifyActivity instance,
      FamilyInfoModifyPresenter mFamilyInfoModifyPresenter) {
    instance.mFamilyInfoModifyPresenter = mFamilyInfoModifyPresenter;
  }
}
