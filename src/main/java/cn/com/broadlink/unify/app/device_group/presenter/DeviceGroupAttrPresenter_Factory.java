/*
 * Supplies DeviceGroupAttrPresenter objects to the Dagger graph. Each get() asks both stored
 * providers for their managers again, so the scope of those providers decides whether presenters
 * share managers.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

/**
 * Provider that builds a new DeviceGroupAttrPresenter on every get(). The room manager comes
 * first and the endpoint manager second.
 */
public final class DeviceGroupAttrPresenter_Factory implements Provider<DeviceGroupAttrPresenter> {
  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public DeviceGroupAttrPresenter_Factory(Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.roomDataManagerProvider = roomDataManagerProvider;
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public DeviceGroupAttrPresenter get() {
    return new DeviceGroupAttrPresenter(roomDataManagerProvider.get(), endpointDataManagerProvider.get());
  }

  /**
   * Builds the presenter from managers already in hand and skips the providers. The argument order
   * matches the constructor call in get().
   */
  public static DeviceGroupAttrPresenter newDeviceGroupAttrPresenter(BLRoomDataManager roomDataManager,
      BLEndpointDataManager endpointDataManager) {
    return new DeviceGroupAttrPresenter(roomDataManager, endpointDataManager);
  }
}
