package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;

import f.a_2;

/**
 * Fills the public mAccountInfoPresenter from the provider. onCreate uses it unguarded, so this
 * assignment has to happen before onCreate's calls.
 */
public final class AccountSafeActivity_MembersInjector implements a_2<AccountSafeActivity> {
    private final g.a.a_2<AccountInfoPresenter> mAccountInfoPresenterProvider;

    public AccountSafeActivity_MembersInjector(g.a.a_2<AccountInfoPresenter> mAccountInfoPresenterProvider) {
        this.mAccountInfoPresenterProvider = mAccountInfoPresenterProvider;
    }

    public static a_2<AccountSafeActivity> create(g.a.a_2<AccountInfoPresenter> mAccountInfoPresenterProvider) {
        return new AccountSafeActivity_MembersInjector(mAccountInfoPresenterProvider);
    }

    @Override
    public void injectMembers(AccountSafeActivity instance) {
        // Gets a presenter from the provider on every injection; nothing is cached here.
        injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
    }

    public static void injectMAccountInfoPresenter(AccountSafeActivity instance, AccountInfoPresenter mAccountInfoPresenter) {
        instance.mAccountInfoPresenter = mAccountInfoPresenter;
    }
}
