package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;

import f.a_2;

/**
 * Sets the single AccountInfoPresenter field of AccountDataActivity from its provider. This must
 * happen before the activity's onCreate.
 */
public final class AccountDataActivity_MembersInjector
        implements a_2<AccountDataActivity> {
    private final g.a.a_2<AccountInfoPresenter> mAccountInfoPresenterProvider;

    public AccountDataActivity_MembersInjector(g.a.a_2<AccountInfoPresenter> accountInfoPresenterProvider) {
        mAccountInfoPresenterProvider = accountInfoPresenterProvider;
    }

    public static a_2<AccountDataActivity> create(
            g.a.a_2<AccountInfoPresenter> accountInfoPresenterProvider) {
        return new AccountDataActivity_MembersInjector(accountInfoPresenterProvider);
    }

    @Override
    public void injectMembers(AccountDataActivity instance) {
        // Calls get() once per injection.
        injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
    }

    public static void injectMAccountInfoPresenter(
            AccountDataActivity instance, AccountInfoPresenter mAccountInfoPresenter) {
        instance.mAccountInfoPresenter = mAccountInfoPresenter;
    }
}
