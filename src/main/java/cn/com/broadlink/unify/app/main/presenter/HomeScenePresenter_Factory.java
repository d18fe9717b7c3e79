package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import g.a.a_2;

/**
 * Same pattern with two holders. Every get() builds a new HomeScenePresenter from the endpoint
 * manager, then the room manager.
 */
public final class HomeScenePresenter_Factory implements a_2<HomeScenePresenter> {
  private final a_2<BLEndpointDataManager> endpointDataManagerProvider;

  private final a_2<BLRoomDataManager> roomDataManagerProvider;

  public HomeScenePresenter_Factory(a_2<BLEndpointDataManager> endpointDataManagerProvider,
      a_2<BLRoomDataManager> roomDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
  }

  @Override
  public HomeScenePresenter get() {
    return newHomeScenePresenter(endpointDataManagerProvider.get(), roomDataManagerProvider.get());
  }

  public static HomeScenePresenter_Factory create(
      a_2<BLEndpointDataManager> endpointDataManagerProvider,
      a_2<BLRoomDataManager> roomDataManagerProvider) {
    return new HomeScenePresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider);
  }

  public static HomeScenePresenter newHomeScenePresenter(
      BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
    return new HomeScenePresenter(endpointDataManager, roomDataManager);
  }
}
