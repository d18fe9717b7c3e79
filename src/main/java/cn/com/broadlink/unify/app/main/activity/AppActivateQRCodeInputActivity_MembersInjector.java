/*
 * Injects the two presenters that AppActivateQRCodeInputActivity needs. Each provider is asked
 * once per injectMembers call. The scan presenter is assigned through
 * CommonQrInputActivity_MembersInjector, since its field belongs to that parent type. The
 * activation presenter is then written straight into the activity's own field.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppActivateQRCodeInputActivity_MembersInjector implements MembersInjector<AppActivateQRCodeInputActivity> {

    private final Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider;
    private final Provider<AppActivatePresenter> mAppActivatePresenterProvider;

    public AppActivateQRCodeInputActivity_MembersInjector(Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider, Provider<AppActivatePresenter> mAppActivatePresenterProvider) {
        this.mCommonQrScanPresenterProvider  = mCommonQrScanPresenterProvider;
        this.mAppActivatePresenterProvider  = mAppActivatePresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor, so callers can build the injector from
     * just the two providers.
     */
    public static MembersInjector<AppActivateQRCodeInputActivity> create(Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider, Provider<AppActivatePresenter> mAppActivatePresenterProvider) {
        return new AppActivateQRCodeInputActivity_MembersInjector(mCommonQrScanPresenterProvider, mAppActivatePresenterProvider);
    }

    @Override
    public void injectMembers(AppActivateQRCodeInputActivity instance) {
        CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
        injectMAppActivatePresenter(instance, mAppActivatePresenterProvider.get());
    }


    /**
     * Writes the field directly, so mAppActivatePresenter must stay visible to this package.
     */
    public static void injectMAppActivatePresenter(AppActivateQRCodeInputActivity instance, AppActivatePresenter mAppActivatePresenter) {
        instance.mAppActivatePresenter = mAppActivatePresenter;
    }
}
