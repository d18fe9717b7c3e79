/*
 * Provider that builds the device package's DeviceGroupListSetPresenter from a
 * BLEndpointDataManager that another provider supplies.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class DeviceGroupListSetPresenter_Factory implements Provider<DeviceGroupListSetPresenter> {
  private final Provider<BLEndpointDataManager> dataManagerProvider;

  public DeviceGroupListSetPresenter_Factory(Provider<BLEndpointDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static DeviceGroupListSetPresenter_Factory create(
      Provider<BLEndpointDataManager> dataManagerProvider) {
    return new DeviceGroupListSetPresenter_Factory(dataManagerProvider);
  }

  /**
   * Static route for callers that already hold a manager, so no provider is needed.
   */
  public static DeviceGroupListSetPresenter newDeviceGroupListSetPresenter(
      BLEndpointDataManager dataManager) {
    return new DeviceGroupListSetPresenter(dataManager);
  }

  @Override
  public DeviceGroupListSetPresenter get() {
    // The manager provider is asked on every get, so whether presenters share a manager depends on
    // that provider's scope.
    return new DeviceGroupListSetPresenter(dataManagerProvider.get());
  }
}
