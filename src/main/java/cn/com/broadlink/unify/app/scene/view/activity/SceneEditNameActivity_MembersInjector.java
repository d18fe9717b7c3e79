/*
 * Fills the activity's two public injection fields from dagger providers. injectMembers pulls one
 * object from each provider per call, the data manager first and then the presenter, and assigns
 * them directly to the fields. The static inject helpers do the same single assignment and can be
 * used without an injector instance.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneEditNameActivity_MembersInjector implements MembersInjector<SceneEditNameActivity> {
  private final Provider<BLSceneDataManager> mSceneDataManagerProvider;

  private final Provider<ScenePropertyPresenter> mPropertyPresenterProvider;

  public SceneEditNameActivity_MembersInjector(
      Provider<BLSceneDataManager> mSceneDataManagerProvider,
      Provider<ScenePropertyPresenter> mPropertyPresenterProvider) {
    this.mSceneDataManagerProvider = mSceneDataManagerProvider;
    this.mPropertyPresenterProvider = mPropertyPresenterProvider;
  }

  public static MembersInjector<SceneEditNameActivity> create(
      Provider<BLSceneDataManager> mSceneDataManagerProvider,
      Provider<ScenePropertyPresenter> mPropertyPresenterProvider) {
    return new SceneEditNameActivity_MembersInjector(
        mSceneDataManagerProvider, mPropertyPresenterProvider);
  }

  @Override
  public void injectMembers(SceneEditNameActivity instance) {
    injectMSceneDataManager(instance, mSceneDataManagerProvider.get());
    injectMPropertyPresenter(instance, mPropertyPresenterProvider.get());
  }

  public static void injectMSceneDataManager(
      SceneEditNameActivity instance, BLSceneDataManager mSceneDataManager) {
    // Works only because the target field is public.
    instance.mSceneDataManager = mSceneDataManager;
  }

  public static void injectMPropertyPresenter(
      SceneEditNameActivity instance, ScenePropertyPresenter mPropertyPresenter) {
    instance.mPropertyPresenter = mPropertyPresenter;
  }
}
