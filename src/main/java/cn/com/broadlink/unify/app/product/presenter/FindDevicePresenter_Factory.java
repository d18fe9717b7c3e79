/*
 * Supplies FindDevicePresenter instances for dependency injection; the single factory returned by
 * create() builds a new presenter on each get().
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class FindDevicePresenter_Factory implements Provider<FindDevicePresenter> {
  private static final FindDevicePresenter_Factory INSTANCE = new FindDevicePresenter_Factory();

  @Override
  public FindDevicePresenter get() {
    return new FindDevicePresenter();
  }

  public static FindDevicePresenter_Factory create() {
    return INSTANCE;
  }

  public static FindDevicePresenter newFindDevicePresenter() {
    return new FindDevicePresenter();
  }
}
