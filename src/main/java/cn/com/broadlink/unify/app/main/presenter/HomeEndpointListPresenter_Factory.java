/*
 * Dagger factory for HomeEndpointListPresenter. Each get() pulls a BLEndpointDataManager from the
 * provider and builds a new presenter. create wraps a provider in a factory, and
 * newHomeEndpointListPresenter builds a presenter directly from an existing manager.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeEndpointListPresenter_Factory implements Factory<HomeEndpointListPresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public HomeEndpointListPresenter_Factory(
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public HomeEndpointListPresenter get() {
    // No caching here; scoping, if any, comes from the provider itself.
    return new HomeEndpointListPresenter(endpointDataManagerProvider.get());
  }

  public static HomeEndpointListPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new HomeEndpointListPresenter_Factory(endpointDataManagerProvider);
  }

  public static HomeEndpointListPresenter newHomeEndpointListPresenter(
      BLEndpointDataManager endpointDataManager) {
    return new HomeEndpointListPresenter(endpointDataManager);
  }
}
