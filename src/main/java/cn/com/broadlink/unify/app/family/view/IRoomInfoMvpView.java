package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Results of renaming and deleting a room. onExitRoomName: another room of the family already has
 * the new name, nothing was sent.
 */
public interface IRoomInfoMvpView extends IProgressDialogMvpView {

    void onModifyRoomNameSuccess();

    void onExitRoomName();

    void onDeleteSuccess();
}
