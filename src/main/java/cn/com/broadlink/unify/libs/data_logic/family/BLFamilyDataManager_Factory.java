package cn.com.broadlink.unify.libs.data_logic.family;

import g.a.a_2;

/**
 * Stateless singleton factory. get() builds a new manager each call, so instances aren't shared.
 */
public final class BLFamilyDataManager_Factory implements a_2<BLFamilyDataManager> {
  private static final BLFamilyDataManager_Factory INSTANCE = new BLFamilyDataManager_Factory();

  public static BLFamilyDataManager_Factory create() {
    return INSTANCE;
  }

  public static BLFamilyDataManager newBLFamilyDataManager() {
    return new BLFamilyDataManager();
  }

  @Override
  public BLFamilyDataManager get() {
    return new BLFamilyDataManager();
  }
}
