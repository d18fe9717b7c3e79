/*
 * Builds DeviceInfoModifyPresenter instances for dependency injection from two providers, one for
 * the endpoint data manager and one for the name factory.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class DeviceInfoModifyPresenter_Factory implements Provider<DeviceInfoModifyPresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLEndpointNameFactory> endpointNameFactoryProvider;

  public DeviceInfoModifyPresenter_Factory(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.endpointNameFactoryProvider = endpointNameFactoryProvider;
  }

  public static DeviceInfoModifyPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    return new DeviceInfoModifyPresenter_Factory(endpointDataManagerProvider, endpointNameFactoryProvider);
  }

  /**
   * Builds a presenter directly from ready instances, without going through the providers.
   */
  public static DeviceInfoModifyPresenter newDeviceInfoModifyPresenter(
      BLEndpointDataManager endpointDataManager, BLEndpointNameFactory endpointNameFactory) {
    return new DeviceInfoModifyPresenter(endpointDataManager, endpointNameFactory);
  }

  /**
   * Each call asks both providers again and returns a new presenter; whether the collaborators are
   * shared depends on what the providers return.
   */
  @Override
  public DeviceInfoModifyPresenter get() {
    return new DeviceInfoModifyPresenter(endpointDataManagerProvider.get(), endpointNameFactoryProvider.get());
  }
}
