/*
 * Dagger member injector: on each injectMembers call it takes a DeviceFirmwareUpdatePresenter from
 * its provider and assigns it to the activity's public field. onCreate expects the field to be set
 * before it calls attachView.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceFirmwareUpdatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceFirmwareActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class DeviceFirmwareActivity_MembersInjector implements MembersInjector<DeviceFirmwareActivity> {
  private final Provider<DeviceFirmwareUpdatePresenter> mDeviceFirmwareUpdatePresenterProvider;

  public DeviceFirmwareActivity_MembersInjector(
      Provider<DeviceFirmwareUpdatePresenter> mDeviceFirmwareUpdatePresenterProvider) {
    this.mDeviceFirmwareUpdatePresenterProvider = mDeviceFirmwareUpdatePresenterProvider;
  }

  @Override
  public void injectMembers(DeviceFirmwareActivity instance) {
    // Delegates to the static helper, which callers can also use directly with an instance they
    // already hold.
    injectMDeviceFirmwareUpdatePresenter(instance, mDeviceFirmwareUpdatePresenterProvider.get());
  }

  public static void injectMDeviceFirmwareUpdatePresenter(DeviceFirmwareActivity instance,
      DeviceFirmwareUpdatePresenter mDeviceFirmwareUpdatePresenter) {
    instance.mDeviceFirmwareUpdatePresenter = mDeviceFirmwareUpdatePresenter;
  }
}
