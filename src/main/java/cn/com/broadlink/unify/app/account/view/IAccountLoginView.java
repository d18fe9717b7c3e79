package cn.com.broadlink.unify.app.account.view;

/**
 * Login screen: password and code login, then the main screen or family creation.
 */
public interface IAccountLoginView extends IAccountVerifyCodeView {

    /**
     * The password was wrong too often; the view offers a password reset.
     */
    void loginErrorTooManyTimes();

    void toMainActivity();

    void toCreateFamilyActivity();

    void toPrivacyTermActivity();
}
