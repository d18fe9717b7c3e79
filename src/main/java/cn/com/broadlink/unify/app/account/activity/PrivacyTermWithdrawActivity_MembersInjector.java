/*
 * Keeps one provider of AccountLogoutPresenter and, on each injectMembers call, takes an instance
 * from it and hands it to the static helper, which assigns it to the activity's public field. The
 * create factory does the same as the constructor.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger member injector: writes the AccountLogoutPresenter straight into the activity's field.
 */
public final class PrivacyTermWithdrawActivity_MembersInjector implements MembersInjector<PrivacyTermWithdrawActivity> {
  private final Provider<AccountLogoutPresenter> mAccountInfoPresenterProvider;

  public PrivacyTermWithdrawActivity_MembersInjector(Provider<AccountLogoutPresenter> mAccountInfoPresenterProvider) {
    this.mAccountInfoPresenterProvider = mAccountInfoPresenterProvider;
  }

  public static MembersInjector<PrivacyTermWithdrawActivity> create(Provider<AccountLogoutPresenter> mAccountInfoPresenterProvider) {
    return new PrivacyTermWithdrawActivity_MembersInjector(mAccountInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyTermWithdrawActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether the activity gets a
    // shared presenter or a fresh one.
    injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
  }

  public static void injectMAccountInfoPresenter(PrivacyTermWithdrawActivity instance, AccountLogoutPresenter mAccountInfoPresenter) {
    instance.mAccountInfoPresenter = mAccountInfoPresenter;
  }
}
