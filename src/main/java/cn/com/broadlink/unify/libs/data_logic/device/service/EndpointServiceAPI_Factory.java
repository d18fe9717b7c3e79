package cn.com.broadlink.unify.libs.data_logic.device.service;

import javax.inject.Provider;

/**
 * Holds no state. Every get() builds a new EndpointServiceAPI instead of reusing one.
 */
public final class EndpointServiceAPI_Factory implements Provider<EndpointServiceAPI> {
  private static final EndpointServiceAPI_Factory INSTANCE = new EndpointServiceAPI_Factory();

  @Override
  public EndpointServiceAPI get() {
    return new EndpointServiceAPI();
  }

  public static EndpointServiceAPI_Factory create() {
    return INSTANCE;
  }
}
