/*
 * Injects the two presenters that AppActivateScanQRCodeActivity needs, taking one instance from
 * each provider per injectMembers call. The scan presenter goes through
 * CommonQrCodeScanActivity_MembersInjector, since its field belongs to that parent scanning
 * activity. The activation presenter is then written straight into the public field that onCreate
 * attaches to.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppActivateScanQRCodeActivity_MembersInjector implements MembersInjector<AppActivateScanQRCodeActivity> {

    private final Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider;
    private final Provider<AppActivatePresenter> mAppActivatePresenterProvider;

    public AppActivateScanQRCodeActivity_MembersInjector(Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider, Provider<AppActivatePresenter> mAppActivatePresenterProvider) {
        this.mCommonQrScanPresenterProvider = mCommonQrScanPresenterProvider;
        this.mAppActivatePresenterProvider = mAppActivatePresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<AppActivateScanQRCodeActivity> create(Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider, Provider<AppActivatePresenter> mAppActivatePresenterProvider) {
        return new AppActivateScanQRCodeActivity_MembersInjector(mCommonQrScanPresenterProvider, mAppActivatePresenterProvider);
    }

    @Override
    public void injectMembers(AppActivateScanQRCodeActivity instance) {
        CommonQrCodeScanActivity_MembersInjector.injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
        injectMAppActivatePresenter(instance, mAppActivatePresenterProvider.get());
    }


    /**
     * A direct field write, with no null check on the supplied presenter.
     */
    public static void injectMAppActivatePresenter(AppActivateScanQRCodeActivity instance, AppActivatePresenter mAppActivatePresenter) {
        instance.mAppActivatePresenter = mAppActivatePresenter;
    }
}
