/*
 * Handles joining a family by invitation code in two flows. queryFamilyInfo fetches the family for
 * the code and passes it, or null, to the view. When a family is found, it starts a separate
 * request for the administrator's account info, whose failures are dropped. joinFamily sends the
 * join request and, on success, fetches the family list before emitting the new family's id, so
 * onJoinSuccess follows that list request. Both flows show the view's progress dialog through
 * ProgressObserver.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IFamilyJoinInfoMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataCreatFamily;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

/**
 * Looks up the family an invitation code leads to, with its administrator, and joins it.
 */
public class FamilyJoinInfoPresenter extends IBasePresenter<IFamilyJoinInfoMvpView> {

    private BLAccountService    mAccountService;

    private BLFamilyDataManager mFamilyDataManager;

    public FamilyJoinInfoPresenter(BLAccountService accountService, BLFamilyDataManager familyDataManager) {
        mAccountService = accountService;
        mFamilyDataManager = familyDataManager;
    }

    /**
     * onFamilyInfo gets null when the code is unknown or the request fails; on success the
     * administrator's info follows through onAdminInfo.
     */
    public void queryFamilyInfo(String qrCode) {
        // Runs on an io thread; results and callbacks arrive on the main thread.
        mFamilyDataManager.getFamilyInfoByQrCode(qrCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BaseDataResult<BLFamilyInfo>>() {
                    @Override
                    public void onNext(BaseDataResult<BLFamilyInfo> result) {
                        // dataInfo is read only on success. Otherwise familyInfo stays null and no
                        // admin lookup starts.
                        BLFamilyInfo familyInfo = result.isSuccess() ? result.dataInfo(BLFamilyInfo.class) : null;
                        if (isViewAttached()) {
                            // The view is told first. The admin info comes later through its own
                            // request, without a progress dialog.
                            getMvpView().onFamilyInfo(familyInfo);
                        }
                        if (familyInfo != null) {
                            loadAdminInfo(familyInfo.getMaster());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError dismisses the dialog before the view gets null.
                        super.onError(e);
                        if (isViewAttached()) {
                            getMvpView().onFamilyInfo(null);
                        }
                    }
                });
    }

    private void loadAdminInfo(String userId) {
        // Sends one id. Only the first info of a successful, non-empty reply reaches onAdminInfo,
        // and errors are dropped.
        mAccountService.getUserInfo(Collections.singletonList(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLGetUserInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BLGetUserInfoResult result) {
                        if (result.succeed() && !result.getInfo().isEmpty() && isViewAttached()) {
                            getMvpView().onAdminInfo(result.getInfo().get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Joins, then downloads the family list so the joined family is stored before onJoinSuccess.
     */
    public void joinFamily(String qrCode) {
        mFamilyDataManager.joinFamilyByQrCode(qrCode)
                .concatMap(new Function<BaseDataResult<DataCreatFamily>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseDataResult<DataCreatFamily> result) {
                        if (!result.isSuccess()) {
                            // A failed join emits nothing and completes, so onJoinSuccess is not
                            // called and only the dialog is dismissed.
                            return Observable.empty();
                        }
                        final String familyId = result.dataInfo(DataCreatFamily.class).getFamilyId();
                        // The list result is not inspected; each emission of familyList becomes
                        // the joined family's id.
                        return mFamilyDataManager.familyList().map(new Function<BaseDataResult<DataFamilyList>, String>() {
                            @Override
                            public String apply(BaseDataResult<DataFamilyList> listResult) {
                                return familyId;
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>() {
                    @Override
                    public void onNext(String familyId) {
                        if (isViewAttached()) {
                            getMvpView().onJoinSuccess(familyId);
                        }
                    }
                });
    }

    /**
     * Shared base for both flows. It takes the dialog from the view when the observer is built,
     * shows it on subscribe and dismisses it in onComplete, which onError also calls. Subclasses
     * supply onNext and may extend onError.
     */
    private abstract class ProgressObserver<T> implements Observer<T> {

        private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

        @Override
        public void onSubscribe(Disposable d) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        public void onError(Throwable e) {
            onComplete();
        }

        @Override
        public void onComplete() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
