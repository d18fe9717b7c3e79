/*
 * Dependency-free provider for DeviceSmartConfigWifiInfoPresenter. create hands out one shared
 * factory, and get and the static method each build a new presenter, which still needs init before
 * use.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class DeviceSmartConfigWifiInfoPresenter_Factory implements Provider<DeviceSmartConfigWifiInfoPresenter> {
  private static final DeviceSmartConfigWifiInfoPresenter_Factory INSTANCE = new DeviceSmartConfigWifiInfoPresenter_Factory();

  public static DeviceSmartConfigWifiInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static DeviceSmartConfigWifiInfoPresenter newDeviceSmartConfigWifiInfoPresenter() {
    return new DeviceSmartConfigWifiInfoPresenter();
  }

  @Override
  public DeviceSmartConfigWifiInfoPresenter get() {
    return new DeviceSmartConfigWifiInfoPresenter();
  }
}
