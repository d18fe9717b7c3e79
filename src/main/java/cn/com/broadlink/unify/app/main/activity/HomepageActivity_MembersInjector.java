/*
 * Dagger MembersInjector for HomepageActivity. It holds one Provider per injected field, and
 * injectMembers writes a value from each provider into the activity's mHomePagePresenter and
 * mEndpointDataManager. HomepageActivity.onCreate requests injection before super.onCreate, and
 * assigning the fields directly needs them to stay accessible from this package.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageActivity_MembersInjector implements MembersInjector<HomepageActivity> {
  private final Provider<HomePagePresenter> mHomePagePresenterProvider;

  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  public HomepageActivity_MembersInjector(
      Provider<HomePagePresenter> mHomePagePresenterProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    this.mHomePagePresenterProvider = mHomePagePresenterProvider;
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
  }

  public static MembersInjector<HomepageActivity> create(
      Provider<HomePagePresenter> mHomePagePresenterProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    return new HomepageActivity_MembersInjector(mHomePagePresenterProvider, mEndpointDataManagerProvider);
  }

  @Override
  public void injectMembers(HomepageActivity instance) {
    injectMHomePagePresenter(instance, mHomePagePresenterProvider.get());
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
  }

  /**
   * The static setters perform the same field assignment without needing an injector instance.
   */
  public static void injectMHomePagePresenter(HomepageActivity instance,
      HomePagePresenter mHomePagePresenter) {
    instance.mHomePagePresenter = mHomePagePresenter;
  }

  public static void injectMEndpointDataManager(HomepageActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
