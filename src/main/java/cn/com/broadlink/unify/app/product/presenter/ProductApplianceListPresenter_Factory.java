/*
 * Provides ProductApplianceListPresenter instances, which need no dependencies. create returns one
 * shared factory, while get and newProductApplianceListPresenter build a new presenter on every
 * call.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class ProductApplianceListPresenter_Factory implements Provider<ProductApplianceListPresenter> {
  private static final ProductApplianceListPresenter_Factory INSTANCE = new ProductApplianceListPresenter_Factory();

  @Override
  public ProductApplianceListPresenter get() {
    return new ProductApplianceListPresenter();
  }

  public static ProductApplianceListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProductApplianceListPresenter newProductApplianceListPresenter() {
    return new ProductApplianceListPresenter();
  }
}
