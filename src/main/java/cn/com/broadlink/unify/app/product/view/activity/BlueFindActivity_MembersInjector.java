/*
 * Members injector for BlueFindActivity in the Dagger style. It holds a provider of
 * FindDeviceListPresenter, and each injectMembers call takes one instance from provider.get() and
 * assigns it straight to the activity's public mFindDeviceListPresenter field. The static inject
 * method performs the same assignment with an instance already in hand.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BlueFindActivity_MembersInjector implements MembersInjector<BlueFindActivity> {
  private final Provider<FindDeviceListPresenter> mFindDeviceListPresenterProvider;

  public BlueFindActivity_MembersInjector(
      Provider<FindDeviceListPresenter> mFindDeviceListPresenterProvider) {
    this.mFindDeviceListPresenterProvider = mFindDeviceListPresenterProvider;
  }

  public static MembersInjector<BlueFindActivity> create(
      Provider<FindDeviceListPresenter> mFindDeviceListPresenterProvider) {
    return new BlueFindActivity_MembersInjector(mFindDeviceListPresenterProvider);
  }

  @Override
  public void injectMembers(BlueFindActivity instance) {
    injectMFindDeviceListPresenter(instance, mFindDeviceListPresenterProvider.get());
  }

  public static void injectMFindDeviceListPresenter(BlueFindActivity instance,
      FindDeviceListPresenter mFindDeviceListPresenter) {
    instance.mFindDeviceListPresenter = mFindDeviceListPresenter;
  }
}
