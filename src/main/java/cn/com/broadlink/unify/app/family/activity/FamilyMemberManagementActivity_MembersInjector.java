/*
 * Takes a FamilyMemberManagementPresenter from its Provider and writes it into
 * FamilyMemberManagementActivity's field. The activity reaches this through
 * AndroidInjection.inject in onCreate.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of FamilyMemberManagementActivity. The field is assigned directly, so it
 * must not be private.
 */
public final class FamilyMemberManagementActivity_MembersInjector implements MembersInjector<FamilyMemberManagementActivity> {
  private final Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider;

  public FamilyMemberManagementActivity_MembersInjector(
      Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider) {
    this.mFamilyMemberManagementPresenterProvider = mFamilyMemberManagementPresenterProvider;
  }

  /**
   * Asks the provider for a presenter on every call; whether each call gives a fresh instance
   * depends on how the provider was bound.
   */
  @Override
  public void injectMembers(FamilyMemberManagementActivity instance) {
    injectMFamilyMemberManagementPresenter(instance, mFamilyMemberManagementPresenterProvider.get());
  }

  /**
   * Static, so it can also set the field without a provider. It does no null check.
   */
  public static void injectMFamilyMemberManagementPresenter(FamilyMemberManagementActivity instance,
      FamilyMemberManagementPresenter mFamilyMemberManagementPresenter) {
    instance.mFamilyMemberManagementPresenter = mFamilyMemberManagementPresenter;
  }
}
