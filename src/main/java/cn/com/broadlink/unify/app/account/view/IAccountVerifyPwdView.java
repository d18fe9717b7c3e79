/*
 * View callbacks of the password check; success and failure both receive the raw service result.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Password check before a security change.
 */
public interface IAccountVerifyPwdView extends IProgressDialogMvpView {

    void onVerifyPwdSucc(BLBaseResult result);

    void onVerifyPwdFail(BLBaseResult result);
}
