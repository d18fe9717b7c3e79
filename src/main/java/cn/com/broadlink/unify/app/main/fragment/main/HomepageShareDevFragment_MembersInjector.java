/*
 * Assigns a HomepageShareDevFragment's presenter and its two data managers from Dagger providers.
 * create and the constructor store one provider per field. injectMembers asks each provider for a
 * value in turn and hands it to a static setter, which writes the matching field on the fragment.
 * The fragment calls AndroidSupportInjection.inject in onAttach, and its onViewCreated relies on
 * these fields already being set.
 */
package cn.com.broadlink.unify.app.main.fragment.main;

import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomepageShareDevFragment_MembersInjector implements MembersInjector<HomepageShareDevFragment> {
    /**
     * Providers are stored rather than values, so each injectMembers call obtains values afresh;
     * whether these are new objects depends on the binding's scope.
     */
    private final Provider<HomeEndpointListPresenter> mHomeEndpointListEditPresenterProvider;

    private final Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider;

    private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

    public HomepageShareDevFragment_MembersInjector(
            Provider<HomeEndpointListPresenter> mHomeEndpointListEditPresenterProvider,
            Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
            Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        this.mHomeEndpointListEditPresenterProvider = mHomeEndpointListEditPresenterProvider;
        this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
        this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    }

    public static MembersInjector<HomepageShareDevFragment> create(
            Provider<HomeEndpointListPresenter> mHomeEndpointListEditPresenterProvider,
            Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider,
            Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        return new HomepageShareDevFragment_MembersInjector(mHomeEndpointListEditPresenterProvider, mBLEndpointDataManagerProvider, mRoomDataManagerProvider);
    }

    @Override
    public void injectMembers(HomepageShareDevFragment instance) {
        // The three assignments do not depend on one another, and the fragment reads none of these
        // fields until its view is created.
        injectMHomeEndpointListEditPresenter(instance, mHomeEndpointListEditPresenterProvider.get());
        injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
        injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
    }

    /**
     * Each static setter writes the field directly, which needs the field to be visible from this
     * package; in the fragment these fields are public.
     */
    public static void injectMHomeEndpointListEditPresenter(HomepageShareDevFragment instance,
            HomeEndpointListPresenter mHomeEndpointListEditPresenter) {
        instance.mHomeEndpointListEditPresenter = mHomeEndpointListEditPresenter;
    }

    public static void injectMBLEndpointDataManager(HomepageShareDevFragment instance,
            BLEndpointDataManager mBLEndpointDataManager) {
        instance.mBLEndpointDataManager = mBLEndpointDataManager;
    }

    public static void injectMRoomDataManager(HomepageShareDevFragment instance,
            BLRoomDataManager mRoomDataManager) {
        instance.mRoomDataManager = mRoomDataManager;
    }
}
