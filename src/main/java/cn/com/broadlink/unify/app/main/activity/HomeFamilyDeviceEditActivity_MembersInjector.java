/*
 * Injects HomeFamilyDeviceEditActivity's presenter. injectMembers asks the stored provider for a
 * HomePageDeviceEditPresenter and hands it to the static injectMHomePagePresenter, which writes
 * the field. Whether each injection gets a new presenter depends on how the provider is bound.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of HomeFamilyDeviceEditActivity. The field is assigned directly, so it
 * must not be private.
 */
public final class HomeFamilyDeviceEditActivity_MembersInjector implements MembersInjector<HomeFamilyDeviceEditActivity> {
  private final Provider<HomePageDeviceEditPresenter> mHomePagePresenterProvider;

  public HomeFamilyDeviceEditActivity_MembersInjector(
      Provider<HomePageDeviceEditPresenter> mHomePagePresenterProvider) {
    this.mHomePagePresenterProvider = mHomePagePresenterProvider;
  }

  @Override
  public void injectMembers(HomeFamilyDeviceEditActivity instance) {
    // The provider is queried on every injection, not when the injector is built.
    injectMHomePagePresenter(instance, mHomePagePresenterProvider.get());
  }

  public static void injectMHomePagePresenter(HomeFamilyDeviceEditActivity instance,
      HomePageDeviceEditPresenter mHomePagePresenter) {
    instance.mHomePagePresenter = mHomePagePresenter;
  }
}
