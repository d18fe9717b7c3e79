/*
 * Supplies SceneHistoryActivity's presenter through Dagger's MembersInjector. The provider is
 * stored at construction. injectMembers asks it for an instance and assigns it to the activity's
 * public field through the static method, which can also be used on its own.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.SceneHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneHistoryActivity_MembersInjector
    implements MembersInjector<SceneHistoryActivity> {
  private final Provider<SceneHistoryPresenter> mSceneHistoryPresenterProvider;

  public SceneHistoryActivity_MembersInjector(
      Provider<SceneHistoryPresenter> mSceneHistoryPresenterProvider) {
    this.mSceneHistoryPresenterProvider = mSceneHistoryPresenterProvider;
  }

  public static MembersInjector<SceneHistoryActivity> create(
      Provider<SceneHistoryPresenter> mSceneHistoryPresenterProvider) {
    return new SceneHistoryActivity_MembersInjector(mSceneHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(SceneHistoryActivity instance) {
    // A fresh get() on each injection; whether the presenter is shared depends on the provider's
    // scope.
    injectMSceneHistoryPresenter(instance, mSceneHistoryPresenterProvider.get());
  }

  public static void injectMSceneHistoryPresenter(SceneHistoryActivity instance,
      SceneHistoryPresenter mSceneHistoryPresenter) {
    instance.mSceneHistoryPresenter = mSceneHistoryPresenter;
  }
}
