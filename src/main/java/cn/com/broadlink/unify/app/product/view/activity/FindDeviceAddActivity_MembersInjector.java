/*
 * Dagger members injector that puts a FindDeviceAddProductPresenter into FindDeviceAddActivity's
 * mAddProudctPresenter. It takes a value from the Provider on every injectMembers call.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceAddProductPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of FindDeviceAddActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class FindDeviceAddActivity_MembersInjector implements MembersInjector<FindDeviceAddActivity> {
  private final Provider<FindDeviceAddProductPresenter> mAddProudctPresenterProvider;

  public FindDeviceAddActivity_MembersInjector(
      Provider<FindDeviceAddProductPresenter> mAddProudctPresenterProvider) {
    this.mAddProudctPresenterProvider = mAddProudctPresenterProvider;
  }

  @Override
  public void injectMembers(FindDeviceAddActivity instance) {
    // The provider is asked at injection time, so the presenter's binding scope decides whether a
    // fresh instance comes back.
    injectMAddProudctPresenter(instance, mAddProudctPresenterProvider.get());
  }

  /**
   * Static helper that sets the field from a presenter already at hand, without going through a
   * provider.
   */
  public static void injectMAddProudctPresenter(FindDeviceAddActivity instance,
      FindDeviceAddProductPresenter mAddProudctPresenter) {
    instance.mAddProudctPresenter = mAddProudctPresenter;
  }
}
