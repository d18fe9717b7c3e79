/*
 * Dagger member injection for the sub-device list: injectMembers takes the room data manager and
 * the presenter from their providers and writes each through its own static setter. The two fields
 * are independent, so each setter can also be used alone.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the two injected fields of SubDeviceListActivity. They are assigned directly, so they must
 * not be private.
 */
public final class SubDeviceListActivity_MembersInjector implements MembersInjector<SubDeviceListActivity> {
  private final Provider<BLRoomDataManager> mRoomDataMangerProvider;

  private final Provider<SubDeviceListPresenter> mSubDeviceListPresenterProvider;

  public SubDeviceListActivity_MembersInjector(
      Provider<BLRoomDataManager> mRoomDataMangerProvider,
      Provider<SubDeviceListPresenter> mSubDeviceListPresenterProvider) {
    this.mRoomDataMangerProvider = mRoomDataMangerProvider;
    this.mSubDeviceListPresenterProvider = mSubDeviceListPresenterProvider;
  }

  @Override
  public void injectMembers(SubDeviceListActivity instance) {
    // Neither value depends on the other, so the order of these two calls has no effect.
    injectMRoomDataManger(instance, mRoomDataMangerProvider.get());
    injectMSubDeviceListPresenter(instance, mSubDeviceListPresenterProvider.get());
  }

  public static void injectMRoomDataManger(SubDeviceListActivity instance,
      BLRoomDataManager mRoomDataManger) {
    instance.mRoomDataManger = mRoomDataManger;
  }

  public static void injectMSubDeviceListPresenter(SubDeviceListActivity instance,
      SubDeviceListPresenter mSubDeviceListPresenter) {
    instance.mSubDeviceListPresenter = mSubDeviceListPresenter;
  }
}
