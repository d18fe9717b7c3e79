/*
 * Gives DeviceShareInfoActivity its presenter by writing a DeviceShareInfoPresenter from a
 * Provider into the activity's public field. Dagger runs this during AndroidInjection.inject in
 * onCreate, which is why the field cannot be private and is only set after that call.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceShareInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceShareInfoActivity_MembersInjector implements MembersInjector<DeviceShareInfoActivity> {
  private final Provider<DeviceShareInfoPresenter> mDeviceShareInfoPresenterProvider;

  public DeviceShareInfoActivity_MembersInjector(
      Provider<DeviceShareInfoPresenter> mDeviceShareInfoPresenterProvider) {
    this.mDeviceShareInfoPresenterProvider = mDeviceShareInfoPresenterProvider;
  }

  public static MembersInjector<DeviceShareInfoActivity> create(
      Provider<DeviceShareInfoPresenter> mDeviceShareInfoPresenterProvider) {
    return new DeviceShareInfoActivity_MembersInjector(mDeviceShareInfoPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceShareInfoActivity instance) {
    // Calls the provider once per injected activity; the static method below does the actual field
    // write.
    injectMDeviceShareInfoPresenter(instance, mDeviceShareInfoPresenterProvider.get());
  }

  public static void injectMDeviceShareInfoPresenter(DeviceShareInfoActivity instance,
      DeviceShareInfoPresenter mDeviceShareInfoPresenter) {
    instance.mDeviceShareInfoPresenter = mDeviceShareInfoPresenter;
  }
}
