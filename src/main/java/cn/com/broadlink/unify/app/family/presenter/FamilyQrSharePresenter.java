/*
 * Requests a family's invitation code on an IO thread and delivers it to the attached view on the
 * main thread. The view hears onStartRefreshQrCode when the request is subscribed. It then hears
 * createQrCodeSuccess with the code, or with null when the response reports failure or the request
 * errors. Every callback checks isViewAttached first, so a detached screen receives nothing.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.family.view.IFamilyQrShareMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataQrCode;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the cloud for a fresh invitation code of a family; the code itself is the QR payload.
 */
public class FamilyQrSharePresenter extends IBasePresenter<IFamilyQrShareMvpView> {

    /**
     * Source of the invitation-code request. It is set once by the constructor.
     */
    private BLFamilyDataManager mFamilyDataManager;

    public FamilyQrSharePresenter(BLFamilyDataManager familyDataManager) {
        mFamilyDataManager = familyDataManager;
    }

    /**
     * A failed request hands null to createQrCodeSuccess, which shows the retry hint.
     */
    public void refreshQrCode(String familyId) {
        mFamilyDataManager.getFamilyQrCode(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataQrCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that calls subscribe, before the IO work
                        // starts, so the view can show its loading state at once.
                        if (isViewAttached()) {
                            getMvpView().onStartRefreshQrCode();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataQrCode> result) {
                        // A response whose isSuccess is false becomes null here. That is the same
                        // value onError sends, so the view handles a single failure case.
                        String qrCode = result.isSuccess() ? result.dataInfo(DataQrCode.class).getQrcode() : null;
                        if (isViewAttached()) {
                            getMvpView().createQrCodeSuccess(qrCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().createQrCodeSuccess(null);
                        }
                    }

                    // Nothing is left to do here: onNext has already delivered the code, or
                    // onError the failure.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
