/*
 * Dagger members injector for AccountLoginActivity. It stores one provider per injected field, and
 * injectMembers takes a fresh value from each provider and writes it straight into the activity's
 * public fields. The static inject methods let each field be set on its own.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountLoginActivity_MembersInjector implements MembersInjector<AccountLoginActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<AccountLoginPresenter> mAccountLoginPresenterProvider;

  public AccountLoginActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<AccountLoginPresenter> mAccountLoginPresenterProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mAccountLoginPresenterProvider = mAccountLoginPresenterProvider;
  }

  public static MembersInjector<AccountLoginActivity> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<AccountLoginPresenter> mAccountLoginPresenterProvider) {
    return new AccountLoginActivity_MembersInjector(mEndpointDataManagerProvider, mAccountLoginPresenterProvider);
  }

  @Override
  public void injectMembers(AccountLoginActivity instance) {
    // The endpoint manager is assigned before the presenter, and each get() call asks its provider
    // for a value at injection time.
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    injectMAccountLoginPresenter(instance, mAccountLoginPresenterProvider.get());
  }

  public static void injectMEndpointDataManager(
      AccountLoginActivity instance, BLEndpointDataManager mEndpointDataManager) {
    // Assigns directly, which is why the field is public on the activity.
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMAccountLoginPresenter(
      AccountLoginActivity instance, AccountLoginPresenter mAccountLoginPresenter) {
    instance.mAccountLoginPresenter = mAccountLoginPresenter;
  }
}
