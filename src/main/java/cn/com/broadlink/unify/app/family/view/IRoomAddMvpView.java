package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;

/**
 * Screens that add a room. onExitRoomName: the family already has a room of that name, nothing
 * was sent.
 */
public interface IRoomAddMvpView extends IBaseMvpView {

    BLProgressDialog addRoomProgressDialog();

    void onExitRoomName();

    void onAddRoomResult(BaseDataResult<DataEditRoom> result);
}
