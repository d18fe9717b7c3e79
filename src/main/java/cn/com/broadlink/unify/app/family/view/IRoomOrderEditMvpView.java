package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Told once a new room order is saved.
 */
public interface IRoomOrderEditMvpView extends IProgressDialogMvpView {

    void onEditRoomOrderSuccess();
}
