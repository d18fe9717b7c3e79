/*
 * Dagger member injection for the group-settings activity: injectMembers takes one presenter from
 * its provider and hands it to the static setter, which writes it straight into the activity's
 * field.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceGroupSetActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class DeviceGroupSetActivity_MembersInjector implements MembersInjector<DeviceGroupSetActivity> {
  private final Provider<DeviceInfoModifyPresenter> mDeviceInfoModifyPresenterProvider;

  public DeviceGroupSetActivity_MembersInjector(
      Provider<DeviceInfoModifyPresenter> mDeviceInfoModifyPresenterProvider) {
    this.mDeviceInfoModifyPresenterProvider = mDeviceInfoModifyPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceGroupSetActivity instance) {
    injectMDeviceInfoModifyPresenter(instance, mDeviceInfoModifyPresenterProvider.get());
  }

  public static void injectMDeviceInfoModifyPresenter(DeviceGroupSetActivity instance,
      DeviceInfoModifyPresenter mDeviceInfoModifyPresenter) {
    // This is a plain field write with no checks, so whatever presenter is passed, null included,
    // is stored as it is.
    instance.mDeviceInfoModifyPresenter = mDeviceInfoModifyPresenter;
  }
}
