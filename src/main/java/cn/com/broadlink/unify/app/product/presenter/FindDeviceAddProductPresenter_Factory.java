/*
 * Provider that builds FindDeviceAddProductPresenter from a BLEndpointDataManager supplied by
 * another provider; create and the constructor give equal factories.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class FindDeviceAddProductPresenter_Factory implements Provider<FindDeviceAddProductPresenter> {
  private final Provider<BLEndpointDataManager> managerProvider;

  public FindDeviceAddProductPresenter_Factory(Provider<BLEndpointDataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static FindDeviceAddProductPresenter_Factory create(
      Provider<BLEndpointDataManager> managerProvider) {
    return new FindDeviceAddProductPresenter_Factory(managerProvider);
  }

  public static FindDeviceAddProductPresenter newFindDeviceAddProductPresenter(
      BLEndpointDataManager manager) {
    return new FindDeviceAddProductPresenter(manager);
  }

  @Override
  public FindDeviceAddProductPresenter get() {
    // managerProvider is asked for a manager on every get, so whether presenters share one depends
    // on that provider's scope.
    return new FindDeviceAddProductPresenter(managerProvider.get());
  }
}
