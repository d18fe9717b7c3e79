/*
 * Supplies SceneInfoPresenter instances for injection. get() builds a new presenter around a
 * BLSceneDataManager fetched from the provider on each call. create() wraps a provider in this
 * factory, and newSceneInfoPresenter builds a presenter directly from a manager.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import javax.inject.Provider;

public final class SceneInfoPresenter_Factory implements Provider<SceneInfoPresenter> {
  private final Provider<BLSceneDataManager> sceneDataManagerProvider;

  public SceneInfoPresenter_Factory(Provider<BLSceneDataManager> sceneDataManagerProvider) {
    this.sceneDataManagerProvider = sceneDataManagerProvider;
  }

  @Override
  public SceneInfoPresenter get() {
    return new SceneInfoPresenter(sceneDataManagerProvider.get());
  }

  public static SceneInfoPresenter_Factory create(
      Provider<BLSceneDataManager> sceneDataManagerProvider) {
    return new SceneInfoPresenter_Factory(sceneDataManagerProvider);
  }

  public static SceneInfoPresenter newSceneInfoPresenter(BLSceneDataManager dataManager) {
    return new SceneInfoPresenter(dataManager);
  }
}
