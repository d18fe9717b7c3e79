/*
 * Sets FindDeviceSetNameActivity's presenter field. injectMembers asks the provider once per call
 * and assigns the result directly, and injectMPresenter does the same with a presenter the caller
 * already holds.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of FindDeviceSetNameActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class FindDeviceSetNameActivity_MembersInjector implements MembersInjector<FindDeviceSetNameActivity> {
  private final Provider<FindDeviceSetNamePresenter> mPresenterProvider;

  public FindDeviceSetNameActivity_MembersInjector(
      Provider<FindDeviceSetNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FindDeviceSetNameActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FindDeviceSetNameActivity instance,
      FindDeviceSetNamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
