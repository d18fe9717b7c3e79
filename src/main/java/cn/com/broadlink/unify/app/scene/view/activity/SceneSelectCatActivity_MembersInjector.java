/*
 * Sets both presenters on SceneSelectCatActivity from two held Providers. injectMembers calls
 * get() on each provider for every injection and assigns the category list presenter before the
 * property presenter. The static create factory builds the injector. Each static setter assigns
 * one field and can also be used on its own. Both activity fields are public, which these direct
 * assignments need in order to compile. The activity calls attachView on both presenters right
 * after injection, so neither may be left unset.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.SceneCatListPresenter;
import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneSelectCatActivity_MembersInjector implements MembersInjector<SceneSelectCatActivity> {
  private final Provider<SceneCatListPresenter> mSceneCatListPresenterProvider;

  private final Provider<ScenePropertyPresenter> mPropertyPresenterProvider;

  public SceneSelectCatActivity_MembersInjector(
      Provider<SceneCatListPresenter> mSceneCatListPresenterProvider,
      Provider<ScenePropertyPresenter> mPropertyPresenterProvider) {
    this.mSceneCatListPresenterProvider = mSceneCatListPresenterProvider;
    this.mPropertyPresenterProvider = mPropertyPresenterProvider;
  }

  public static MembersInjector<SceneSelectCatActivity> create(
      Provider<SceneCatListPresenter> mSceneCatListPresenterProvider,
      Provider<ScenePropertyPresenter> mPropertyPresenterProvider) {
    return new SceneSelectCatActivity_MembersInjector(
        mSceneCatListPresenterProvider, mPropertyPresenterProvider);
  }

  @Override
  public void injectMembers(SceneSelectCatActivity instance) {
    injectMSceneCatListPresenter(instance, mSceneCatListPresenterProvider.get());
    injectMPropertyPresenter(instance, mPropertyPresenterProvider.get());
  }

  public static void injectMSceneCatListPresenter(SceneSelectCatActivity instance,
      SceneCatListPresenter mSceneCatListPresenter) {
    instance.mSceneCatListPresenter = mSceneCatListPresenter;
  }

  public static void injectMPropertyPresenter(SceneSelectCatActivity instance,
      ScenePropertyPresenter mPropertyPresenter) {
    instance.mPropertyPresenter = mPropertyPresenter;
  }
}
