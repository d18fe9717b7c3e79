/*
 * Assigns a ScenePropertyPresenter to ScenePropertyActivity's public field, taking a value from
 * the held Provider each time injectMembers runs. The static create factory builds the injector,
 * and the static setter can assign the field on its own. The activity field must stay non-private
 * for this direct assignment to compile.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScenePropertyActivity_MembersInjector implements MembersInjector<ScenePropertyActivity> {
  private final Provider<ScenePropertyPresenter> mPropertyPresenterProvider;

  public ScenePropertyActivity_MembersInjector(
      Provider<ScenePropertyPresenter> mPropertyPresenterProvider) {
    this.mPropertyPresenterProvider = mPropertyPresenterProvider;
  }

  public static MembersInjector<ScenePropertyActivity> create(
      Provider<ScenePropertyPresenter> mPropertyPresenterProvider) {
    return new ScenePropertyActivity_MembersInjector(mPropertyPresenterProvider);
  }

  @Override
  public void injectMembers(ScenePropertyActivity instance) {
    injectMPropertyPresenter(instance, mPropertyPresenterProvider.get());
  }

  public static void injectMPropertyPresenter(ScenePropertyActivity instance,
      ScenePropertyPresenter mPropertyPresenter) {
    instance.mPropertyPresenter = mPropertyPresenter;
  }
}
