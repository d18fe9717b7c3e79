/*
 * Gives FamilyQrCodeShareActivity its FamilyQrSharePresenter through dagger's MembersInjector
 * contract. Each injectMembers call takes one presenter from the stored Provider and hands it to
 * the static setter, which assigns the activity's field directly.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyQrSharePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyQrCodeShareActivity_MembersInjector implements MembersInjector<FamilyQrCodeShareActivity> {
  private final Provider<FamilyQrSharePresenter> mFamilyQrSharePresenterProvider;

  public FamilyQrCodeShareActivity_MembersInjector(
      Provider<FamilyQrSharePresenter> mFamilyQrSharePresenterProvider) {
    this.mFamilyQrSharePresenterProvider = mFamilyQrSharePresenterProvider;
  }

  public static MembersInjector<FamilyQrCodeShareActivity> create(
      Provider<FamilyQrSharePresenter> mFamilyQrSharePresenterProvider) {
    return new FamilyQrCodeShareActivity_MembersInjector(mFamilyQrSharePresenterProvider);
  }

  @Override
  public void injectMembers(FamilyQrCodeShareActivity instance) {
    injectMFamilyQrSharePresenter(instance, mFamilyQrSharePresenterProvider.get());
  }

  public static void injectMFamilyQrSharePresenter(FamilyQrCodeShareActivity instance,
      FamilyQrSharePresenter mFamilyQrSharePresenter) {
    // This direct assignment compiles only because the activity declares mFamilyQrSharePresenter
    // public.
    instance.mFamilyQrSharePresenter = mFamilyQrSharePresenter;
  }
}
