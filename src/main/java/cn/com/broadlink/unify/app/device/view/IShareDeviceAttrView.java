/*
 * View contract with a progress dialog for a shared device's properties: it receives the
 * endpoint-deletion result and one user's loaded info.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

public interface IShareDeviceAttrView extends IProgressDialogMvpView {

    void onDeleteEndpointResult(BaseResult result);

    void loadUserInfoComplete(BLGetUserInfoResult.UserInfo userInfo);
}
