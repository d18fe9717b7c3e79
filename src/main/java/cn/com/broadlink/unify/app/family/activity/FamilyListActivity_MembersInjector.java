/*
 * Creates FamilyListActivity's dependencies through one Provider each and stores them straight
 * into the activity's fields. injectMembers takes one instance from each provider in turn and
 * hands it to the matching static inject method. Each static method can also be called by itself
 * to set just that one field.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the four injected fields of FamilyListActivity. They are assigned directly, so they must not
 * be private.
 */
public final class FamilyListActivity_MembersInjector implements MembersInjector<FamilyListActivity> {
  /**
   * Providers are kept instead of instances, so nothing is created until injectMembers runs.
   */
  private final Provider<BLFamilyDataManager> mFamilyDataManagerProvider;

  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  private final Provider<AFamilyDataLoadHelper> mAFamilyDataLoadHelperProvider;

  public FamilyListActivity_MembersInjector(
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider,
      Provider<AFamilyDataLoadHelper> mAFamilyDataLoadHelperProvider) {
    this.mFamilyDataManagerProvider = mFamilyDataManagerProvider;
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    this.mAFamilyDataLoadHelperProvider = mAFamilyDataLoadHelperProvider;
  }

  /**
   * Calls get() on every provider at the moment of injection, in a fixed order: family manager,
   * endpoint manager, room manager, then load helper. Whether a call yields a new or a shared
   * instance depends on how that provider was bound.
   */
  @Override
  public void injectMembers(FamilyListActivity instance) {
    injectMFamilyDataManager(instance, mFamilyDataManagerProvider.get());
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
    injectMAFamilyDataLoadHelper(instance, mAFamilyDataLoadHelperProvider.get());
  }

  /**
   * Each static inject method overwrites the field with the value it is given and does no null
   * check, so a null argument leaves the field null.
   */
  public static void injectMFamilyDataManager(FamilyListActivity instance,
      BLFamilyDataManager mFamilyDataManager) {
    instance.mFamilyDataManager = mFamilyDataManager;
  }

  public static void injectMEndpointDataManager(FamilyListActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMRoomDataManager(FamilyListActivity instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }

  public static void injectMAFamilyDataLoadHelper(FamilyListActivity instance,
      AFamilyDataLoadHelper mAFamilyDataLoadHelper) {
    instance.mAFamilyDataLoadHelper = mAFamilyDataLoadHelper;
  }
}
