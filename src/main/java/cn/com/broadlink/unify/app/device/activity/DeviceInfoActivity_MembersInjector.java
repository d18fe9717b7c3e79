/*
 * Fills DeviceInfoActivity's two injectable fields, the endpoint data manager and the presenter,
 * from Dagger providers held since construction. injectMembers draws a value from each provider on
 * every call and assigns the fields directly, so both fields must stay non-private. The static
 * inject methods let the same assignments be made with values obtained elsewhere.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceInfoPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceInfoActivity_MembersInjector implements MembersInjector<DeviceInfoActivity> {
  private final Provider<BLEndpointDataManager> mDataManagerProvider;

  private final Provider<DeviceInfoPresenter> mDeviceInfoPresenterProvider;

  public DeviceInfoActivity_MembersInjector(
      Provider<BLEndpointDataManager> mDataManagerProvider,
      Provider<DeviceInfoPresenter> mDeviceInfoPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mDeviceInfoPresenterProvider = mDeviceInfoPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor. It keeps the providers and draws no value at
   * creation time.
   */
  public static MembersInjector<DeviceInfoActivity> create(
      Provider<BLEndpointDataManager> mDataManagerProvider,
      Provider<DeviceInfoPresenter> mDeviceInfoPresenterProvider) {
    return new DeviceInfoActivity_MembersInjector(mDataManagerProvider, mDeviceInfoPresenterProvider);
  }

  public static void injectMDataManager(DeviceInfoActivity instance,
      BLEndpointDataManager mDataManager) {
    // Plain field write with no null check, so whatever value is passed, null included, lands in
    // the activity.
    instance.mDataManager = mDataManager;
  }

  public static void injectMDeviceInfoPresenter(DeviceInfoActivity instance,
      DeviceInfoPresenter mDeviceInfoPresenter) {
    instance.mDeviceInfoPresenter = mDeviceInfoPresenter;
  }

  @Override
  public void injectMembers(DeviceInfoActivity instance) {
    // Each call asks each provider for a value, so whether instances are shared depends on the
    // providers' scoping. The data manager is assigned before the presenter.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMDeviceInfoPresenter(instance, mDeviceInfoPresenterProvider.get());
  }
}
