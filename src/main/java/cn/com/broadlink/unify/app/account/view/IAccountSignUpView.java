package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Registration of a new account.
 */
public interface IAccountSignUpView extends IProgressDialogMvpView {

    void onSignUpSucc(BLLoginResult loginResult);

    void onSignUpFail(BLBaseResult result);

    /**
     * The registration code was rejected.
     */
    void errorVerificationCode();

    void showLoading();

    void hideLoading();
}
