/*
 * Fills the property presenter field of a SceneSelectTimeActivity. injectMembers takes one value
 * from the Provider on each call and passes it to the static setter, which may also be used alone.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of SceneSelectTimeActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class SceneSelectTimeActivity_MembersInjector implements MembersInjector<SceneSelectTimeActivity> {
  private final Provider<ScenePropertyPresenter> mPropertyPresenterProvider;

  public SceneSelectTimeActivity_MembersInjector(
      Provider<ScenePropertyPresenter> mPropertyPresenterProvider) {
    this.mPropertyPresenterProvider = mPropertyPresenterProvider;
  }

  @Override
  public void injectMembers(SceneSelectTimeActivity instance) {
    injectMPropertyPresenter(instance, mPropertyPresenterProvider.get());
  }

  public static void injectMPropertyPresenter(SceneSelectTimeActivity instance,
      ScenePropertyPresenter mPropertyPresenter) {
    // The activity attaches itself to this presenter right after injection, so the field must be
    // set first.
    instance.mPropertyPresenter = mPropertyPresenter;
  }
}
