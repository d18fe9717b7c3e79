/*
 * Dagger MembersInjector for AccountBoundPhoneActivity. injectMembers asks the stored Provider for
 * a presenter and passes it to the static helper, which writes the activity's public field.
 * Building the injector fetches nothing; the Provider is read only when injectMembers runs, as it
 * does when the activity calls AndroidInjection.inject.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger member injector: writes the AccountSendVerifyCodePresenter straight into the activity's field.
 */
public final class AccountBoundPhoneActivity_MembersInjector implements MembersInjector<AccountBoundPhoneActivity> {
  private final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public AccountBoundPhoneActivity_MembersInjector(Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<AccountBoundPhoneActivity> create(Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountBoundPhoneActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountBoundPhoneActivity instance) {
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  /**
   * Static so a presenter already in hand can be set on an instance directly; it needs the
   * activity's field to be non-private.
   */
  public static void injectMAccountSendVerifyCodePresenter(AccountBoundPhoneActivity instance, AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
