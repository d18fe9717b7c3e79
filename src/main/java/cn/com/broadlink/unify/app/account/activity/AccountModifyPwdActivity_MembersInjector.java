/*
 * Keeps one provider of AccountModifyPwdPresenter and, on each injectMembers call, takes an
 * instance from it and hands it to the static helper, which assigns it to the activity's field.
 * The create factory does the same as the constructor. The assignment is direct, so the activity's
 * field must stay visible from this package.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger member injector: writes the AccountModifyPwdPresenter straight into the activity's field.
 */
public final class AccountModifyPwdActivity_MembersInjector implements MembersInjector<AccountModifyPwdActivity> {
  private final Provider<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider;

  public AccountModifyPwdActivity_MembersInjector(Provider<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider) {
    this.mAccountModifyPwdPresenterProvider = mAccountModifyPwdPresenterProvider;
  }

  public static MembersInjector<AccountModifyPwdActivity> create(Provider<AccountModifyPwdPresenter> mAccountModifyPwdPresenterProvider) {
    return new AccountModifyPwdActivity_MembersInjector(mAccountModifyPwdPresenterProvider);
  }

  @Override
  public void injectMembers(AccountModifyPwdActivity instance) {
    // get() runs on every injection, so whether the activity receives a shared or a fresh
    // presenter depends on how the provider is scoped.
    injectMAccountModifyPwdPresenter(instance, mAccountModifyPwdPresenterProvider.get());
  }

  public static void injectMAccountModifyPwdPresenter(AccountModifyPwdActivity instance, AccountModifyPwdPresenter mAccountModifyPwdPresenter) {
    instance.mAccountModifyPwdPresenter = mAccountModifyPwdPresenter;
  }
}
