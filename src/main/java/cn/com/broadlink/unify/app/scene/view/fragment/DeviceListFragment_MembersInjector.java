/*
 * Supplies a DeviceListFragment with its BLEndpointDataManager: injectMembers asks the stored
 * provider for one instance per call and writes it straight into the fragment's
 * mEndpointDataManager field, so that field must stay non-private. The static create method and
 * the static setter let callers build the injector or assign a manager without holding an
 * injector.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  public DeviceListFragment_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    return new DeviceListFragment_MembersInjector(mEndpointDataManagerProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
  }

  public static void injectMEndpointDataManager(DeviceListFragment instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
