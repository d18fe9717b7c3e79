package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;

import f.a_2;

/**
 * Copies the presenter from its provider into RoomInfoActivity. injectMembers must run before
 * onCreate reads mRoomInfoPresenter.
 */
public final class RoomInfoActivity_MembersInjector implements a_2<RoomInfoActivity> {
    private final g.a.a_2<RoomInfoPresenter> mRoomInfoPresenterProvider;

    public RoomInfoActivity_MembersInjector(g.a.a_2<RoomInfoPresenter> mRoomInfoPresenterProvider) {
        this.mRoomInfoPresenterProvider = mRoomInfoPresenterProvider;
    }

    public static a_2<RoomInfoActivity> create(g.a.a_2<RoomInfoPresenter> mRoomInfoPresenterProvider) {
        return new RoomInfoActivity_MembersInjector(mRoomInfoPresenterProvider);
    }

    @Override
    public void injectMembers(RoomInfoActivity instance) {
        injectMRoomInfoPresenter(instance, mRoomInfoPresenterProvider.get());
    }

    public static void injectMRoomInfoPresenter(RoomInfoActivity instance, RoomInfoPresenter mRoomInfoPresenter) {
        instance.mRoomInfoPresenter = mRoomInfoPresenter;
    }
}
