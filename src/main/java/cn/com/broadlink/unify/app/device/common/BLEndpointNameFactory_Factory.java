package cn.com.broadlink.unify.app.device.common;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import g.a.a_2;

/**
 * Builds a BLEndpointNameFactory on demand; the data manager is fetched from
 * endpointDataManagerProvider at each get(), not at construction.
 */
public final class BLEndpointNameFactory_Factory implements a_2<BLEndpointNameFactory> {
  private final a_2<BLEndpointDataManager> endpointDataManagerProvider;

  public BLEndpointNameFactory_Factory(a_2<BLEndpointDataManager> endpointDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public BLEndpointNameFactory get() {
    // Every call returns a fresh instance; nothing here is cached.
    return newBLEndpointNameFactory(endpointDataManagerProvider.get());
  }

  public static BLEndpointNameFactory_Factory create(
      a_2<BLEndpointDataManager> endpointDataManagerProvider) {
    return new BLEndpointNameFactory_Factory(endpointDataManagerProvider);
  }

  public static BLEndpointNameFactory newBLEndpointNameFactory(BLEndpointDataManager endpointDataManager) {
    return new BLEndpointNameFactory(endpointDataManager);
  }
}
