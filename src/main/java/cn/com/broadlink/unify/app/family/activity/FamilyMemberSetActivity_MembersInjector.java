/*
 * Takes a FamilyMemberSetPresenter from its Provider and writes it into FamilyMemberSetActivity's
 * field when injectMembers is called.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyMemberSetPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of FamilyMemberSetActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class FamilyMemberSetActivity_MembersInjector implements MembersInjector<FamilyMemberSetActivity> {
  private final Provider<FamilyMemberSetPresenter> mFamilyMemberSetPresenterProvider;

  public FamilyMemberSetActivity_MembersInjector(
      Provider<FamilyMemberSetPresenter> mFamilyMemberSetPresenterProvider) {
    this.mFamilyMemberSetPresenterProvider = mFamilyMemberSetPresenterProvider;
  }

  @Override
  public void injectMembers(FamilyMemberSetActivity instance) {
    // A presenter is fetched from the provider on every call.
    injectMFamilyMemberSetPresenter(instance, mFamilyMemberSetPresenterProvider.get());
  }

  /**
   * Static, so it can also set the field directly from a given value. It does no null check.
   */
  public static void injectMFamilyMemberSetPresenter(FamilyMemberSetActivity instance,
      FamilyMemberSetPresenter mFamilyMemberSetPresenter) {
    instance.mFamilyMemberSetPresenter = mFamilyMemberSetPresenter;
  }
}
