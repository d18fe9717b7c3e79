package cn.com.broadlink.unify.app.account.view;

/**
 * Code check before the account is deleted.
 */
public interface IDestroyAccountVerifyCodeView extends IAccountVerifyCodeView {

    void showErrorTip(String errormsg);

    /**
     * The entered code was accepted.
     */
    void checkVodeSucc();
}
