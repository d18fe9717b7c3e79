/*
 * Dagger member injector: it fetches a DeviceAttrPresenter from its provider and writes it into
 * the activity's public field.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceAttrPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceAttrActivity. The field is assigned directly, so it must not be
 * private.
 */
public final class DeviceAttrActivity_MembersInjector implements MembersInjector<DeviceAttrActivity> {
  private final Provider<DeviceAttrPresenter> mDeviceAttrPresenterProvider;

  public DeviceAttrActivity_MembersInjector(
      Provider<DeviceAttrPresenter> mDeviceAttrPresenterProvider) {
    this.mDeviceAttrPresenterProvider = mDeviceAttrPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceAttrActivity instance) {
    // Delegates to the static helper, which can also be called on its own with an instance
    // supplied by the caller.
    injectMDeviceAttrPresenter(instance, mDeviceAttrPresenterProvider.get());
  }

  public static void injectMDeviceAttrPresenter(DeviceAttrActivity instance,
      DeviceAttrPresenter mDeviceAttrPresenter) {
    instance.mDeviceAttrPresenter = mDeviceAttrPresenter;
  }
}
