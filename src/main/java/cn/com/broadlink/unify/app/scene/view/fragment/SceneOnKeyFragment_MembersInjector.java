/*
 * Supplies SceneOnKeyFragment's public mSceneListPresenter from a Provider. create wraps the
 * provider, and injectMembers fetches one presenter per call. The static setter writes that
 * presenter straight into the field, so the field must stay non-private for this to compile.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import cn.com.broadlink.unify.app.scene.presenter.SceneListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneOnKeyFragment_MembersInjector implements MembersInjector<SceneOnKeyFragment> {
  private final Provider<SceneListPresenter> mSceneListPresenterProvider;

  public SceneOnKeyFragment_MembersInjector(
      Provider<SceneListPresenter> mSceneListPresenterProvider) {
    this.mSceneListPresenterProvider = mSceneListPresenterProvider;
  }

  public static MembersInjector<SceneOnKeyFragment> create(
      Provider<SceneListPresenter> mSceneListPresenterProvider) {
    return new SceneOnKeyFragment_MembersInjector(mSceneListPresenterProvider);
  }

  @Override
  public void injectMembers(SceneOnKeyFragment instance) {
    injectMSceneListPresenter(instance, mSceneListPresenterProvider.get());
  }

  public static void injectMSceneListPresenter(SceneOnKeyFragment instance,
      SceneListPresenter mSceneListPresenter) {
    instance.mSceneListPresenter = mSceneListPresenter;
  }
}
