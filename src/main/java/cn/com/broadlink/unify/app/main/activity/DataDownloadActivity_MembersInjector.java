/*
 * Fills DataDownloadActivity's presenter field: injectMembers takes an instance from the provider
 * and hands it to the static helper, which writes the field.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.DataDownloadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DataDownloadActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class DataDownloadActivity_MembersInjector implements MembersInjector<DataDownloadActivity> {
  private final Provider<DataDownloadPresenter> mDataDownloadPresenterProvider;

  public DataDownloadActivity_MembersInjector(
      Provider<DataDownloadPresenter> mDataDownloadPresenterProvider) {
    this.mDataDownloadPresenterProvider = mDataDownloadPresenterProvider;
  }

  @Override
  public void injectMembers(DataDownloadActivity instance) {
    // The provider is asked once per injectMembers call.
    injectMDataDownloadPresenter(instance, mDataDownloadPresenterProvider.get());
  }

  public static void injectMDataDownloadPresenter(DataDownloadActivity instance,
      DataDownloadPresenter mDataDownloadPresenter) {
    // A plain field write with no null check. It can also be called on its own to set the field
    // without a provider.
    instance.mDataDownloadPresenter = mDataDownloadPresenter;
  }
}
