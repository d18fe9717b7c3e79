/*
 * Dagger members injector for DeviceProbeService. Each injectMembers call takes one
 * BLEndpointDataManager from the provider and stores it in the service through the static helper,
 * which can also be called on its own.
 */
package cn.com.broadlink.unify.app.main.service;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DeviceProbeService's endpoint data manager by writing the field directly, so that field
 * must not be private.
 */
public final class DeviceProbeService_MembersInjector implements MembersInjector<DeviceProbeService> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  public DeviceProbeService_MembersInjector(Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
  }

  /**
   * Builds the injector around the provider it is given.
   */
  public static MembersInjector<DeviceProbeService> create(Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    return new DeviceProbeService_MembersInjector(mEndpointDataManagerProvider);
  }

  @Override
  public void injectMembers(DeviceProbeService instance) {
    // Calls get on every injection; whether the same instance comes back depends on the provider's
    // binding.
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
  }

  public static void injectMEndpointDataManager(DeviceProbeService instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
