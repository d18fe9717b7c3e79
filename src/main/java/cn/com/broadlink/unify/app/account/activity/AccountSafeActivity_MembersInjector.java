/*
 * A Dagger members injector for AccountSafeActivity. It stores a presenter provider, and each
 * injectMembers call takes one presenter from it and assigns it directly to the activity's
 * presenter field.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSafeActivity_MembersInjector implements MembersInjector<AccountSafeActivity> {
    private final Provider<AccountInfoPresenter> mAccountInfoPresenterProvider;

    public AccountSafeActivity_MembersInjector(Provider<AccountInfoPresenter> mAccountInfoPresenterProvider) {
        this.mAccountInfoPresenterProvider = mAccountInfoPresenterProvider;
    }

    public static MembersInjector<AccountSafeActivity> create(Provider<AccountInfoPresenter> mAccountInfoPresenterProvider) {
        return new AccountSafeActivity_MembersInjector(mAccountInfoPresenterProvider);
    }

    @Override
    public void injectMembers(AccountSafeActivity instance) {
        // Calls get once per injection. Whether the presenter is new or shared depends on the
        // provider's scope.
        injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
    }

    public static void injectMAccountInfoPresenter(AccountSafeActivity instance, AccountInfoPresenter mAccountInfoPresenter) {
        // A direct field write, so the activity's field must stay accessible from this package.
        instance.mAccountInfoPresenter = mAccountInfoPresenter;
    }
}
