/*
 * Fills the type-selection presenter field of a SceneSelectTypeActivity. injectMembers calls get()
 * on the Provider each time and hands the value to the static setter, which may also be called
 * alone.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.SceneSelectTypePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of SceneSelectTypeActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class SceneSelectTypeActivity_MembersInjector implements MembersInjector<SceneSelectTypeActivity> {
  private final Provider<SceneSelectTypePresenter> mSceneSelectTypePresenterProvider;

  public SceneSelectTypeActivity_MembersInjector(
      Provider<SceneSelectTypePresenter> mSceneSelectTypePresenterProvider) {
    this.mSceneSelectTypePresenterProvider = mSceneSelectTypePresenterProvider;
  }

  @Override
  public void injectMembers(SceneSelectTypeActivity instance) {
    injectMSceneSelectTypePresenter(instance, mSceneSelectTypePresenterProvider.get());
  }

  public static void injectMSceneSelectTypePresenter(SceneSelectTypeActivity instance,
      SceneSelectTypePresenter mSceneSelectTypePresenter) {
    // The activity checks canAddScene on this object at every tile tap, so it must be set before
    // the first tap.
    instance.mSceneSelectTypePresenter = mSceneSelectTypePresenter;
  }
}
