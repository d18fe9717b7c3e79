/*
 * Dagger factory for HomeGroupEditPresenter. Each get() pulls a BLEndpointDataManager from the
 * provider and builds a new presenter. The static create wraps a provider, and
 * newHomeGroupEditPresenter builds a presenter directly from an existing manager.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeGroupEditPresenter_Factory implements Factory<HomeGroupEditPresenter> {
  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public HomeGroupEditPresenter_Factory(
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public HomeGroupEditPresenter get() {
    // A new presenter on every call; any reuse comes from the provider's own scoping.
    return new HomeGroupEditPresenter(endpointDataManagerProvider.get());
  }

  public static HomeGroupEditPresenter_Factory create(
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new HomeGroupEditPresenter_Factory(endpointDataManagerProvider);
  }

  public static HomeGroupEditPresenter newHomeGroupEditPresenter(
      BLEndpointDataManager endpointDataManager) {
    return new HomeGroupEditPresenter(endpointDataManager);
  }
}
