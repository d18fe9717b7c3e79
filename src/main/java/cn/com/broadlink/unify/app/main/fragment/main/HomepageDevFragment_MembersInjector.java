/*
 * Fills HomepageDevFragment's three collaborators. injectMembers reads each provider once, in the
 * order the fields are declared, and passes the results to static helpers that write the
 * fragment's public fields.
 */
package cn.com.broadlink.unify.app.main.fragment.main;

import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the three injected fields of HomepageDevFragment. They are assigned directly, so they must
 * not be private.
 */
public final class HomepageDevFragment_MembersInjector implements MembersInjector<HomepageDevFragment> {
  /**
   * Provider of the list presenter stored in mHomeEndpointListEditPresenter; the fragment attaches
   * to it in onViewCreated.
   */
  private final Provider<HomeEndpointListPresenter> mHomeEndpointListEditPresenterProvider;

  /**
   * Provider of the endpoint data manager; the fragment filters its cache for group power control
   * and passes it to the adapter.
   */
  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  /**
   * Provider of the room data manager, which the fragment passes on to the list adapter.
   */
  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  public HomepageDevFragment_MembersInjector(
      Provider<HomeEndpointListPresenter> mHomeEndpointListEditPresenterProvider,
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider) {
    this.mHomeEndpointListEditPresenterProvider = mHomeEndpointListEditPresenterProvider;
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
  }

  @Override
  public void injectMembers(HomepageDevFragment instance) {
    // Runs from the fragment's onAttach, so all three fields are set before onViewCreated builds
    // the adapter with the two managers.
    injectMHomeEndpointListEditPresenter(instance, mHomeEndpointListEditPresenterProvider.get());
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
  }

  public static void injectMHomeEndpointListEditPresenter(HomepageDevFragment instance,
      HomeEndpointListPresenter mHomeEndpointListEditPresenter) {
    instance.mHomeEndpointListEditPresenter = mHomeEndpointListEditPresenter;
  }

  public static void injectMBLEndpointDataManager(HomepageDevFragment instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }

  public static void injectMRoomDataManager(HomepageDevFragment instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }
}
