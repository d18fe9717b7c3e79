/*
 * Dagger members injector for DeviceApplianceSelectActivity. Each injectMembers call takes a value
 * from the Provider, and the provider's binding decides whether that is a new presenter or a
 * shared one.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.ProductApplianceListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of DeviceApplianceSelectActivity. The field is assigned directly, so it
 * must not be private.
 */
public final class DeviceApplianceSelectActivity_MembersInjector implements MembersInjector<DeviceApplianceSelectActivity> {
  private final Provider<ProductApplianceListPresenter> mProductApplianceListPresenterProvider;

  public DeviceApplianceSelectActivity_MembersInjector(
      Provider<ProductApplianceListPresenter> mProductApplianceListPresenterProvider) {
    this.mProductApplianceListPresenterProvider = mProductApplianceListPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceApplianceSelectActivity instance) {
    // Provider.get is called once per injection, not when the injector is built.
    injectMProductApplianceListPresenter(instance, mProductApplianceListPresenterProvider.get());
  }

  /**
   * Can be called on its own with a presenter already at hand, bypassing the provider.
   */
  public static void injectMProductApplianceListPresenter(DeviceApplianceSelectActivity instance,
      ProductApplianceListPresenter mProductApplianceListPresenter) {
    instance.mProductApplianceListPresenter = mProductApplianceListPresenter;
  }
}
