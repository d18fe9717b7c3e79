/*
 * Provides AccountLoginPresenter instances through javax.inject.Provider. Each get() call takes a
 * BLFamilyDataManager and a BLAccountService from the two held providers and builds a new
 * presenter. The static create and newAccountLoginPresenter build the factory or the presenter
 * from given parts.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class AccountLoginPresenter_Factory implements Provider<AccountLoginPresenter> {
  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLAccountService> iAccountServiceProvider;

  public AccountLoginPresenter_Factory(Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLAccountService> iAccountServiceProvider) {
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.iAccountServiceProvider = iAccountServiceProvider;
  }

  @Override
  public AccountLoginPresenter get() {
    // Arguments follow the constructor's order: family data manager first, account service second.
    return newAccountLoginPresenter(familyDataManagerProvider.get(), iAccountServiceProvider.get());
  }

  public static AccountLoginPresenter_Factory create(
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLAccountService> iAccountServiceProvider) {
    return new AccountLoginPresenter_Factory(familyDataManagerProvider, iAccountServiceProvider);
  }

  public static AccountLoginPresenter newAccountLoginPresenter(
      BLFamilyDataManager familyDataManager, BLAccountService accountService) {
    return new AccountLoginPresenter(familyDataManager, accountService);
  }
}
