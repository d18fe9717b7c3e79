/*
 * Fills the injected fields of FindDeviceChooseRoomActivity from three providers. injectMembers
 * takes one instance from each provider per call and assigns it straight to the activity's public
 * field: room manager, then endpoint manager, then presenter. Each static inject method sets one
 * field on its own, for a caller that already holds the object.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceChooseNamePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the three injected fields of FindDeviceChooseRoomActivity. They are assigned directly, so
 * they must not be private.
 */
public final class FindDeviceChooseRoomActivity_MembersInjector implements MembersInjector<FindDeviceChooseRoomActivity> {
  /**
   * Each provider is asked once per injectMembers call. Whether it hands back a shared or a fresh
   * object depends on how it was bound.
   */
  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  private final Provider<FindDeviceChooseNamePresenter> mFindDeviceChooseNamePresenterProvider;

  public FindDeviceChooseRoomActivity_MembersInjector(
      Provider<BLRoomDataManager> mRoomDataManagerProvider,
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<FindDeviceChooseNamePresenter> mFindDeviceChooseNamePresenterProvider) {
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
    this.mFindDeviceChooseNamePresenterProvider = mFindDeviceChooseNamePresenterProvider;
  }

  @Override
  public void injectMembers(FindDeviceChooseRoomActivity instance) {
    // None of the three assignments reads another field, so their order carries no meaning.
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
    injectMFindDeviceChooseNamePresenter(instance, mFindDeviceChooseNamePresenterProvider.get());
  }

  public static void injectMRoomDataManager(FindDeviceChooseRoomActivity instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }

  public static void injectMBLEndpointDataManager(FindDeviceChooseRoomActivity instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }

  public static void injectMFindDeviceChooseNamePresenter(FindDeviceChooseRoomActivity instance,
      FindDeviceChooseNamePresenter mFindDeviceChooseNamePresenter) {
    instance.mFindDeviceChooseNamePresenter = mFindDeviceChooseNamePresenter;
  }
}
