/*
 * Dagger members injector that fills DestroyAccountTipActivity's presenter field from a Provider.
 * It is reached through the AndroidInjection.inject call in the activity's onCreate, so the
 * presenter is set before attachView runs.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestroyAccountTipActivity_MembersInjector implements MembersInjector<DestroyAccountTipActivity> {
  private final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public DestroyAccountTipActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<DestroyAccountTipActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new DestroyAccountTipActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(DestroyAccountTipActivity instance) {
    // A Provider.get() is done on every injection; whether this yields a new presenter depends on
    // the binding's scope.
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  public static void injectMAccountSendVerifyCodePresenter(DestroyAccountTipActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    // Assigns the field directly, which is why the activity's presenter field cannot be private.
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
