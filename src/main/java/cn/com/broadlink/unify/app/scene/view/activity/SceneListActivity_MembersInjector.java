/*
 * Fills the one scene data manager field of a SceneListActivity from a Provider. injectMembers
 * calls get() once and passes the result to the static setter, which may also be called alone with
 * an object already at hand.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of SceneListActivity. The field is assigned directly, so it must not be
 * private.
 */
public final class SceneListActivity_MembersInjector implements MembersInjector<SceneListActivity> {
  private final Provider<BLSceneDataManager> mSceneDataMangerProvider;

  public SceneListActivity_MembersInjector(
      Provider<BLSceneDataManager> mSceneDataMangerProvider) {
    this.mSceneDataMangerProvider = mSceneDataMangerProvider;
  }

  @Override
  public void injectMembers(SceneListActivity instance) {
    // A new get() call is made on every injection.
    injectMSceneDataManger(instance, mSceneDataMangerProvider.get());
  }

  public static void injectMSceneDataManger(SceneListActivity instance,
      BLSceneDataManager mSceneDataManger) {
    instance.mSceneDataManger = mSceneDataManger;
  }
}
