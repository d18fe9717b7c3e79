/*
 * Supplies AccountBoundVerifyCodeActivity with its two presenters. The injector keeps one provider
 * per presenter. injectMembers calls get() on each provider and writes the results into the
 * activity's public fields through the static inject methods, which can also be called alone to
 * set a single field. The fields must be filled before the activity's onCreate calls attachView on
 * them.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountModifyPhoneOrEmailPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBoundVerifyCodeActivity_MembersInjector
        implements MembersInjector<AccountBoundVerifyCodeActivity> {
    private final Provider<AccountModifyPhoneOrEmailPresenter> mAccountModifyPhoneOrEmailPresenterProvider;
    private final Provider<AccountSendVerifyCodePresenter> mAccountSendVerifyCodePresenterProvider;

    public AccountBoundVerifyCodeActivity_MembersInjector(Provider<AccountModifyPhoneOrEmailPresenter> accountModifyPhoneOrEmailPresenterProvider,
                                                          Provider<AccountSendVerifyCodePresenter> accountSendVerifyCodePresenterProvider) {
        mAccountModifyPhoneOrEmailPresenterProvider = accountModifyPhoneOrEmailPresenterProvider;
        mAccountSendVerifyCodePresenterProvider = accountSendVerifyCodePresenterProvider;
    }

    /**
     * Works the same as the constructor and takes the providers in the same order: the modify
     * presenter first, then the send-code presenter.
     */
    public static MembersInjector<AccountBoundVerifyCodeActivity> create(
            Provider<AccountModifyPhoneOrEmailPresenter> accountModifyPhoneOrEmailPresenterProvider,
            Provider<AccountSendVerifyCodePresenter> accountSendVerifyCodePresenterProvider) {
        return new AccountBoundVerifyCodeActivity_MembersInjector(accountModifyPhoneOrEmailPresenterProvider, accountSendVerifyCodePresenterProvider);
    }

    @Override
    public void injectMembers(AccountBoundVerifyCodeActivity instance) {
        // Each call overwrites both fields with whatever the providers return at that moment, in
        // this fixed order.
        injectMAccountModifyPhoneOrEmailPresenter(instance, mAccountModifyPhoneOrEmailPresenterProvider.get());
        injectMAccountSendVerifyCodePresenter(instance, mAccountSendVerifyCodePresenterProvider.get());
    }

    /**
     * Assigns directly with no null check, so a null from the provider reaches the activity as is.
     */
    public static void injectMAccountModifyPhoneOrEmailPresenter(
            AccountBoundVerifyCodeActivity instance,
            AccountModifyPhoneOrEmailPresenter mAccountModifyPhoneOrEmailPresenter) {
        instance.mAccountModifyPhoneOrEmailPresenter = mAccountModifyPhoneOrEmailPresenter;
    }

    public static void injectMAccountSendVerifyCodePresenter(
            AccountBoundVerifyCodeActivity instance,
            AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter) {
        instance.mAccountSendVerifyCodePresenter = mAccountSendVerifyCodePresenter;
    }
}
