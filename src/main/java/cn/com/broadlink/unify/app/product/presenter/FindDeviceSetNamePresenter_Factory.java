package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import g.a.a_2;

/**
 * Builds a FindDeviceSetNamePresenter from the three held sources. Each get() asks them for fresh
 * values and returns a new presenter.
 */
public final class FindDeviceSetNamePresenter_Factory implements a_2<FindDeviceSetNamePresenter> {
  private final a_2<BLEndpointDataManager> endpointDataManagerProvider;

  private final a_2<BLRoomDataManager> roomDataManagerProvider;

  private final a_2<BLEndpointNameFactory> endpointNameFactoryProvider;

  public FindDeviceSetNamePresenter_Factory(a_2<BLEndpointDataManager> endpointDataManagerProvider,
      a_2<BLRoomDataManager> roomDataManagerProvider,
      a_2<BLEndpointNameFactory> endpointNameFactoryProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
    this.endpointNameFactoryProvider = endpointNameFactoryProvider;
  }

  @Override
  public FindDeviceSetNamePresenter get() {
    return newFindDeviceSetNamePresenter(endpointDataManagerProvider.get(), roomDataManagerProvider.get(), endpointNameFactoryProvider.get());
  }

  /**
   * Static wrapper equivalent to the constructor.
   */
  public static FindDeviceSetNamePresenter_Factory create(
      a_2<BLEndpointDataManager> endpointDataManagerProvider,
      a_2<BLRoomDataManager> roomDataManagerProvider,
      a_2<BLEndpointNameFactory> endpointNameFactoryProvider) {
    return new FindDeviceSetNamePresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider, endpointNameFactoryProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved, without going through
   * the held sources.
   */
  public static FindDeviceSetNamePresenter newFindDeviceSetNamePresenter(
      BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager,
      BLEndpointNameFactory endpointNameFactory) {
    return new FindDeviceSetNamePresenter(endpointDataManager, roomDataManager, endpointNameFactory);
  }
}
