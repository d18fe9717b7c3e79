/*
 * Supplies SceneEditOneKeyActivity's two public dependencies through Dagger's MembersInjector.
 * Each provider is stored at construction. injectMembers asks each provider for an instance and
 * assigns it straight to the matching field through the static inject methods. Those methods can
 * also be called alone with an instance obtained elsewhere.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.SceneEditPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneEditOneKeyActivity_MembersInjector
    implements MembersInjector<SceneEditOneKeyActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<SceneEditPresenter> mSceneEditPresenterProvider;

  public SceneEditOneKeyActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<SceneEditPresenter> mSceneEditPresenterProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mSceneEditPresenterProvider = mSceneEditPresenterProvider;
  }

  public static MembersInjector<SceneEditOneKeyActivity> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<SceneEditPresenter> mSceneEditPresenterProvider) {
    return new SceneEditOneKeyActivity_MembersInjector(
        mEndpointDataManagerProvider, mSceneEditPresenterProvider);
  }

  @Override
  public void injectMembers(SceneEditOneKeyActivity instance) {
    // The data manager is assigned before the presenter; each get() call may return a new or a
    // shared instance, depending on the provider's scope.
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMSceneEditPresenter(instance, mSceneEditPresenterProvider.get());
  }

  public static void injectMEndpointDataManager(SceneEditOneKeyActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    // Direct field assignment is why the target fields must be visible, not private.
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMSceneEditPresenter(SceneEditOneKeyActivity instance,
      SceneEditPresenter mSceneEditPresenter) {
    instance.mSceneEditPresenter = mSceneEditPresenter;
  }
}
