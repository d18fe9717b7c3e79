/*
 * Supplies BLFamilyDataManager instances to dependency injection through a singleton Provider.
 */
package cn.com.broadlink.unify.libs.data_logic.family;

import javax.inject.Provider;

public final class BLFamilyDataManager_Factory implements Provider<BLFamilyDataManager> {
  private static final BLFamilyDataManager_Factory INSTANCE = new BLFamilyDataManager_Factory();

  public static BLFamilyDataManager_Factory create() {
    return INSTANCE;
  }

  public static BLFamilyDataManager newBLFamilyDataManager() {
    return new BLFamilyDataManager();
  }

  /**
   * Builds a new manager, with its own DBFamilyHelper, on every call.
   */
  @Override
  public BLFamilyDataManager get() {
    return new BLFamilyDataManager();
  }
}
