/*
 * Fills FindDeviceListActivity's presenter field. injectMembers takes one presenter from the
 * provider on each call and passes it to the static injectMFindDeviceListPresenter, which assigns
 * it directly.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of FindDeviceListActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class FindDeviceListActivity_MembersInjector implements MembersInjector<FindDeviceListActivity> {
  private final Provider<FindDeviceListPresenter> mFindDeviceListPresenterProvider;

  public FindDeviceListActivity_MembersInjector(
      Provider<FindDeviceListPresenter> mFindDeviceListPresenterProvider) {
    this.mFindDeviceListPresenterProvider = mFindDeviceListPresenterProvider;
  }

  @Override
  public void injectMembers(FindDeviceListActivity instance) {
    // get() is called again on every call, so injecting twice may put in a different presenter,
    // depending on the binding.
    injectMFindDeviceListPresenter(instance, mFindDeviceListPresenterProvider.get());
  }

  public static void injectMFindDeviceListPresenter(FindDeviceListActivity instance,
      FindDeviceListPresenter mFindDeviceListPresenter) {
    instance.mFindDeviceListPresenter = mFindDeviceListPresenter;
  }
}
