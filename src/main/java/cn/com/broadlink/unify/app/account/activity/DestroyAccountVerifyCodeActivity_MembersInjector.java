/*
 * Dagger members injector that sets DestroyAccountVerifyCodeActivity's presenter field from a
 * Provider. The activity reaches it through AndroidInjection.inject in onCreate, before attachView
 * is called.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestroyAccountVerifyCodeActivity_MembersInjector implements MembersInjector<DestroyAccountVerifyCodeActivity> {
  private final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public DestroyAccountVerifyCodeActivity_MembersInjector(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<DestroyAccountVerifyCodeActivity> create(
      Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new DestroyAccountVerifyCodeActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(DestroyAccountVerifyCodeActivity instance) {
    // Each injection pulls a value from the provider; whether it is a fresh presenter depends on
    // the binding's scope.
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  public static void injectMAccountSendVerifyCodePresenter(
      DestroyAccountVerifyCodeActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    // Direct field assignment, so the target field has to stay visible to this class in the same
    // package.
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
