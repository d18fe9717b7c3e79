/*
 * Dagger members injector that puts a DeviceSmartConfigWifiInfoPresenter into
 * DeviceSmartConfigWifiInfoActivity. It takes a value from the Provider on every injectMembers
 * call.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceSmartConfigWifiInfoActivity. The field is assigned directly, so
 * it must not be private.
 */
public final class DeviceSmartConfigWifiInfoActivity_MembersInjector implements MembersInjector<DeviceSmartConfigWifiInfoActivity> {
  private final Provider<DeviceSmartConfigWifiInfoPresenter> mPresenterProvider;

  public DeviceSmartConfigWifiInfoActivity_MembersInjector(
      Provider<DeviceSmartConfigWifiInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceSmartConfigWifiInfoActivity instance) {
    // The provider is asked at injection time, so nothing is created when the injector itself is
    // built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static helper that sets the field from a presenter already at hand, without a provider.
   */
  public static void injectMPresenter(DeviceSmartConfigWifiInfoActivity instance,
      DeviceSmartConfigWifiInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
