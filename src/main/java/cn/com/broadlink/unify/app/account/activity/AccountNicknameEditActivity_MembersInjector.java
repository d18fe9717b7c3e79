/*
 * Keeps one provider of BLAccountService and, on each injectMembers call, takes an instance from
 * it and hands it to the static helper, which assigns it to the activity's public field. The
 * create factory does the same as the constructor.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger member injector: writes the BLAccountService straight into the activity's field.
 */
public final class AccountNicknameEditActivity_MembersInjector implements MembersInjector<AccountNicknameEditActivity> {
  private final Provider<BLAccountService> mBLBlAccountServiceProvider;

  public AccountNicknameEditActivity_MembersInjector(Provider<BLAccountService> mBLBlAccountServiceProvider) {
    this.mBLBlAccountServiceProvider = mBLBlAccountServiceProvider;
  }

  public static MembersInjector<AccountNicknameEditActivity> create(Provider<BLAccountService> mBLBlAccountServiceProvider) {
    return new AccountNicknameEditActivity_MembersInjector(mBLBlAccountServiceProvider);
  }

  @Override
  public void injectMembers(AccountNicknameEditActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether the activity gets a
    // shared service or a new one.
    injectMBLBlAccountService(instance, mBLBlAccountServiceProvider.get());
  }

  public static void injectMBLBlAccountService(AccountNicknameEditActivity instance, BLAccountService mBLBlAccountService) {
    instance.mBLBlAccountService = mBLBlAccountService;
  }
}
