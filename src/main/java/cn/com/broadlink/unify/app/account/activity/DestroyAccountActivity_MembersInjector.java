/*
 * Sets the deletion activity's presenter, family data manager and account service through a dagger
 * MembersInjector. Each injectMembers call takes one object from each of the three providers and
 * assigns it to the matching public field. The activity relies on these fields being set by
 * AndroidInjection.inject before it attaches to the presenter. It relies on them again in
 * toLoginActivity, which clears family data and logs out. Each static inject method assigns one
 * field, so a single dependency can be set without a provider.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DestroyAccountActivity_MembersInjector implements MembersInjector<DestroyAccountActivity> {
  private final Provider<DestoryAccountPresenter> mDestoryAccountPresenterProvider;

  private final Provider<BLFamilyDataManager> mFamilyDataManagerProvider;

  private final Provider<BLAccountService> mIAccountServiceProvider;

  /**
   * The providers are kept and read on every injection rather than once at construction.
   */
  public DestroyAccountActivity_MembersInjector(
      Provider<DestoryAccountPresenter> mDestoryAccountPresenterProvider,
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider,
      Provider<BLAccountService> mIAccountServiceProvider) {
    this.mDestoryAccountPresenterProvider = mDestoryAccountPresenterProvider;
    this.mFamilyDataManagerProvider = mFamilyDataManagerProvider;
    this.mIAccountServiceProvider = mIAccountServiceProvider;
  }

  public static MembersInjector<DestroyAccountActivity> create(
      Provider<DestoryAccountPresenter> mDestoryAccountPresenterProvider,
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider,
      Provider<BLAccountService> mIAccountServiceProvider) {
    return new DestroyAccountActivity_MembersInjector(mDestoryAccountPresenterProvider, mFamilyDataManagerProvider, mIAccountServiceProvider);
  }

  @Override
  public void injectMembers(DestroyAccountActivity instance) {
    // The presenter is assigned first, but all three fields are set before injectMembers returns.
    injectMDestoryAccountPresenter(instance, mDestoryAccountPresenterProvider.get());
    injectMFamilyDataManager(instance, mFamilyDataManagerProvider.get());
    injectMIAccountService(instance, mIAccountServiceProvider.get());
  }

  public static void injectMDestoryAccountPresenter(DestroyAccountActivity instance,
      DestoryAccountPresenter mDestoryAccountPresenter) {
    instance.mDestoryAccountPresenter = mDestoryAccountPresenter;
  }

  public static void injectMFamilyDataManager(DestroyAccountActivity instance,
      BLFamilyDataManager mFamilyDataManager) {
    instance.mFamilyDataManager = mFamilyDataManager;
  }

  /**
   * Sets the account service used by toLoginActivity to log out.
   */
  public static void injectMIAccountService(DestroyAccountActivity instance,
      BLAccountService mIAccountService) {
    instance.mIAccountService = mIAccountService;
  }
}
