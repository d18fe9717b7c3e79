/*
 * Supplies FindDeviceChooseNamePresenter instances for dependency injection. Each get() resolves
 * the endpoint data manager, the room data manager and the name factory from their providers and
 * builds a new presenter, so no presenter is shared between calls.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class FindDeviceChooseNamePresenter_Factory implements Provider<FindDeviceChooseNamePresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  private final Provider<BLEndpointNameFactory> endpointNameFactoryProvider;

  public FindDeviceChooseNamePresenter_Factory(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
    this.endpointNameFactoryProvider = endpointNameFactoryProvider;
  }

  @Override
  public FindDeviceChooseNamePresenter get() {
    return new FindDeviceChooseNamePresenter(
        endpointDataManagerProvider.get(),
        roomDataManagerProvider.get(),
        endpointNameFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; none of them is resolved until get()
   * is called.
   */
  public static FindDeviceChooseNamePresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointNameFactory> endpointNameFactoryProvider) {
    return new FindDeviceChooseNamePresenter_Factory(
        endpointDataManagerProvider, roomDataManagerProvider, endpointNameFactoryProvider);
  }

  /**
   * Builds a presenter straight from dependencies that are already resolved, without going through
   * any provider.
   */
  public static FindDeviceChooseNamePresenter newFindDeviceChooseNamePresenter(
      BLEndpointDataManager endpointDataManager,
      BLRoomDataManager roomDataManager,
      BLEndpointNameFactory endpointNameFactory) {
    return new FindDeviceChooseNamePresenter(endpointDataManager, roomDataManager, endpointNameFactory);
  }
}
