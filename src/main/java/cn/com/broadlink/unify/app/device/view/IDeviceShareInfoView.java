/*
 * View contract with a progress dialog that receives one fetched user's info, and a notice when
 * adding the device succeeds.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

public interface IDeviceShareInfoView extends IProgressDialogMvpView {

    void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo userInfo);

    void addDeviceSuccess();
}
