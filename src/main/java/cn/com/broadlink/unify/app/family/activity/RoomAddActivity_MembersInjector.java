/*
 * Sets the presenter and the room data manager on a RoomAddActivity from two Providers, following
 * Dagger's MembersInjector contract. injectMembers asks each provider for a value and assigns it
 * straight into the activity's public fields, presenter first.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomAddActivity_MembersInjector implements MembersInjector<RoomAddActivity> {
    private final Provider<RoomAddPresenter> mRoomAddPresenterProvider;
    private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

    public RoomAddActivity_MembersInjector(Provider<RoomAddPresenter> mRoomAddPresenterProvider, Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
        this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    }

    public static MembersInjector<RoomAddActivity> create(Provider<RoomAddPresenter> mRoomAddPresenterProvider, Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        return new RoomAddActivity_MembersInjector(mRoomAddPresenterProvider, mRoomDataManagerProvider);
    }

    /**
     * Both fields are assigned on every call; if the presenter provider throws, the data manager
     * field is left unset.
     */
    @Override public void injectMembers(RoomAddActivity instance) {
        injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
        injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
    }

    /**
     * Static setter for one field that stores the value as given, with no provider involved.
     */
    public static void injectMRoomAddPresenter(RoomAddActivity instance, RoomAddPresenter mRoomAddPresenter) {
        instance.mRoomAddPresenter = mRoomAddPresenter;
    }

    public static void injectMRoomDataManager(RoomAddActivity instance, BLRoomDataManager mRoomDataManager) {
        instance.mRoomDataManager = mRoomDataManager;
    }
}
