/*
 * Dagger members injector for RoomManagementActivity. It holds one Provider for each of the
 * activity's four injected fields: the room data manager, the endpoint data manager, the
 * order-edit presenter and the room-info presenter. injectMembers asks each provider for an
 * instance on every call and passes it to a static helper, which writes it straight into the
 * activity's public field. The activity triggers this through AndroidInjection.inject in onCreate,
 * before either presenter is attached, so every field is set before any of them is used.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomManagementActivity_MembersInjector implements MembersInjector<RoomManagementActivity> {
    private final Provider<BLRoomDataManager>      mRoomDataManagerProvider;
    private final Provider<BLEndpointDataManager>  mBLEndpointDataManagerProvider;
    private final Provider<RoomOrderEditPresenter> mRoomOrderEditPresenterProvider;
    private final Provider<RoomInfoPresenter>      mRoomInfoPresenterProvider;

    /**
     * Only stores the providers; no instance is requested until injectMembers runs.
     */
    public RoomManagementActivity_MembersInjector(Provider<BLRoomDataManager> mRoomDataManagerProvider, Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider, Provider<RoomOrderEditPresenter> mRoomOrderEditPresenterProvider, Provider<RoomInfoPresenter> mRoomInfoPresenterProvider) {

        this.mRoomDataManagerProvider = mRoomDataManagerProvider;
        this.mBLEndpointDataManagerProvider = mBLEndpointDataManagerProvider;
        this.mRoomOrderEditPresenterProvider = mRoomOrderEditPresenterProvider;
        this.mRoomInfoPresenterProvider = mRoomInfoPresenterProvider;
    }

    public static MembersInjector<RoomManagementActivity> create(Provider<BLRoomDataManager> mRoomDataManagerProvider, Provider<BLEndpointDataManager> mBLEndpointDataManagerProvider, Provider<RoomOrderEditPresenter> mRoomOrderEditPresenterProvider,
                                                     Provider<RoomInfoPresenter> mRoomInfoPresenterProvider) {
        return new RoomManagementActivity_MembersInjector(mRoomDataManagerProvider, mBLEndpointDataManagerProvider, mRoomOrderEditPresenterProvider, mRoomInfoPresenterProvider);
    }

    /**
     * Fields are assigned in this fixed order, each from a separate get() call on its provider.
     */
    @Override
    public void injectMembers(RoomManagementActivity instance) {
        injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
        injectMBLEndpointDataManager(instance, mBLEndpointDataManagerProvider.get());
        injectMRoomOrderEditPresenter(instance, mRoomOrderEditPresenterProvider.get());
        injectMRoomInfoPresenter(instance, mRoomInfoPresenterProvider.get());
    }

    /**
     * Each static helper writes the field directly, which requires the matching activity field to
     * stay non-private.
     */
    public static void injectMRoomDataManager(RoomManagementActivity instance, BLRoomDataManager mRoomDataManager) {
        instance.mRoomDataManager = mRoomDataManager;
    }

    public static void injectMBLEndpointDataManager(RoomManagementActivity instance, BLEndpointDataManager mBLEndpointDataManager) {
        instance.mBLEndpointDataManager = mBLEndpointDataManager;
    }

    public static void injectMRoomOrderEditPresenter(RoomManagementActivity instance, RoomOrderEditPresenter mRoomOrderEditPresenter) {
        instance.mRoomOrderEditPresenter = mRoomOrderEditPresenter;
    }

    public static void injectMRoomInfoPresenter(RoomManagementActivity instance, RoomInfoPresenter mRoomInfoPresenter) {
        instance.mRoomInfoPresenter = mRoomInfoPresenter;
    }
}
