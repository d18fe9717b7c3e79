/*
 * Dependency-free provider for BlueFindDeviceListPresenter. create returns one shared factory,
 * while get and newBlueFindDeviceListPresenter each build a new presenter.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class BlueFindDeviceListPresenter_Factory implements Provider<BlueFindDeviceListPresenter> {
  private static final BlueFindDeviceListPresenter_Factory INSTANCE = new BlueFindDeviceListPresenter_Factory();

  public static BlueFindDeviceListPresenter_Factory create() {
    return INSTANCE;
  }

  public static BlueFindDeviceListPresenter newBlueFindDeviceListPresenter() {
    return new BlueFindDeviceListPresenter();
  }

  @Override
  public BlueFindDeviceListPresenter get() {
    return new BlueFindDeviceListPresenter();
  }
}
