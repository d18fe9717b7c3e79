/*
 * Supplies BLRoomDataManager through the injection Provider interface: create returns one shared
 * factory instance, while each get builds a new manager.
 */
package cn.com.broadlink.unify.libs.data_logic.room;

import javax.inject.Provider;

public final class BLRoomDataManager_Factory implements Provider {
  private static final BLRoomDataManager_Factory INSTANCE = new BLRoomDataManager_Factory();

  @Override
  public BLRoomDataManager get() {
    return newBLRoomDataManager();
  }

  public static BLRoomDataManager_Factory create() {
    return INSTANCE;
  }

  public static BLRoomDataManager newBLRoomDataManager() {
    return new BLRoomDataManager();
  }
}
