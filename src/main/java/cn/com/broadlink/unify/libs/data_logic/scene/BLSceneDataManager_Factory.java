package cn.com.broadlink.unify.libs.data_logic.scene;

import javax.inject.Provider;

/**
 * Holds no state. Every get() builds a new BLSceneDataManager instead of reusing one.
 */
public final class BLSceneDataManager_Factory implements Provider<BLSceneDataManager> {
  private static final BLSceneDataManager_Factory INSTANCE = new BLSceneDataManager_Factory();

  @Override
  public BLSceneDataManager get() {
    return new BLSceneDataManager();
  }

  public static BLSceneDataManager_Factory create() {
    return INSTANCE;
  }
}
