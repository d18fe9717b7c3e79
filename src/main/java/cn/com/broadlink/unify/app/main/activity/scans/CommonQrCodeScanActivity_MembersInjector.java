/*
 * Injects CommonQrCodeScanActivity's scan presenter. injectMembers asks the stored provider for a
 * CommonQrScanPresenter, and the static injectMCommonQrScanPresenter writes it into the field.
 * Because the provider is queried at each injection, every activity instance gets whatever the
 * binding supplies at that moment.
 */
package cn.com.broadlink.unify.app.main.activity.scans;

import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of CommonQrCodeScanActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class CommonQrCodeScanActivity_MembersInjector implements MembersInjector<CommonQrCodeScanActivity> {
  private final Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider;

  public CommonQrCodeScanActivity_MembersInjector(
      Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider) {
    this.mCommonQrScanPresenterProvider = mCommonQrScanPresenterProvider;
  }

  @Override
  public void injectMembers(CommonQrCodeScanActivity instance) {
    // The provider is read here, not in the constructor.
    injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
  }

  public static void injectMCommonQrScanPresenter(CommonQrCodeScanActivity instance,
      CommonQrScanPresenter mCommonQrScanPresenter) {
    instance.mCommonQrScanPresenter = mCommonQrScanPresenter;
  }
}
