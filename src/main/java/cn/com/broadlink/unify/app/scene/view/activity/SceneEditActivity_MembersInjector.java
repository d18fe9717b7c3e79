/*
 * Fills a SceneEditActivity with its endpoint manager, edit presenter and room manager, each taken
 * from its own javax.inject Provider. The constructor keeps the three providers. injectMembers
 * asks each provider for a value and hands it to the matching static setter, and each setter
 * writes one field of the activity. Nothing is cached here, so every injection fetches its values
 * from the providers again.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.SceneEditPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the three injected fields of SceneEditActivity. They are assigned directly, so they must not
 * be private.
 */
public final class SceneEditActivity_MembersInjector implements MembersInjector<SceneEditActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<SceneEditPresenter> mSceneEditPresenterProvider;

  private final Provider<BLRoomDataManager> mBLRoomDataManagerProvider;

  public SceneEditActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<SceneEditPresenter> mSceneEditPresenterProvider,
      Provider<BLRoomDataManager> mBLRoomDataManagerProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mSceneEditPresenterProvider = mSceneEditPresenterProvider;
    this.mBLRoomDataManagerProvider = mBLRoomDataManagerProvider;
  }

  @Override
  public void injectMembers(SceneEditActivity instance) {
    // Each provider is asked once per call, in the order endpoint manager, presenter, room
    // manager. Whether the same object comes back each time depends on how that provider is bound.
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMSceneEditPresenter(instance, mSceneEditPresenterProvider.get());
    injectMBLRoomDataManager(instance, mBLRoomDataManagerProvider.get());
  }

  public static void injectMEndpointDataManager(SceneEditActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMSceneEditPresenter(SceneEditActivity instance,
      SceneEditPresenter mSceneEditPresenter) {
    instance.mSceneEditPresenter = mSceneEditPresenter;
  }

  public static void injectMBLRoomDataManager(SceneEditActivity instance,
      BLRoomDataManager mBLRoomDataManager) {
    instance.mBLRoomDataManager = mBLRoomDataManager;
  }
}
