package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import f.a_2;

/**
 * Copies a presenter from the provider into the activity's public field. Each injectMembers call
 * asks the provider again.
 */
public final class AccountResetPasswordActivity_MembersInjector implements a_2<AccountResetPasswordActivity> {
    private final g.a.a_2<AccountSendVerifyCodePresenter>
            mAccountSendVerifyCodePresenterProvider;

    public AccountResetPasswordActivity_MembersInjector(
            g.a.a_2<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
        this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
    }

    /**
     * Static factory, equivalent to calling the constructor.
     */
    public static a_2<AccountResetPasswordActivity> create(
            g.a.a_2<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
        return new AccountResetPasswordActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
    }

    @Override
    public void injectMembers(AccountResetPasswordActivity instance) {
        injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
    }

    /**
     * Plain field assignment with no null check. A null presenter here makes onCreate throw at
     * attachView.
     */
    public static void injectMAccountSendVerifyCodePresenter(
            AccountResetPasswordActivity instance,
            AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
        instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
    }
}
