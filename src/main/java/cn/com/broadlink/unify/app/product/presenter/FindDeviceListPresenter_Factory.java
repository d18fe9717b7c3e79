/*
 * Supplies FindDeviceListPresenter instances for dependency injection. The endpoint data manager
 * and the family data manager are resolved from their providers on every get(), so each call
 * yields a new presenter.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class FindDeviceListPresenter_Factory implements Provider<FindDeviceListPresenter> {
  private final Provider<BLEndpointDataManager> managerProvider;

  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  public FindDeviceListPresenter_Factory(
      Provider<BLEndpointDataManager> managerProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    this.managerProvider = managerProvider;
    this.familyDataManagerProvider = familyDataManagerProvider;
  }

  @Override
  public FindDeviceListPresenter get() {
    return new FindDeviceListPresenter(managerProvider.get(), familyDataManagerProvider.get());
  }

  /**
   * Only wraps the two providers; neither is resolved until get() is called.
   */
  public static FindDeviceListPresenter_Factory create(
      Provider<BLEndpointDataManager> managerProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider) {
    return new FindDeviceListPresenter_Factory(managerProvider, familyDataManagerProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, without any provider.
   */
  public static FindDeviceListPresenter newFindDeviceListPresenter(
      BLEndpointDataManager manager,
      BLFamilyDataManager familyDataManager) {
    return new FindDeviceListPresenter(manager, familyDataManager);
  }
}
