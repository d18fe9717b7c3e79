/*
 * Dagger member injection for the serial-number page: injectMembers fetches a
 * DeviceInfoModifyPresenter and stores it through the static setter into mDeviceAttrPresenter.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceSNInputActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class DeviceSNInputActivity_MembersInjector implements MembersInjector<DeviceSNInputActivity> {
  private final Provider<DeviceInfoModifyPresenter> mDeviceAttrPresenterProvider;

  public DeviceSNInputActivity_MembersInjector(
      Provider<DeviceInfoModifyPresenter> mDeviceAttrPresenterProvider) {
    this.mDeviceAttrPresenterProvider = mDeviceAttrPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceSNInputActivity instance) {
    injectMDeviceAttrPresenter(instance, mDeviceAttrPresenterProvider.get());
  }

  public static void injectMDeviceAttrPresenter(DeviceSNInputActivity instance,
      DeviceInfoModifyPresenter mDeviceAttrPresenter) {
    // This is a plain write, so the field keeps whatever presenter it is given, null included.
    instance.mDeviceAttrPresenter = mDeviceAttrPresenter;
  }
}
