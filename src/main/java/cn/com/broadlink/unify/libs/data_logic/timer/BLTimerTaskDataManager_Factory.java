/*
 * Supplies BLTimerTaskDataManager instances: create() returns one shared factory object, and both
 * get() and newBLTimerTaskDataManager() build a new manager on every call.
 */
package cn.com.broadlink.unify.libs.data_logic.timer;

import javax.inject.Provider;

public final class BLTimerTaskDataManager_Factory implements Provider {
  private static final BLTimerTaskDataManager_Factory INSTANCE = new BLTimerTaskDataManager_Factory();

  public static BLTimerTaskDataManager_Factory create() {
    return INSTANCE;
  }

  public static BLTimerTaskDataManager newBLTimerTaskDataManager() {
    return new BLTimerTaskDataManager();
  }

  @Override
  public BLTimerTaskDataManager get() {
    return new BLTimerTaskDataManager();
  }
}
