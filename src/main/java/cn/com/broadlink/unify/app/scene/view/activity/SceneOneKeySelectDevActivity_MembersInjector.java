/*
 * Pulls one value from each of three Providers and writes it straight into the matching field of a
 * SceneOneKeySelectDevActivity: a room data manager, an endpoint data manager and the one-key
 * device picker presenter. injectMembers runs the whole job, while each static inject method sets
 * one field on its own.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.SceneOneKeySelectDevPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the three injected fields of SceneOneKeySelectDevActivity. They are assigned directly, so
 * they must not be private.
 */
public final class SceneOneKeySelectDevActivity_MembersInjector implements MembersInjector<SceneOneKeySelectDevActivity> {
  /**
   * Providers are held as given and only asked for a value inside injectMembers, not in the
   * constructor.
   */
  private final Provider<BLRoomDataManager> mBLRoomMangaerProvider;

  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<SceneOneKeySelectDevPresenter> mSceneOneKeySelectDevPresenterProvider;

  public SceneOneKeySelectDevActivity_MembersInjector(
      Provider<BLRoomDataManager> mBLRoomMangaerProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<SceneOneKeySelectDevPresenter> mSceneOneKeySelectDevPresenterProvider) {
    this.mBLRoomMangaerProvider = mBLRoomMangaerProvider;
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mSceneOneKeySelectDevPresenterProvider = mSceneOneKeySelectDevPresenterProvider;
  }

  @Override
  public void injectMembers(SceneOneKeySelectDevActivity instance) {
    // Each call asks every provider anew; no assignment reads another field, so their order does
    // not change the result.
    injectMBLRoomMangaer(instance, mBLRoomMangaerProvider.get());
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMSceneOneKeySelectDevPresenter(instance, mSceneOneKeySelectDevPresenterProvider.get());
  }

  /**
   * Takes a ready value, so one field can be set without any provider.
   */
  public static void injectMBLRoomMangaer(SceneOneKeySelectDevActivity instance,
      BLRoomDataManager mBLRoomMangaer) {
    instance.mBLRoomMangaer = mBLRoomMangaer;
  }

  public static void injectMEndpointDataManager(SceneOneKeySelectDevActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMSceneOneKeySelectDevPresenter(SceneOneKeySelectDevActivity instance,
      SceneOneKeySelectDevPresenter mSceneOneKeySelectDevPresenter) {
    instance.mSceneOneKeySelectDevPresenter = mSceneOneKeySelectDevPresenter;
  }
}
