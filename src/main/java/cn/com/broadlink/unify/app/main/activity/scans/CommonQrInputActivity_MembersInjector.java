/*
 * Injects CommonQrInputActivity's scan presenter. injectMembers asks the stored provider for a
 * CommonQrScanPresenter and passes it to the static injectMCommonQrScanPresenter, which writes the
 * field. The provider is queried at each injection, so what the activity receives depends on how
 * the presenter is bound.
 */
package cn.com.broadlink.unify.app.main.activity.scans;

import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of CommonQrInputActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class CommonQrInputActivity_MembersInjector implements MembersInjector<CommonQrInputActivity> {
  private final Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider;

  public CommonQrInputActivity_MembersInjector(
      Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider) {
    this.mCommonQrScanPresenterProvider = mCommonQrScanPresenterProvider;
  }

  @Override
  public void injectMembers(CommonQrInputActivity instance) {
    // The provider is read here, not in the constructor.
    injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
  }

  public static void injectMCommonQrScanPresenter(CommonQrInputActivity instance,
      CommonQrScanPresenter mCommonQrScanPresenter) {
    instance.mCommonQrScanPresenter = mCommonQrScanPresenter;
  }
}
