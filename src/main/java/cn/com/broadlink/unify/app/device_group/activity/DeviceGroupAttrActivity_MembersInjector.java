/*
 * Dagger member injector for DeviceGroupAttrActivity: for each activity instance it takes one
 * presenter from its provider and writes it into the activity's field.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import cn.com.broadlink.unify.app.device_group.presenter.DeviceGroupAttrPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceGroupAttrActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class DeviceGroupAttrActivity_MembersInjector implements MembersInjector<DeviceGroupAttrActivity> {
  private final Provider<DeviceGroupAttrPresenter> mDevGroupAttrPresenterProvider;

  public DeviceGroupAttrActivity_MembersInjector(
      Provider<DeviceGroupAttrPresenter> mDevGroupAttrPresenterProvider) {
    this.mDevGroupAttrPresenterProvider = mDevGroupAttrPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceGroupAttrActivity instance) {
    // A fresh provider.get() runs for each injected instance; whether activities share one
    // presenter depends on the binding behind the provider.
    injectMDevGroupAttrPresenter(instance, mDevGroupAttrPresenterProvider.get());
  }

  public static void injectMDevGroupAttrPresenter(DeviceGroupAttrActivity instance,
      DeviceGroupAttrPresenter mDevGroupAttrPresenter) {
    instance.mDevGroupAttrPresenter = mDevGroupAttrPresenter;
  }
}
