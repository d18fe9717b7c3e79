/*
 * Resolves a code in two stages. First it asks BLFamilyDataManager for a family; if that yields no
 * family or fails, it asks BLEndpointDataManager for shared devices. joinFamily is a separate call
 * that chains the join with a reload of the family list. Each request subscribes on io and reports
 * on the main thread through a QrObserver, which shows the view's progress dialog while the
 * request is open. Each step checks that the view is still attached before touching it.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataCreatFamily;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A scanned or typed code of the general scan screen. A family invitation code asks whether to
 * join that family; joining reloads the family list and hands over the family's id. A device
 * share code that lists devices opens the share screen. Any other code is invalid.
 */
public class CommonQrScanPresenter extends IBasePresenter<CommonQrScanPresenter.IQrScanView> {

    /**
     * Both managers come from the constructor and are used for every request; the presenter keeps
     * no other state between calls.
     */
    private BLFamilyDataManager   mFamilyDataManager;
    private BLEndpointDataManager mEndpointDataManager;

    public CommonQrScanPresenter(BLFamilyDataManager familyDataManager, BLEndpointDataManager endpointDataManager) {
        mFamilyDataManager = familyDataManager;
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * Three cases lead on to dealShareQrCode: a failed result, a successful result without family
     * data, and an error. So the share lookup runs only when the family lookup gives nothing. Both
     * paths first require an attached view, so a detached view ends the chain here.
     */
    public void dealQrCode(final String code) {
        mFamilyDataManager.getFamilyInfoByQrCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrObserver<BaseDataResult<BLFamilyInfo>>() {
                    @Override
                    public void onNext(BaseDataResult<BLFamilyInfo> result) {
                        // The result is read before the attachment check. A null result counts as
                        // no family.
                        BLFamilyInfo familyInfo = result != null && result.isSuccess() ? result.dataInfo(BLFamilyInfo.class) : null;
                        if (!isViewAttached()) {
                            return;
                        }
                        if (familyInfo == null) {
                            dealShareQrCode(code);
                        } else {
                            getMvpView().onFamilyQrCode(familyInfo, code);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError dismisses this observer's dialog before the share lookup
                        // subscribes and shows its own.
                        super.onError(e);
                        if (isViewAttached()) {
                            dealShareQrCode(code);
                        }
                    }
                });
    }

    /**
     * This is the second stage and is reached only from dealQrCode; its failures end in the
     * invalid-code alert rather than in any further lookup.
     */
    private void dealShareQrCode(final String code) {
        mEndpointDataManager.shareQrCodeInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrObserver<BaseDataResult>() {
                    @Override
                    public void onNext(BaseDataResult result) {
                        // The result type is raw here, so dataInfo's value is cast to the share
                        // payload.
                        ResultGetEndpointInfoListByQrCode info = result != null && result.isSuccess()
                                ? (ResultGetEndpointInfoListByQrCode) result.dataInfo(ResultGetEndpointInfoListByQrCode.class) : null;
                        List<ResultGetEndpointInfoListByQrCode.EndpointInfo> list = info == null ? null : info.getEndpointInfoList();
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty list is rejected in the same way as a missing one, so
                        // onDeviceShareQrCode always receives at least one endpoint.
                        if (list == null || list.isEmpty()) {
                            getMvpView().showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
                        } else {
                            // The list is copied into an ArrayList because the view method takes
                            // ArrayList, not List.
                            getMvpView().onDeviceShareQrCode(code, new ArrayList<>(list));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getMvpView().showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
                        }
                    }
                });
    }

    /**
     * Joins, then reloads the family list so the new family is known before the view opens it.
     */
    public void joinFamily(String code) {
        // The one-element array lets the anonymous concatMap function hand the joined family id to
        // the observer, since a captured local cannot be reassigned from inside an anonymous
        // class.
        final String[] familyId = new String[1];
        mFamilyDataManager.joinFamilyByQrCode(code)
                .concatMap(new Function<BaseDataResult<DataCreatFamily>, ObservableSource<BaseDataResult<DataFamilyList>>>() {
                    @Override
                    public ObservableSource<BaseDataResult<DataFamilyList>> apply(BaseDataResult<DataCreatFamily> result) {
                        if (result == null || !result.isSuccess()) {
                            // A refused join becomes an error, so the list reload is skipped and
                            // the observer's onError shows the invalid-code alert. The exception
                            // message is null when the result itself is null.
                            return Observable.error(new IllegalStateException(result == null ? null : result.getMsg()));
                        }
                        // The id is stored before the reload starts and is read only in onNext,
                        // which fires after familyList emits, so the view always gets the id of
                        // this join.
                        familyId[0] = result.dataInfo(DataCreatFamily.class).getFamilyId();
                        return mFamilyDataManager.familyList();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrObserver<BaseDataResult<DataFamilyList>>() {
                    @Override
                    public void onNext(BaseDataResult<DataFamilyList> result) {
                        // The reloaded list itself is not used here; its arrival only signals that
                        // the reload has finished.
                        if (isViewAttached()) {
                            getMvpView().onJoinFamilySuccess(familyId[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This covers both a refused join and a failed reload; either way the view
                        // sees the invalid-code alert and onJoinFamilySuccess is not called.
                        super.onError(e);
                        if (isViewAttached()) {
                            getMvpView().showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
                        }
                    }
                });
    }

    /**
     * Shows the view's progress dialog from subscription to the end.
     */
    private abstract class QrObserver<T> implements Observer<T> {

        /**
         * This is set only if the view was attached when subscribing; otherwise it stays null and
         * onComplete has nothing to dismiss.
         */
        private BLProgressDialog mProgressDialog;

        @Override
        public void onSubscribe(Disposable d) {
            if (isViewAttached()) {
                mProgressDialog = getMvpView().progressDialog();
                mProgressDialog.show();
            }
        }

        @Override
        public void onError(Throwable e) {
            // RxJava ends a stream with either onError or onComplete, never both, so routing
            // errors here lets one dismissal cover both endings. Subclasses that override onError
            // must call super to keep this.
            onComplete();
        }

        @Override
        public void onComplete() {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                // The field is cleared so that any later call does nothing.
                mProgressDialog = null;
            }
        }
    }

    /**
     * The view must provide the progress dialog through IProgressDialogMvpView, plus one callback
     * for each outcome of the lookups and the join.
     */
    public interface IQrScanView extends IProgressDialogMvpView {

        void showScanQrCodeAlert(String msg);

        void onFamilyQrCode(BLFamilyInfo familyInfo, String code);

        void onJoinFamilySuccess(String familyId);

        void onDeviceShareQrCode(String code, ArrayList<ResultGetEndpointInfoListByQrCode.EndpointInfo> endpointInfoList);
    }
}
