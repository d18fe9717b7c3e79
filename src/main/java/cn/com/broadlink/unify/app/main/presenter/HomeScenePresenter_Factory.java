/*
 * A Provider for HomeScenePresenter. It resolves the endpoint and room managers on each get and
 * passes them to a new presenter, so no presenter is reused.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import javax.inject.Provider;

public final class HomeScenePresenter_Factory implements Provider<HomeScenePresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  public HomeScenePresenter_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
  }

  @Override
  public HomeScenePresenter get() {
    // The endpoint manager comes first, matching the presenter constructor.
    return newHomeScenePresenter(endpointDataManagerProvider.get(), roomDataManagerProvider.get());
  }

  public static HomeScenePresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider) {
    return new HomeScenePresenter_Factory(endpointDataManagerProvider, roomDataManagerProvider);
  }

  /**
   * Builds a presenter directly from manager instances that are already resolved.
   */
  public static HomeScenePresenter newHomeScenePresenter(
      BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
    return new HomeScenePresenter(endpointDataManager, roomDataManager);
  }
}
