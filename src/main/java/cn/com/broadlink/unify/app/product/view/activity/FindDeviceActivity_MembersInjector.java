package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDevicePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of FindDeviceActivity. The field is assigned directly, so it must not be
 * private.
 */
public final class FindDeviceActivity_MembersInjector implements MembersInjector<FindDeviceActivity> {
  private final Provider<FindDevicePresenter> mPresenterProvider;

  public FindDeviceActivity_MembersInjector(
      Provider<FindDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FindDeviceActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FindDeviceActivity instance, FindDevicePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
