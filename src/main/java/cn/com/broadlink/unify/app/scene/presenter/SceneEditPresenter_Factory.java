/*
 * Supplies SceneEditPresenter instances for injection. get() takes a BLSceneDataManager from the
 * given provider each time and builds a new presenter around it. create() wraps a provider in this
 * factory, and newSceneEditPresenter builds a presenter directly from a manager.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import javax.inject.Provider;

public final class SceneEditPresenter_Factory implements Provider<SceneEditPresenter> {
  private final Provider<BLSceneDataManager> sceneDataManagerProvider;

  public SceneEditPresenter_Factory(Provider<BLSceneDataManager> sceneDataManagerProvider) {
    this.sceneDataManagerProvider = sceneDataManagerProvider;
  }

  @Override
  public SceneEditPresenter get() {
    return new SceneEditPresenter(sceneDataManagerProvider.get());
  }

  public static SceneEditPresenter_Factory create(
      Provider<BLSceneDataManager> sceneDataManagerProvider) {
    return new SceneEditPresenter_Factory(sceneDataManagerProvider);
  }

  public static SceneEditPresenter newSceneEditPresenter(BLSceneDataManager sceneDataManager) {
    return new SceneEditPresenter(sceneDataManager);
  }
}
