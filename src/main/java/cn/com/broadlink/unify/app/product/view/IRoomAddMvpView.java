/*
 * Callbacks for adding a room: a duplicate-name signal, the server result of the add request, and
 * a progress dialog that the view supplies for that request.
 */
package cn.com.broadlink.unify.app.product.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;

public interface IRoomAddMvpView extends IBaseMvpView {

    /**
     * The family already has a room of this name.
     */
    void onExitRoomName();

    BLProgressDialog addRoomProgressDialog();

    void onAddRoomResult(BaseDataResult<DataEditRoom> result);
}
