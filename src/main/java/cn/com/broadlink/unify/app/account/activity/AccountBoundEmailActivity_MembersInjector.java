/*
 * Dagger MembersInjector for AccountBoundEmailActivity. injectMembers asks the Provider for a
 * presenter and assigns it to the activity's public field through the static helper. create and
 * the constructor only keep the Provider, and nothing is fetched until injectMembers runs, as it
 * does when the activity calls AndroidInjection.inject.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger member injector: writes the AccountSendVerifyCodePresenter straight into the activity's field.
 */
public final class AccountBoundEmailActivity_MembersInjector implements MembersInjector<AccountBoundEmailActivity> {
  private final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public AccountBoundEmailActivity_MembersInjector(Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<AccountBoundEmailActivity> create(Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountBoundEmailActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountBoundEmailActivity instance) {
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  /**
   * Static so a presenter already in hand can be set on an instance directly; it needs the
   * activity's field to be non-private.
   */
  public static void injectMAccountSendVerifyCodePresenter(AccountBoundEmailActivity instance, AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
