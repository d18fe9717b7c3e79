/*
 * Puts HomeGroupDevEditFragment's three dependencies into its fields. A component builds it with
 * one provider per field; injectMembers asks each provider for a value and assigns it through the
 * matching static method. The static setters write the fields directly, so each field must stay
 * visible to this package. Each call to injectMembers asks the providers again, so whether a
 * fragment gets a shared or a new instance depends on how the provider is bound.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the three injected fields of HomeGroupDevEditFragment. They are assigned directly, so they
 * must not be private.
 */
public final class HomeGroupDevEditFragment_MembersInjector implements MembersInjector<HomeGroupDevEditFragment> {
  private final Provider<HomeEndpointListEditPresenter> mHomeEndpointListEditPresenterProvider;

  private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

  private final Provider<BLRoomDataManager> mBLRoomDataManagerProvider;

  public HomeGroupDevEditFragment_MembersInjector(
      Provider<HomeEndpointListEditPresenter> mHomeEndpointListEditPresenterProvider,
      Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
      Provider<BLRoomDataManager> mBLRoomDataManagerProvider) {
    this.mHomeEndpointListEditPresenterProvider = mHomeEndpointListEditPresenterProvider;
    this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
    this.mBLRoomDataManagerProvider = mBLRoomDataManagerProvider;
  }

  @Override
  public void injectMembers(HomeGroupDevEditFragment instance) {
    // The fields are set in this order, and every value comes from its provider's get at this
    // moment.
    injectMHomeEndpointListEditPresenter(instance, mHomeEndpointListEditPresenterProvider.get());
    injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
    injectMBLRoomDataManager(instance, mBLRoomDataManagerProvider.get());
  }

  /**
   * Static, so a single field can be set without building the whole injector.
   */
  public static void injectMHomeEndpointListEditPresenter(HomeGroupDevEditFragment instance,
      HomeEndpointListEditPresenter mHomeEndpointListEditPresenter) {
    instance.mHomeEndpointListEditPresenter = mHomeEndpointListEditPresenter;
  }

  public static void injectMBLEndpointDataManager(HomeGroupDevEditFragment instance,
      BLEndpointDataManager mBLEndpointDataManager) {
    instance.mBLEndpointDataManager = mBLEndpointDataManager;
  }

  public static void injectMBLRoomDataManager(HomeGroupDevEditFragment instance,
      BLRoomDataManager mBLRoomDataManager) {
    instance.mBLRoomDataManager = mBLRoomDataManager;
  }
}
