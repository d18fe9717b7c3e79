/*
 * Dagger members injector that sets the presenter field of AccountInputPwdVerifyActivity from a
 * provider; create builds it, and injectMembers pulls the value and assigns it.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountVerifyPwdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountInputPwdVerifyActivity_MembersInjector implements MembersInjector<AccountInputPwdVerifyActivity> {
  private final Provider<AccountVerifyPwdPresenter> mAccountVerifyPwdPresenterProvider;

  public AccountInputPwdVerifyActivity_MembersInjector(
      Provider<AccountVerifyPwdPresenter> mAccountVerifyPwdPresenterProvider) {
    this.mAccountVerifyPwdPresenterProvider = mAccountVerifyPwdPresenterProvider;
  }

  public static MembersInjector<AccountInputPwdVerifyActivity> create(
      Provider<AccountVerifyPwdPresenter> mAccountVerifyPwdPresenterProvider) {
    return new AccountInputPwdVerifyActivity_MembersInjector(mAccountVerifyPwdPresenterProvider);
  }

  @Override
  public void injectMembers(AccountInputPwdVerifyActivity instance) {
    // Each injectMembers call asks the provider for a value, so whether the instance is shared
    // depends on the provider's scope.
    injectMAccountVerifyPwdPresenter(instance, mAccountVerifyPwdPresenterProvider.get());
  }

  public static void injectMAccountVerifyPwdPresenter(
      AccountInputPwdVerifyActivity instance,
      AccountVerifyPwdPresenter mAccountVerifyPwdPresenter) {
    // Assigns the field directly, so it must be visible outside the activity class.
    instance.mAccountVerifyPwdPresenter = mAccountVerifyPwdPresenter;
  }
}
