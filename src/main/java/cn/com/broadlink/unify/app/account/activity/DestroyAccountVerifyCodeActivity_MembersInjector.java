package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import f.MembersInjector;

public final class DestroyAccountVerifyCodeActivity_MembersInjector implements MembersInjector<DestroyAccountVerifyCodeActivity> {
  private final g.a.Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

  public DestroyAccountVerifyCodeActivity_MembersInjector(
      g.a.Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
  }

  public static MembersInjector<DestroyAccountVerifyCodeActivity> create(
      g.a.Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
    return new DestroyAccountVerifyCodeActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(DestroyAccountVerifyCodeActivity instance) {
    injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
  }

  public static void injectMAccountSendVerifyCodePresenter(
      DestroyAccountVerifyCodeActivity instance,
      AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
    instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
  }
}
