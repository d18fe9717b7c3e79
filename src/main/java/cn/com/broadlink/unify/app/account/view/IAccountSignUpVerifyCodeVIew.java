package cn.com.broadlink.unify.app.account.view;

/**
 * Sign-up account input: the account is checked before a registration code is sent.
 */
public interface IAccountSignUpVerifyCodeVIew extends IAccountVerifyCodeView {

    /**
     * The phone or email is already registered.
     */
    void accountExist();

    void showErrorTip(String tips);
}
