/*
 * View contract for naming an added endpoint. It is told when the name already exists, whether
 * adding succeeded, the result of modifying info and the room info to show.
 */
package cn.com.broadlink.unify.app.product.view;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

public interface IFindDeviceSetNameView extends IProgressDialogMvpView {

    Context getContext();

    void endpointNameExist();

    void addSuccess(BLEndpointInfo mEndpoint);

    void addFailed();

    void modifyInfoResult(BaseResult result);

    void updateRoomInfo(BLRoomInfo mRoomInfo);
}
