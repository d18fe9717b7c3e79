/*
 * Gives SceneSelectDevForRoomFragment its presenter: each injectMembers call takes a value from
 * the provider and passes it to the static setter.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import cn.com.broadlink.unify.app.scene.presenter.SceneListPwrDevPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of SceneSelectDevForRoomFragment. The field is assigned directly, so it
 * must not be private.
 */
public final class SceneSelectDevForRoomFragment_MembersInjector implements MembersInjector<SceneSelectDevForRoomFragment> {
  private final Provider<SceneListPwrDevPresenter> mListPwrDevPresenterProvider;

  public SceneSelectDevForRoomFragment_MembersInjector(
      Provider<SceneListPwrDevPresenter> mListPwrDevPresenterProvider) {
    this.mListPwrDevPresenterProvider = mListPwrDevPresenterProvider;
  }

  @Override
  public void injectMembers(SceneSelectDevForRoomFragment instance) {
    // The provider is asked anew on each call; a null provider fails only here.
    injectMListPwrDevPresenter(instance, mListPwrDevPresenterProvider.get());
  }

  /**
   * Static, so the field can be set with any presenter without going through a provider.
   */
  public static void injectMListPwrDevPresenter(SceneSelectDevForRoomFragment instance,
      SceneListPwrDevPresenter mListPwrDevPresenter) {
    instance.mListPwrDevPresenter = mListPwrDevPresenter;
  }
}
