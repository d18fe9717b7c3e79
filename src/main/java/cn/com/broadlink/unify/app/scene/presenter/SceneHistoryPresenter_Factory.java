/*
 * Supplies SceneHistoryPresenter instances for injection. Each get() call asks
 * sceneDataManagerProvider for a BLSceneDataManager and builds a new presenter around it. create()
 * wraps a provider in a new factory, and newSceneHistoryPresenter builds a presenter straight from
 * a manager with no provider.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import javax.inject.Provider;

public final class SceneHistoryPresenter_Factory implements Provider<SceneHistoryPresenter> {
  private final Provider<BLSceneDataManager> sceneDataManagerProvider;

  public SceneHistoryPresenter_Factory(Provider<BLSceneDataManager> sceneDataManagerProvider) {
    this.sceneDataManagerProvider = sceneDataManagerProvider;
  }

  @Override
  public SceneHistoryPresenter get() {
    return new SceneHistoryPresenter(sceneDataManagerProvider.get());
  }

  public static SceneHistoryPresenter_Factory create(
      Provider<BLSceneDataManager> sceneDataManagerProvider) {
    return new SceneHistoryPresenter_Factory(sceneDataManagerProvider);
  }

  public static SceneHistoryPresenter newSceneHistoryPresenter(BLSceneDataManager sceneDataManager) {
    return new SceneHistoryPresenter(sceneDataManager);
  }
}
