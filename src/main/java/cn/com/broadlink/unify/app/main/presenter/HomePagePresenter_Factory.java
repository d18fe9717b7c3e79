/*
 * A Provider that builds a HomePagePresenter. Each get call pulls all four data managers from
 * their own Providers, so every call yields a new presenter with whatever instances those
 * Providers return.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Provider<HomePagePresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLRoomDataManager> roomDataManagerProvider;

  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  private final Provider<BLSceneDataManager> sceneDataManagerProvider;

  public HomePagePresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLSceneDataManager> sceneDataManagerProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.roomDataManagerProvider = roomDataManagerProvider;
    this.endpointDataManagerProvider = endpointDataManagerProvider;
    this.sceneDataManagerProvider = sceneDataManagerProvider;
  }

  @Override
  public HomePagePresenter get() {
    // The arguments follow the presenter constructor's order: family, room, endpoint, scene.
    return newHomePagePresenter(familyDataManagerProvider.get(), roomDataManagerProvider.get(), endpointDataManagerProvider.get(), sceneDataManagerProvider.get());
  }

  /**
   * A static entry point that wraps the four Providers without resolving any of them yet.
   */
  public static HomePagePresenter_Factory create(Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLRoomDataManager> roomDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider,
      Provider<BLSceneDataManager> sceneDataManagerProvider) {
    return new HomePagePresenter_Factory(familyDataManagerProvider, roomDataManagerProvider, endpointDataManagerProvider, sceneDataManagerProvider);
  }

  /**
   * Builds a presenter straight from instances the caller already holds, without going through
   * Providers.
   */
  public static HomePagePresenter newHomePagePresenter(BLFamilyDataManager familyDataManager,
      BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager,
      BLSceneDataManager blSceneDataManager) {
    return new HomePagePresenter(familyDataManager, roomDataManager, endpointDataManager, blSceneDataManager);
  }
}
