/*
 * Supplies AccountDataActivity with its AccountInfoPresenter. injectMembers calls get() on the
 * stored provider and assigns the result to the public field through the static helper. The field
 * must be set before the activity's onCreate calls attachView.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDataActivity_MembersInjector
        implements MembersInjector<AccountDataActivity> {
    private final Provider<AccountInfoPresenter> mAccountInfoPresenterProvider;

    public AccountDataActivity_MembersInjector(Provider<AccountInfoPresenter> accountInfoPresenterProvider) {
        mAccountInfoPresenterProvider = accountInfoPresenterProvider;
    }

    public static MembersInjector<AccountDataActivity> create(
            Provider<AccountInfoPresenter> accountInfoPresenterProvider) {
        return new AccountDataActivity_MembersInjector(accountInfoPresenterProvider);
    }

    @Override
    public void injectMembers(AccountDataActivity instance) {
        // Each call overwrites the field with the provider's current result.
        injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
    }

    public static void injectMAccountInfoPresenter(
            AccountDataActivity instance, AccountInfoPresenter mAccountInfoPresenter) {
        // No null check is made, so a null from the provider reaches the activity unchanged.
        instance.mAccountInfoPresenter = mAccountInfoPresenter;
    }
}
