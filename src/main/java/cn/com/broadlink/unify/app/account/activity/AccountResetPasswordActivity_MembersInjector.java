/*
 * A Dagger members injector for AccountResetPasswordActivity. It holds a presenter provider and,
 * on injectMembers, takes one presenter from it and writes it straight into the activity's field.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountResetPasswordActivity_MembersInjector implements MembersInjector<AccountResetPasswordActivity> {
    private final Provider<AccountSendVerifyCodePresenter>
            mAccountSendVerifyCodePresenterProvider;

    public AccountResetPasswordActivity_MembersInjector(
            Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
        this.mAccountSendVerifyCodePresenterProvider = mAccountSendVerifyCodePresenterProvider;
    }

    public static MembersInjector<AccountResetPasswordActivity> create(
            Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider) {
        return new AccountResetPasswordActivity_MembersInjector(mAccountSendVerifyCodePresenterProvider);
    }

    @Override
    public void injectMembers(AccountResetPasswordActivity instance) {
        // Calls get once per injection. Whether that gives a new or shared presenter depends on
        // how the provider is scoped.
        injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
    }

    public static void injectMAccountSendVerifyCodePresenter(
            AccountResetPasswordActivity instance,
            AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
        // Assigns the field directly, so the field must stay visible to this class in the same
        // package.
        instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
    }
}
