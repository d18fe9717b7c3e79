/*
 * Sets the presenter and the room data manager on a RoomAddRecommendActivity from two Providers,
 * following Dagger's MembersInjector contract. Providers are held from construction or from
 * create, and injectMembers asks each for a value and writes it into the activity's public fields.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomAddRecommendActivity_MembersInjector implements MembersInjector<RoomAddRecommendActivity> {
    private final Provider<RoomAddPresenter> mRoomAddPresenterProvider;
    private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

    public RoomAddRecommendActivity_MembersInjector(Provider<RoomAddPresenter> mRoomAddPresenterProvider, Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
        this.mRoomDataManagerProvider = mRoomDataManagerProvider;
    }

    public static MembersInjector<RoomAddRecommendActivity> create(Provider<RoomAddPresenter> mRoomAddPresenterProvider, Provider<BLRoomDataManager> mRoomDataManagerProvider) {
        return new RoomAddRecommendActivity_MembersInjector(mRoomAddPresenterProvider, mRoomDataManagerProvider);
    }

    /**
     * Assigns the presenter first, then the data manager; if the first provider throws, the second
     * field is left unset.
     */
    @Override public void injectMembers(RoomAddRecommendActivity instance) {
        injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
        injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
    }

    /**
     * Static setter for one field that stores the value as given, so a caller can set it without
     * holding providers.
     */
    public static void injectMRoomAddPresenter(RoomAddRecommendActivity instance, RoomAddPresenter mRoomAddPresenter) {
        instance.mRoomAddPresenter = mRoomAddPresenter;
    }

    public static void injectMRoomDataManager(RoomAddRecommendActivity instance, BLRoomDataManager mRoomDataManager) {
        instance.mRoomDataManager = mRoomDataManager;
    }
}
