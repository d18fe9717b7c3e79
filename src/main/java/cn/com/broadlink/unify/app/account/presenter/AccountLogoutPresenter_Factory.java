/*
 * Provides AccountLogoutPresenter instances through javax.inject.Provider. It holds one provider
 * each for BLAccountService, BLFamilyDataManager and BLEndpointDataManager. get() takes a value
 * from each and builds a new presenter, while the static create and newAccountLogoutPresenter
 * build the factory or the presenter from given parts.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import javax.inject.Provider;

public final class AccountLogoutPresenter_Factory implements Provider<AccountLogoutPresenter> {
  private final Provider<BLAccountService> iAccountServiceProvider;

  private final Provider<BLFamilyDataManager> familyDataManagerProvider;

  private final Provider<BLEndpointDataManager> endpointDataManagerProvider;

  public AccountLogoutPresenter_Factory(Provider<BLAccountService> iAccountServiceProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    this.iAccountServiceProvider = iAccountServiceProvider;
    this.familyDataManagerProvider = familyDataManagerProvider;
    this.endpointDataManagerProvider = endpointDataManagerProvider;
  }

  @Override
  public AccountLogoutPresenter get() {
    // Arguments follow the constructor's order: account service, family data manager, endpoint
    // data manager. All three types differ, so a wrong order would not compile.
    return newAccountLogoutPresenter(iAccountServiceProvider.get(), familyDataManagerProvider.get(), endpointDataManagerProvider.get());
  }

  public static AccountLogoutPresenter_Factory create(
      Provider<BLAccountService> iAccountServiceProvider,
      Provider<BLFamilyDataManager> familyDataManagerProvider,
      Provider<BLEndpointDataManager> endpointDataManagerProvider) {
    return new AccountLogoutPresenter_Factory(iAccountServiceProvider, familyDataManagerProvider, endpointDataManagerProvider);
  }

  public static AccountLogoutPresenter newAccountLogoutPresenter(
      BLAccountService iAccountService, BLFamilyDataManager familyDataManager,
      BLEndpointDataManager endpointDataManger) {
    return new AccountLogoutPresenter(iAccountService, familyDataManager, endpointDataManger);
  }
}
