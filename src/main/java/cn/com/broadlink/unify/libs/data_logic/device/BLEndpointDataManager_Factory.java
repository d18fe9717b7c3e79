package cn.com.broadlink.unify.libs.data_logic.device;

import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;

import javax.inject.Provider;

/**
 * Provider that builds a new BLEndpointDataManager on every get(), with a service API taken from
 * the given provider each time.
 */
public final class BLEndpointDataManager_Factory implements Provider<BLEndpointDataManager> {
  private final Provider<EndpointServiceAPI> endpointServiceAPIProvider;

  public BLEndpointDataManager_Factory(Provider<EndpointServiceAPI> endpointServiceAPIProvider) {
    this.endpointServiceAPIProvider = endpointServiceAPIProvider;
  }

  @Override
  public BLEndpointDataManager get() {
    return new BLEndpointDataManager(endpointServiceAPIProvider.get());
  }

  public static BLEndpointDataManager_Factory create(
      Provider<EndpointServiceAPI> endpointServiceAPIProvider) {
    return new BLEndpointDataManager_Factory(endpointServiceAPIProvider);
  }
}
