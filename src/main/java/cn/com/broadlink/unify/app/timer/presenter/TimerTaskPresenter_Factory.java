package cn.com.broadlink.unify.app.timer.presenter;

import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskDataManager;

import g.a.a_2;

/**
 * get() builds a new presenter on every call, reading the manager from taskDataManagerProvider at
 * that time.
 */
public final class TimerTaskPresenter_Factory implements a_2<TimerTaskPresenter> {
  private final a_2<BLTimerTaskDataManager> taskDataManagerProvider;

  public TimerTaskPresenter_Factory(a_2<BLTimerTaskDataManager> taskDataManagerProvider) {
    this.taskDataManagerProvider = taskDataManagerProvider;
  }

  @Override
  public TimerTaskPresenter get() {
    return new TimerTaskPresenter(taskDataManagerProvider.get());
  }

  public static TimerTaskPresenter_Factory create(a_2<BLTimerTaskDataManager> taskDataManagerProvider) {
    return new TimerTaskPresenter_Factory(taskDataManagerProvider);
  }

  /**
   * Builds the presenter directly, without going through the provider.
   */
  public static TimerTaskPresenter newTimerTaskPresenter(BLTimerTaskDataManager taskDataManager) {
    return new TimerTaskPresenter(taskDataManager);
  }
}
