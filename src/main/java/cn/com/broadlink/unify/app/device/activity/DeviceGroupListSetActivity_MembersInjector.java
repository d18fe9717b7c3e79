/*
 * Dagger member injector: it obtains a DeviceGroupListSetPresenter from its provider and writes it
 * into the activity's public field. The activity calls attachView on that field right after
 * injection, so the field must be set first.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceGroupListSetActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class DeviceGroupListSetActivity_MembersInjector implements MembersInjector<DeviceGroupListSetActivity> {
  private final Provider<DeviceGroupListSetPresenter> mDeviceGroupListSetPresenterProvider;

  public DeviceGroupListSetActivity_MembersInjector(
      Provider<DeviceGroupListSetPresenter> mDeviceGroupListSetPresenterProvider) {
    this.mDeviceGroupListSetPresenterProvider = mDeviceGroupListSetPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceGroupListSetActivity instance) {
    // One provider call per injection, so each injected activity receives whatever instance the
    // binding yields at that moment.
    injectMDeviceGroupListSetPresenter(instance, mDeviceGroupListSetPresenterProvider.get());
  }

  public static void injectMDeviceGroupListSetPresenter(DeviceGroupListSetActivity instance,
      DeviceGroupListSetPresenter mDeviceGroupListSetPresenter) {
    instance.mDeviceGroupListSetPresenter = mDeviceGroupListSetPresenter;
  }
}
