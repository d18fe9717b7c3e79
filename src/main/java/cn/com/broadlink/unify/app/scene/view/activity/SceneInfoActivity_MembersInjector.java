/*
 * Fills a SceneInfoActivity with its endpoint manager, info presenter and room manager, each drawn
 * from its own Provider. injectMembers calls get() on every provider and passes each result to a
 * static setter that writes one field. The setters can also be called alone with an object already
 * at hand.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.SceneInfoPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the three injected fields of SceneInfoActivity. They are assigned directly, so they must not
 * be private.
 */
public final class SceneInfoActivity_MembersInjector implements MembersInjector<SceneInfoActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<SceneInfoPresenter> mSceneInfoPresenterProvider;

  private final Provider<BLRoomDataManager> mRoomDataMangerProvider;

  public SceneInfoActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<SceneInfoPresenter> mSceneInfoPresenterProvider,
      Provider<BLRoomDataManager> mRoomDataMangerProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mSceneInfoPresenterProvider = mSceneInfoPresenterProvider;
    this.mRoomDataMangerProvider = mRoomDataMangerProvider;
  }

  @Override
  public void injectMembers(SceneInfoActivity instance) {
    // The three lookups happen on every injection, in this fixed order. If a get() throws, the
    // fields after it are not set.
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMSceneInfoPresenter(instance, mSceneInfoPresenterProvider.get());
    injectMRoomDataManger(instance, mRoomDataMangerProvider.get());
  }

  public static void injectMEndpointDataManager(SceneInfoActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMSceneInfoPresenter(SceneInfoActivity instance,
      SceneInfoPresenter mSceneInfoPresenter) {
    instance.mSceneInfoPresenter = mSceneInfoPresenter;
  }

  public static void injectMRoomDataManger(SceneInfoActivity instance,
      BLRoomDataManager mRoomDataManger) {
    // The field keeps the spelling mRoomDataManger, so a rename in the activity must be matched
    // here.
    instance.mRoomDataManger = mRoomDataManger;
  }
}
