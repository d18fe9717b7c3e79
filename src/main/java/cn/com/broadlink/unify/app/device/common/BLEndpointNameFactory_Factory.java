/*
 * Supplies BLEndpointNameFactory objects through the javax.inject.Provider interface. Each get
 * call asks the wrapped provider for a BLEndpointDataManager and passes it to the factory's
 * constructor.
 */
package cn.com.broadlink.unify.app.device.common;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import javax.inject.Provider;

public final class BLEndpointNameFactory_Factory implements Provider<BLEndpointNameFactory> {
  /**
   * Queried on every get call. Whether callers share one manager or receive new ones depends on
   * the provider passed in.
   */
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public BLEndpointNameFactory_Factory(Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public BLEndpointNameFactory get() {
    // Delegates to the static constructor helper, so both creation paths build the object the same
    // way.
    return newBLEndpointNameFactory(endpointDataManagerProvider.get());
  }

  public static BLEndpointNameFactory_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new BLEndpointNameFactory_Factory(endpointDataManagerProvider);
  }

  /**
   * Builds directly from a manager the caller already holds, with no provider involved.
   */
  public static BLEndpointNameFactory newBLEndpointNameFactory(BLEndpointDataManager endpointDataManager) {
    return new BLEndpointNameFactory(endpointDataManager);
  }
}
