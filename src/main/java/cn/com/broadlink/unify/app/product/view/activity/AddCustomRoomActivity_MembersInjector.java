package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter;

import f.a_2;

/**
 * Assigns the presenter to AddCustomRoomActivity. The field is assigned directly, so it must stay
 * non-private.
 */
public final class AddCustomRoomActivity_MembersInjector implements a_2<AddCustomRoomActivity> {
    private final g.a.a_2<RoomAddPresenter> mRoomAddPresenterProvider;

    public AddCustomRoomActivity_MembersInjector(g.a.a_2<RoomAddPresenter> mRoomAddPresenterProvider) {
        this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
    }

    public static a_2<AddCustomRoomActivity> create(
            g.a.a_2<RoomAddPresenter> mRoomAddPresenterProvider) {
        return new AddCustomRoomActivity_MembersInjector(mRoomAddPresenterProvider);
    }

    @Override
    public void injectMembers(AddCustomRoomActivity instance) {
        // Each injection call asks the provider again. Whether this gives a shared or a fresh
        // presenter depends on the provider.
        injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
    }

    public static void injectMRoomAddPresenter(
            AddCustomRoomActivity instance, RoomAddPresenter mRoomAddPresenter) {
        instance.mRoomAddPresenter = mRoomAddPresenter;
    }
}
