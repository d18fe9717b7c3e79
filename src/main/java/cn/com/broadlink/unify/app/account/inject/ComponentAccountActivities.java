/*
 * Declares one abstract, argument-free accessor per account screen, seventeen in all, each
 * returning an activity type from the account activity package. Each activity named here also has
 * a companion class beside this one, named with this class's name plus the activity's name, which
 * declares how that activity's injector is built. The class has no fields and no method bodies, so
 * nothing here runs on its own; it only lists the set of account activities that take part in this
 * injection setup.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountDataActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSafeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;

/**
 * Abstract with no state, so an accessor can only be called through a concrete subclass that
 * supplies its body.
 */
public abstract class ComponentAccountActivities {

    /**
     * Adding a screen here means adding a matching companion class as well, since the two are
     * linked only by name.
     */
    public abstract AccountBoundEmailActivity accountBoundEmailActivity();

    public abstract AccountBoundPhoneActivity accountBoundPhoneActivity();

    public abstract AccountBoundVerifyCodeActivity accountBoundVerifyCodeActivity();

    public abstract AccountDataActivity accountDataActivity();

    public abstract AccountInfoActivity accountInfoActivity();

    public abstract AccountInputPwdVerifyActivity accountInputPwdVerifyActivity();

    public abstract AccountLoginActivity accountLoginActivity();

    public abstract AccountModifyPwdActivity accountModifyPwdActivity();

    public abstract AccountNicknameEditActivity accountNicknameEditActivity();

    public abstract AccountPasswordInputActivity accountPasswordInputActivity();

    public abstract AccountResetPasswordActivity accountResetPasswordActivity();

    public abstract AccountSafeActivity accountSafeActivity();

    public abstract AccountSignUpInputAccountActivity accountSignUpInputAccountActivity();

    public abstract DestroyAccountActivity destroyAccountActivity();

    public abstract DestroyAccountTipActivity destroyAccountTipActivity();

    public abstract DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity();

    /**
     * Last of the seventeen accessors; its companion class is
     * ComponentAccountActivities_PrivacyTermWithdrawActivity.
     */
    public abstract PrivacyTermWithdrawActivity privacyTermWithdrawActivity();
}
