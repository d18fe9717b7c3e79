/*
 * Fills the three presenter fields of AccountPasswordInputActivity from Dagger providers. It holds
 * one Provider per presenter. injectMembers calls get() on each provider and writes the result
 * into the matching public field through a static helper. Each call to injectMembers therefore
 * assigns whatever instance each provider returns at that moment.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountRetrievePwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSignUpPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountPasswordInputActivity_MembersInjector implements MembersInjector<AccountPasswordInputActivity> {
  private final Provider<AccountRetrievePwdPresenter> mAccountRetrievePwdPresenterProvider;

  private final Provider<AccountSignUpPresenter> mAccountSignUpPresenterProvider;

  private final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  /**
   * Keeps the providers without calling them; no presenter is obtained until injectMembers runs.
   */
  public AccountPasswordInputActivity_MembersInjector(
      Provider<AccountRetrievePwdPresenter> mAccountRetrievePwdPresenterProvider,
      Provider<AccountSignUpPresenter> mAccountSignUpPresenterProvider,
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountRetrievePwdPresenterProvider = mAccountRetrievePwdPresenterProvider;
    this.mAccountSignUpPresenterProvider = mAccountSignUpPresenterProvider;
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor with the same three providers.
   */
  public static MembersInjector<AccountPasswordInputActivity> create(
      Provider<AccountRetrievePwdPresenter> mAccountRetrievePwdPresenterProvider,
      Provider<AccountSignUpPresenter> mAccountSignUpPresenterProvider,
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new AccountPasswordInputActivity_MembersInjector(mAccountRetrievePwdPresenterProvider, mAccountSignUpPresenterProvider, mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(AccountPasswordInputActivity instance) {
    // Fields are filled in reset, sign-up, code-sending order, one provider call each.
    injectMAccountRetrievePwdPresenter(instance, mAccountRetrievePwdPresenterProvider.get());
    injectMAccountSignUpPresenter(instance, mAccountSignUpPresenterProvider.get());
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  /**
   * Static helpers write the fields directly, which works only because the activity declares these
   * fields public.
   */
  public static void injectMAccountRetrievePwdPresenter(AccountPasswordInputActivity instance,
      AccountRetrievePwdPresenter mAccountRetrievePwdPresenter) {
    instance.mAccountRetrievePwdPresenter = mAccountRetrievePwdPresenter;
  }

  public static void injectMAccountSignUpPresenter(AccountPasswordInputActivity instance,
      AccountSignUpPresenter mAccountSignUpPresenter) {
    instance.mAccountSignUpPresenter = mAccountSignUpPresenter;
  }

  public static void injectMAccountSendVerifyCodePresenter(AccountPasswordInputActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
