/*
 * Dagger member injection for the share-code page: one provider, one presenter, written into the
 * activity's field by a static setter that can also be called on its own.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceQrSharePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceQrCodeShareActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class DeviceQrCodeShareActivity_MembersInjector implements MembersInjector<DeviceQrCodeShareActivity> {
  private final Provider<DeviceQrSharePresenter> mDeviceQrSharePresenterProvider;

  public DeviceQrCodeShareActivity_MembersInjector(
      Provider<DeviceQrSharePresenter> mDeviceQrSharePresenterProvider) {
    this.mDeviceQrSharePresenterProvider = mDeviceQrSharePresenterProvider;
  }

  @Override
  public void injectMembers(DeviceQrCodeShareActivity instance) {
    injectMDeviceQrSharePresenter(instance, mDeviceQrSharePresenterProvider.get());
  }

  public static void injectMDeviceQrSharePresenter(DeviceQrCodeShareActivity instance,
      DeviceQrSharePresenter mDeviceQrSharePresenter) {
    // This is a direct assignment with no checks, so calling injectMembers again replaces the
    // presenter with the provider's next value.
    instance.mDeviceQrSharePresenter = mDeviceQrSharePresenter;
  }
}
