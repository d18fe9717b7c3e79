/*
 * Provider that builds TimerTaskPresenter instances from a BLTimerTaskDataManager provider. Each
 * get call asks that provider for a manager and returns a new presenter. create wraps a provider,
 * and newTimerTaskPresenter builds a presenter from a manager it is given.
 */
package cn.com.broadlink.unify.app.timer.presenter;

import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskDataManager;

import javax.inject.Provider;

public final class TimerTaskPresenter_Factory implements Provider<TimerTaskPresenter> {
  private final Provider<BLTimerTaskDataManager> taskDataManagerProvider;

  public TimerTaskPresenter_Factory(Provider<BLTimerTaskDataManager> taskDataManagerProvider) {
    this.taskDataManagerProvider = taskDataManagerProvider;
  }

  @Override
  public TimerTaskPresenter get() {
    return new TimerTaskPresenter(taskDataManagerProvider.get());
  }

  public static TimerTaskPresenter_Factory create(Provider<BLTimerTaskDataManager> taskDataManagerProvider) {
    return new TimerTaskPresenter_Factory(taskDataManagerProvider);
  }

  public static TimerTaskPresenter newTimerTaskPresenter(BLTimerTaskDataManager taskDataManager) {
    return new TimerTaskPresenter(taskDataManager);
  }
}
