/*
 * Supplies HomeShareDevEditFragment with its share presenter and its endpoint data manager.
 * injectMembers reads each provider once, and two static helpers assign the fragment's public
 * fields.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import cn.com.broadlink.unify.app.main.presenter.HomepageShareDevPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the two injected fields of HomeShareDevEditFragment. They are assigned directly, so they
 * must not be private.
 */
public final class HomeShareDevEditFragment_MembersInjector implements MembersInjector<HomeShareDevEditFragment> {
  /**
   * Provider of the HomepageShareDevPresenter that ends up in the fragment's
   * mHomeEndpointListEditPresenter field.
   */
  private final Provider<HomepageShareDevPresenter> mHomeEndpointListEditPresenterProvider;

  /**
   * Provider of the endpoint data manager.
   */
  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  public HomeShareDevEditFragment_MembersInjector(
      Provider<HomepageShareDevPresenter> mHomeEndpointListEditPresenterProvider,
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider) {
    this.mHomeEndpointListEditPresenterProvider = mHomeEndpointListEditPresenterProvider;
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
  }

  @Override
  public void injectMembers(HomeShareDevEditFragment instance) {
    // The presenter is set before the manager. Both are read from their providers here, during the
    // fragment's onAttach, so both are ready when onViewCreated attaches to the presenter.
    injectMHomeEndpointListEditPresenter(instance, mHomeEndpointListEditPresenterProvider.get());
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
  }

  public static void injectMHomeEndpointListEditPresenter(HomeShareDevEditFragment instance,
      HomepageShareDevPresenter mHomeEndpointListEditPresenter) {
    instance.mHomeEndpointListEditPresenter = mHomeEndpointListEditPresenter;
  }

  public static void injectMBLEndpointDataManager(HomeShareDevEditFragment instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }
}
