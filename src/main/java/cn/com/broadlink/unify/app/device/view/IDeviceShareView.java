/*
 * View contract for a sharing screen's user list: loaded, failed to load, empty, and one user
 * removed by id.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

public interface IDeviceShareView extends IBaseMvpView {

    void loadUserInfoSuccess(List<BLGetUserInfoResult.UserInfo> userInfoList);

    void loadUserInfoFail();

    void userInfoEmpty();

    void removeUserSuccess(String userId);
}
