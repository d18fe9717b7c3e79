/*
 * Fills the three injectable fields of a HomepageFragment from Dagger providers. The constructor
 * or create stores the providers. injectMembers later calls each provider once, in a fixed order,
 * and writes the result through a static helper that assigns the field directly. The public static
 * helpers can set a single field without an injector instance.
 */
package cn.com.broadlink.unify.app.main.fragment;

import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeScenePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageFragment_MembersInjector implements MembersInjector<HomepageFragment> {
  /**
   * Each get() on these providers happens per injectMembers call, so sharing across fragments
   * follows the providers' own scoping.
   */
  private final Provider<HomePagePresenter> mHomePagePresenterProvider;

  private final Provider<HomeScenePresenter> mHomeScenePresenterProvider;

  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  public HomepageFragment_MembersInjector(
      Provider<HomePagePresenter> mHomePagePresenterProvider,
      Provider<HomeScenePresenter> mHomeScenePresenterProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    this.mHomePagePresenterProvider = mHomePagePresenterProvider;
    this.mHomeScenePresenterProvider = mHomeScenePresenterProvider;
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
  }

  public static MembersInjector<HomepageFragment> create(
      Provider<HomePagePresenter> mHomePagePresenterProvider,
      Provider<HomeScenePresenter> mHomeScenePresenterProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    // Equivalent to the constructor; providers are kept unresolved until injection.
    return new HomepageFragment_MembersInjector(mHomePagePresenterProvider, mHomeScenePresenterProvider, mEndpointDataManagerProvider);
  }

  @Override
  public void injectMembers(HomepageFragment instance) {
    // Order is home page presenter, home scene presenter, endpoint data manager; an exception from
    // one provider leaves the later fields unset.
    injectMHomePagePresenter(instance, mHomePagePresenterProvider.get());
    injectMHomeScenePresenter(instance, mHomeScenePresenterProvider.get());
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
  }

  public static void injectMHomePagePresenter(HomepageFragment instance,
      HomePagePresenter mHomePagePresenter) {
    // Field access from this class needs the fragment field to be non-private within the same
    // package.
    instance.mHomePagePresenter = mHomePagePresenter;
  }

  public static void injectMHomeScenePresenter(HomepageFragment instance,
      HomeScenePresenter mHomeScenePresenter) {
    instance.mHomeScenePresenter = mHomeScenePresenter;
  }

  public static void injectMEndpointDataManager(HomepageFragment instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
