/*
 * Supplies the sign-up activity's verify-code presenter through a dagger MembersInjector.
 * injectMembers takes one presenter from the provider on each call and writes it into the
 * activity's public field. The activity needs that field set before it attaches itself to the
 * presenter in onCreate.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSignUpInputAccountActivity_MembersInjector implements MembersInjector<AccountSignUpInputAccountActivity> {
  private final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public AccountSignUpInputAccountActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<AccountSignUpInputAccountActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountSignUpInputAccountActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountSignUpInputAccountActivity instance) {
    // A fresh get() on each injection, so the provider's scope decides whether activities share
    // one presenter.
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  /**
   * Sets the field without a provider.
   */
  public static void injectMAccountSendVerifyCodePresenter(
      AccountSignUpInputAccountActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
