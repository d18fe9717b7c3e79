/*
 * Dagger member injector for GroupDeviceListSelectActivity. It holds one provider per injected
 * field, and for each activity instance it pulls a room data manager, an endpoint data manager and
 * a presenter. Each one is written into its matching activity field.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import cn.com.broadlink.unify.app.device_group.presenter.GroupDeviceListSelectPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the three injected fields of GroupDeviceListSelectActivity. They are assigned directly, so
 * they must not be private.
 */
public final class GroupDeviceListSelectActivity_MembersInjector implements MembersInjector<GroupDeviceListSelectActivity> {
  private final Provider<BLRoomDataManager> mBLRoomMangaerProvider;

  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<GroupDeviceListSelectPresenter> mGroupDevListSelectPresnterProvider;

  public GroupDeviceListSelectActivity_MembersInjector(
      Provider<BLRoomDataManager> mBLRoomMangaerProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<GroupDeviceListSelectPresenter> mGroupDevListSelectPresnterProvider) {
    this.mBLRoomMangaerProvider = mBLRoomMangaerProvider;
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mGroupDevListSelectPresnterProvider = mGroupDevListSelectPresnterProvider;
  }

  @Override
  public void injectMembers(GroupDeviceListSelectActivity instance) {
    // Fields are set in declaration order: room manager, then endpoint manager, then presenter.
    // Each comes from its own get() call, so sharing between activities is decided by the provider
    // bindings.
    injectMBLRoomMangaer(instance, mBLRoomMangaerProvider.get());
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMGroupDevListSelectPresnter(instance, mGroupDevListSelectPresnterProvider.get());
  }

  /**
   * Each static setter writes one field from a value the caller already has; injectMembers simply
   * runs all three with values from the providers.
   */
  public static void injectMBLRoomMangaer(GroupDeviceListSelectActivity instance,
      BLRoomDataManager mBLRoomMangaer) {
    instance.mBLRoomMangaer = mBLRoomMangaer;
  }

  public static void injectMEndpointDataManager(GroupDeviceListSelectActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMGroupDevListSelectPresnter(GroupDeviceListSelectActivity instance,
      GroupDeviceListSelectPresenter mGroupDevListSelectPresnter) {
    instance.mGroupDevListSelectPresnter = mGroupDevListSelectPresnter;
  }
}
