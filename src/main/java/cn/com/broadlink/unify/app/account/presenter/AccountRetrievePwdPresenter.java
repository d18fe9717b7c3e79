/*
 * Resets a forgotten password with a verification code, and in a second call from the view logs in
 * with the new password and loads the family list. retrievePassword reports success together with
 * the account and new password, which are exactly the inputs loginIn takes. On success loginIn
 * leaves the caller's progress dialog open and passes it to the inner FamilyListLoadHelper. That
 * helper's callbacks then send the view to the main screen or to family creation. Every request
 * runs on an io thread and its result is handled on the main thread.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.view.IAccountRetrievePwdView;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyListLoadHelper;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Sets a new password with the retrieve code, then logs in with it and loads the families, like
 * the login screen.
 */
public class AccountRetrievePwdPresenter extends IBasePresenter<IAccountRetrievePwdView> {

    private BLAccountService mIAccountService;

    /**
     * An inner helper built once in the constructor around the family data manager. Its callbacks
     * reach this presenter's view.
     */
    private FamilyListLoadHelper mFamilyDataLoadingHelper;

    public AccountRetrievePwdPresenter(BLAccountService accountService, BLFamilyDataManager familyDataManager) {
        mIAccountService = accountService;
        mFamilyDataLoadingHelper = new FamilyListLoadHelper(familyDataManager);
    }

    /**
     * 重置密码
     */
    public void retrievePassword(final String phoneOrEmail, String verifyCode, final String newPassword) {
        mIAccountService
                .retrievePassword(phoneOrEmail, verifyCode, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    private BLProgressDialog progressDialog;

                    {
                        // Fetched when the observer is built, before subscribe. It is null when no
                        // view is attached, and each dialog step then does nothing.
                        if (isViewAttached()) {
                            progressDialog = getMvpView().progressDialog();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.succeed()) {
                            getMvpView().onRetrievePwdSucc(phoneOrEmail, newPassword);
                        } else {
                            getMvpView().onRetrievePwdFail(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not follow onError with onComplete, so onComplete is invoked
                        // here to dismiss the dialog; the view then gets a null failure result.
                        onComplete();
                        if (isViewAttached()) {
                            getMvpView().onRetrievePwdFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 用新密码登录，成功后加载家庭列表；对话框交给家庭加载继续显示
     */
    public void loginIn(String account, String password, final BLProgressDialog progressDialog) {
        mIAccountService
                .login(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLLoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLLoginResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.succeed()) {
                            // On success the dialog is dismissed neither here nor in onComplete;
                            // it is passed on, still showing, to the family load.
                            mFamilyDataLoadingHelper.loadFamilyDataList(progressDialog);
                        } else {
                            // A failed login ends the flow here, so the dialog is closed before
                            // the message for the result's error is shown. A null result is passed
                            // on as it is.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            BLHttpErrCodeMsgUtils.errorMsgShow(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The null is typed as BLBaseResult so the call resolves for that
                        // parameter type; any stream error shows the message for a missing result.
                        BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                    }

                    // Left empty because the dialog is closed on the failure paths and, after
                    // success, by the family load.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Non-static, so isViewAttached and getMvpView refer to the enclosing presenter's view.
     */
    public class FamilyListLoadHelper extends AFamilyListLoadHelper {

        public FamilyListLoadHelper(BLFamilyDataManager familyDataManager) {
            super(familyDataManager);
        }

        /**
         * Receives the downloaded families. A null list counts as a network failure and shows a
         * toast, while any non-null list, even an empty one, opens the main screen. Nothing
         * happens once the view is gone.
         */
        @Override
        public void familyDataListDownLoad(List<BLFamilyInfo> familyList) {
            if (!isViewAttached()) {
                return;
            }
            if (familyList != null) {
                getMvpView().toMainActivity();
            } else {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
            }
        }

        /**
         * Forwards the helper's request to open family creation to the view, only if one is still
         * attached.
         */
        @Override
        public void toCreateFamilyActivity() {
            if (isViewAttached()) {
                getMvpView().toCreateFamilyActivity();
            }
        }
    }
}
