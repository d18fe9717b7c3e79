package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of a verification code request. The screens that ask for a code extend this view.
 */
public interface IAccountVerifyCodeView extends IProgressDialogMvpView {

    void onVCodeSendSucc(BLBaseResult result);

    void onVCodeSendFailed(BLBaseResult result);
}
