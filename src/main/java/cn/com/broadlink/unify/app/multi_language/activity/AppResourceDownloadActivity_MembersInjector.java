/*
 * Dagger members injector for AppResourceDownloadActivity. Each injectMembers call takes one
 * presenter from the provider and writes it straight into the activity's field through the static
 * helper.
 */
package cn.com.broadlink.unify.app.multi_language.activity;

import cn.com.broadlink.unify.app.multi_language.presenter.AppResourceDownloadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of AppResourceDownloadActivity. The field is assigned directly, so it
 * must not be private.
 */
public final class AppResourceDownloadActivity_MembersInjector implements MembersInjector<AppResourceDownloadActivity> {
  private final Provider<AppResourceDownloadPresenter> mAppResourceDownloadPresenterProvider;

  public AppResourceDownloadActivity_MembersInjector(
      Provider<AppResourceDownloadPresenter> mAppResourceDownloadPresenterProvider) {
    this.mAppResourceDownloadPresenterProvider = mAppResourceDownloadPresenterProvider;
  }

  @Override
  public void injectMembers(AppResourceDownloadActivity instance) {
    // The provider is asked again on every injection, so each activity instance gets whatever its
    // binding supplies.
    injectMAppResourceDownloadPresenter(instance, mAppResourceDownloadPresenterProvider.get());
  }

  public static void injectMAppResourceDownloadPresenter(AppResourceDownloadActivity instance,
      AppResourceDownloadPresenter mAppResourceDownloadPresenter) {
    instance.mAppResourceDownloadPresenter = mAppResourceDownloadPresenter;
  }
}
