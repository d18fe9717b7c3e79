package cn.com.broadlink.unify.app.account.view;

/**
 * Forgotten password: a retrieve code is sent only to an existing account.
 */
public interface IAccountResetPwdView extends IAccountVerifyCodeView {

    void noAccountExists();
}
