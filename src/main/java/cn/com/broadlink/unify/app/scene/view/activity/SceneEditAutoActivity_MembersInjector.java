/*
 * Dagger member injector for SceneEditAutoActivity. It holds one provider for each @Inject field
 * of the activity, and injectMembers pulls a value from each provider and writes it straight into
 * the public field. The static inject methods set a single field each, so the activity's fields
 * must stay non-private for them to compile.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import cn.com.broadlink.unify.app.timer.presenter.TimerTaskPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneEditAutoActivity_MembersInjector implements MembersInjector<SceneEditAutoActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<TimerTaskPresenter> mTimerTaskPresenterProvider;

  public SceneEditAutoActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<TimerTaskPresenter> mTimerTaskPresenterProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mTimerTaskPresenterProvider = mTimerTaskPresenterProvider;
  }

  public static MembersInjector<SceneEditAutoActivity> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<TimerTaskPresenter> mTimerTaskPresenterProvider) {
    return new SceneEditAutoActivity_MembersInjector(mEndpointDataManagerProvider, mTimerTaskPresenterProvider);
  }

  /**
   * Each call takes a fresh get() from both providers. Whether the values are shared instances
   * depends on the providers' scope.
   */
  @Override
  public void injectMembers(SceneEditAutoActivity instance) {
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMTimerTaskPresenter(instance, mTimerTaskPresenterProvider.get());
  }

  public static void injectMEndpointDataManager(SceneEditAutoActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMTimerTaskPresenter(SceneEditAutoActivity instance,
      TimerTaskPresenter mTimerTaskPresenter) {
    instance.mTimerTaskPresenter = mTimerTaskPresenter;
  }
}
