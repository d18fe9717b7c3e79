package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Changing the password with the old one.
 */
public interface IAccountModifyPwdView extends IProgressDialogMvpView {

    void onModifyPwdSucc();

    void onModifyPwdFail(BLBaseResult result);
}
