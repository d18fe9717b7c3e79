/*
 * Fills AddCustomRoomActivity's public mRoomAddPresenter field through Dagger's MembersInjector
 * contract. Each injectMembers call takes one presenter from the Provider given at construction
 * and hands it to the static helper, which assigns the field directly. Whether repeated calls
 * yield the same presenter depends on the Provider's scope.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCustomRoomActivity_MembersInjector implements MembersInjector<AddCustomRoomActivity> {
    private final Provider<RoomAddPresenter> mRoomAddPresenterProvider;

    public AddCustomRoomActivity_MembersInjector(Provider<RoomAddPresenter> mRoomAddPresenterProvider) {
        this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
    }

    public static MembersInjector<AddCustomRoomActivity> create(
            Provider<RoomAddPresenter> mRoomAddPresenterProvider) {
        return new AddCustomRoomActivity_MembersInjector(mRoomAddPresenterProvider);
    }

    @Override
    public void injectMembers(AddCustomRoomActivity instance) {
        injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
    }

    public static void injectMRoomAddPresenter(
            AddCustomRoomActivity instance, RoomAddPresenter mRoomAddPresenter) {
        instance.mRoomAddPresenter = mRoomAddPresenter;
    }
}
