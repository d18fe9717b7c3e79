/*
 * Dagger member injection for the device web page: injectMembers fills the endpoint data manager
 * and then the presenter, each taken from its own provider.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.DeviceH5Presenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the fields of DeviceH5Activity. The field it inherits from BaseH5ControlActivity is set
 * through that class's injector.
 */
public final class DeviceH5Activity_MembersInjector implements MembersInjector<DeviceH5Activity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<DeviceH5Presenter> mDeviceH5PresenterProvider;

  public DeviceH5Activity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<DeviceH5Presenter> mDeviceH5PresenterProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mDeviceH5PresenterProvider = mDeviceH5PresenterProvider;
  }

  @Override
  public void injectMembers(DeviceH5Activity instance) {
    // The base-class field is set first, through that class's static setter, matching Dagger's
    // order of superclass fields before subclass fields. The field lives in the base class, so its
    // own injector owns the write.
    BaseH5ControlActivity_MembersInjector.injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMDeviceH5Presenter(instance, mDeviceH5PresenterProvider.get());
  }

  public static void injectMDeviceH5Presenter(DeviceH5Activity instance,
      DeviceH5Presenter mDeviceH5Presenter) {
    instance.mDeviceH5Presenter = mDeviceH5Presenter;
  }
}
