/*
 * Supplies FindDeviceSetNamePresenter instances for dependency injection by pulling the endpoint
 * data manager, room data manager and name factory from their providers. create wraps three
 * providers in a factory, and the static newFindDeviceSetNamePresenter builds a presenter directly
 * from ready instances.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class FindDeviceSetNamePresenter_Factory implements Provider<FindDeviceSetNamePresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  private final Provider<BLEndpointNameFactory> endpointNameFactoryProvider;

  public FindDeviceSetNamePresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
    this.endpointNameFactoryProvider = endpointNameFactoryProvider;
  }

  @Override
  public FindDeviceSetNamePresenter get() {
    // Asks each provider again on every call and builds a new presenter; the factory itself keeps
    // no presenter.
    return newFindDeviceSetNamePresenter(endpointDataManagerProvider.get(), roomDataManagerProvider.get(), endpointNameFactoryProvider.get());
  }

  public static FindDeviceSetNamePresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    return new FindDeviceSetNamePresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider, endpointNameFactoryProvider);
  }

  public static FindDeviceSetNamePresenter newFindDeviceSetNamePresenter(
      BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager,
      BLEndpointNameFactory endpointNameFactory) {
    // Arguments go in the presenter constructor's order: endpoint data, room data, name factory.
    return new FindDeviceSetNamePresenter(endpointDataManager, roomDataManager, endpointNameFactory);
  }
}
