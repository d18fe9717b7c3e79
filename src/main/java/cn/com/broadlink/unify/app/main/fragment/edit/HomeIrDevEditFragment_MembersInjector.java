/*
 * Supplies HomeIrDevEditFragment with its endpoint data manager and IR device presenter.
 * injectMembers reads each provider once, and the two static helpers write the values into the
 * fragment's public fields.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import cn.com.broadlink.unify.app.main.presenter.HomepageIrDevPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the two injected fields of HomeIrDevEditFragment. They are assigned directly, so they must
 * not be private.
 */
public final class HomeIrDevEditFragment_MembersInjector implements MembersInjector<HomeIrDevEditFragment> {
  /**
   * Source of the endpoint data manager, read once per injectMembers call.
   */
  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  /**
   * Source of the IR device presenter, read once per injectMembers call.
   */
  private final Provider<HomepageIrDevPresenter> mHomepageIrDevPresenterProvider;

  public HomeIrDevEditFragment_MembersInjector(
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<HomepageIrDevPresenter> mHomepageIrDevPresenterProvider) {
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
    this.mHomepageIrDevPresenterProvider = mHomepageIrDevPresenterProvider;
  }

  @Override
  public void injectMembers(HomeIrDevEditFragment instance) {
    // The manager is set first and the presenter second; neither write reads the other field, so
    // the order carries no dependency. Both are done by the time the fragment's onAttach returns.
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
    injectMHomepageIrDevPresenter(instance, mHomepageIrDevPresenterProvider.get());
  }

  public static void injectMBLEndpointDataManager(HomeIrDevEditFragment instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }

  public static void injectMHomepageIrDevPresenter(HomeIrDevEditFragment instance,
      HomepageIrDevPresenter mHomepageIrDevPresenter) {
    instance.mHomepageIrDevPresenter = mHomepageIrDevPresenter;
  }
}
