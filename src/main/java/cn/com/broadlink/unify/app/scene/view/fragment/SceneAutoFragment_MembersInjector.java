/*
 * Supplies a SceneAutoFragment with its TimerTaskPresenter: injectMembers takes one presenter from
 * the provider per call and assigns it to the fragment's public mTimerTaskPresenter field. The
 * fragment relies on this having run, through AndroidSupportInjection in onAttach, before
 * onViewCreated attaches the presenter.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import cn.com.broadlink.unify.app.timer.presenter.TimerTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneAutoFragment_MembersInjector implements MembersInjector<SceneAutoFragment> {
  private final Provider<TimerTaskPresenter> mTimerTaskPresenterProvider;

  public SceneAutoFragment_MembersInjector(
      Provider<TimerTaskPresenter> mTimerTaskPresenterProvider) {
    this.mTimerTaskPresenterProvider = mTimerTaskPresenterProvider;
  }

  public static MembersInjector<SceneAutoFragment> create(
      Provider<TimerTaskPresenter> mTimerTaskPresenterProvider) {
    return new SceneAutoFragment_MembersInjector(mTimerTaskPresenterProvider);
  }

  @Override
  public void injectMembers(SceneAutoFragment instance) {
    injectMTimerTaskPresenter(instance, mTimerTaskPresenterProvider.get());
  }

  public static void injectMTimerTaskPresenter(SceneAutoFragment instance,
      TimerTaskPresenter mTimerTaskPresenter) {
    instance.mTimerTaskPresenter = mTimerTaskPresenter;
  }
}
