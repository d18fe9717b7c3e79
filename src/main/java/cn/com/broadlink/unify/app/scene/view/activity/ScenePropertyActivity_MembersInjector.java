package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;

import f.a_2;

/**
 * Sets the presenter field that ScenePropertyActivity.onCreate attaches right after injection.
 */
public final class ScenePropertyActivity_MembersInjector implements a_2<ScenePropertyActivity> {
  private final g.a.a_2<ScenePropertyPresenter> mPropertyPresenterProvider;

  public ScenePropertyActivity_MembersInjector(
      g.a.a_2<ScenePropertyPresenter> mPropertyPresenterProvider) {
    this.mPropertyPresenterProvider = mPropertyPresenterProvider;
  }

  public static a_2<ScenePropertyActivity> create(
      g.a.a_2<ScenePropertyPresenter> mPropertyPresenterProvider) {
    return new ScenePropertyActivity_MembersInjector(mPropertyPresenterProvider);
  }

  @Override
  public void injectMembers(ScenePropertyActivity instance) {
    // Takes the presenter from the provider each time members are injected.
    injectMPropertyPresenter(instance, mPropertyPresenterProvider.get());
  }

  public static void injectMPropertyPresenter(ScenePropertyActivity instance,
      ScenePropertyPresenter mPropertyPresenter) {
    instance.mPropertyPresenter = mPropertyPresenter;
  }
}
