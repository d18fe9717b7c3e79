/*
 * Dagger members injector that fills LoadingActivity's presenter. create wraps a Provider, and
 * injectMembers asks that provider for a LoadingPresenter and assigns it straight to the
 * activity's public field.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<LoadingPresenter> mLoadingPresenterProvider;

  public LoadingActivity_MembersInjector(Provider<LoadingPresenter> mLoadingPresenterProvider) {
    this.mLoadingPresenterProvider = mLoadingPresenterProvider;
  }

  public static MembersInjector<LoadingActivity> create(Provider<LoadingPresenter> mLoadingPresenterProvider) {
    return new LoadingActivity_MembersInjector(mLoadingPresenterProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // get is called again on every injection, so whether activities share a presenter depends on
    // how the provider is bound.
    injectMLoadingPresenter(instance, mLoadingPresenterProvider.get());
  }

  public static void injectMLoadingPresenter(LoadingActivity instance,
      LoadingPresenter mLoadingPresenter) {
    instance.mLoadingPresenter = mLoadingPresenter;
  }
}
