/*
 * A Dagger members injector that fills AccountInfoActivity's two presenter fields from providers
 * given at construction. injectMembers takes one value from each provider per call and assigns the
 * info presenter first, then the logout presenter. The static inject methods write the activity's
 * fields directly, so they rely on those fields being non-private.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {

    private final Provider<AccountInfoPresenter>   mAccountInfoPresenterProvider;

    private final Provider<AccountLogoutPresenter> mAccountLogoutPresenterProvider;

    public AccountInfoActivity_MembersInjector(Provider<AccountInfoPresenter> accountInfoPresenterProvider,
            Provider<AccountLogoutPresenter> accountLogoutPresenterProvider) {
        mAccountInfoPresenterProvider = accountInfoPresenterProvider;
        mAccountLogoutPresenterProvider = accountLogoutPresenterProvider;
    }

    public static MembersInjector<AccountInfoActivity> create(Provider<AccountInfoPresenter> accountInfoPresenterProvider,
            Provider<AccountLogoutPresenter> accountLogoutPresenterProvider) {
        return new AccountInfoActivity_MembersInjector(accountInfoPresenterProvider,
                accountLogoutPresenterProvider);
    }

    public static void injectMAccountInfoPresenter(AccountInfoActivity instance,
            AccountInfoPresenter accountInfoPresenter) {
        instance.mAccountInfoPresenter = accountInfoPresenter;
    }

    public static void injectMAccountLogoutPresenter(AccountInfoActivity instance,
            AccountLogoutPresenter accountLogoutPresenter) {
        instance.mAccountLogoutPresenter = accountLogoutPresenter;
    }

    @Override
    public void injectMembers(AccountInfoActivity instance) {
        // Each provider's get() is called once per injection. Whether the same instance comes back
        // each time depends on the provider's scope.
        injectMAccountInfoPresenter(instance, mAccountInfoPresenterProvider.get());
        injectMAccountLogoutPresenter(instance, mAccountLogoutPresenterProvider.get());
    }

}
