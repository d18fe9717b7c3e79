/*
 * View callbacks for loading and editing the account profile: user info, bound phone and email,
 * name and icon changes, and session expiry. Progress dialog handling comes from the parent view.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Account hub and profile screens.
 */
public interface IAccountInfoView extends IProgressDialogMvpView {

    /**
     * The login session is no longer valid (-1008).
     */
    void loginSessionInval();

    void onGetUserInfoSucc();

    void onGetInfoError();

    /**
     * Receives the bound phone number and email together in one result.
     */
    void onGetPhoneAndEmailSucc(BLGetUserPhoneAndEmailResult result);

    void onModifyUserNameResult(BLBaseResult result);

    void onModifyUserIconResult(BLModifyUserIconResult result);
}
