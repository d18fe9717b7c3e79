/*
 * Dagger members injector that fills RoomInfoActivity's public presenter field from a Provider.
 * injectMembers asks the provider for an instance on each call and writes it into the field.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomInfoActivity_MembersInjector implements MembersInjector<RoomInfoActivity> {
    private final Provider<RoomInfoPresenter> mRoomInfoPresenterProvider;

    public RoomInfoActivity_MembersInjector(Provider<RoomInfoPresenter> mRoomInfoPresenterProvider) {
        this.mRoomInfoPresenterProvider = mRoomInfoPresenterProvider;
    }

    public static MembersInjector<RoomInfoActivity> create(Provider<RoomInfoPresenter> mRoomInfoPresenterProvider) {
        return new RoomInfoActivity_MembersInjector(mRoomInfoPresenterProvider);
    }

    @Override
    public void injectMembers(RoomInfoActivity instance) {
        injectMRoomInfoPresenter(instance, mRoomInfoPresenterProvider.get());
    }

    /**
     * Writes the field directly, so mRoomInfoPresenter must stay non-private.
     */
    public static void injectMRoomInfoPresenter(RoomInfoActivity instance, RoomInfoPresenter mRoomInfoPresenter) {
        instance.mRoomInfoPresenter = mRoomInfoPresenter;
    }
}
