/*
 * Drives the login screens: password login, verification-code login and sending that code, through
 * BLAccountService or the BLAccount SDK. Requests run on the io scheduler and report on the main
 * thread to anonymous observers that take a progress dialog from the view. After a successful
 * login the dialog is handed to FamilyListLoadHelper, which routes family loading results to the
 * main screen or to family creation. Both login paths share mLoginErrorCount, so repeated -1006
 * errors from either one lead to loginErrorTooManyTimes.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.view.IAccountLoginView;
import cn.com.broadlink.unify.app.account.view.IAccountSignUpVerifyCodeVIew;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyListLoadHelper;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class AccountLoginPresenter extends IBasePresenter<IAccountLoginView> {
    /**
     * With a limit of 2, the first two -1006 errors each show a message and raise the count to 1
     * and then 2. The third finds the count at 2, resets it to 0 and calls loginErrorTooManyTimes.
     * Successes and other errors leave the count unchanged.
     */
    private static final int MAX_LOGIN_ERROR_TIMES = 2;
    // counts -1006 login errors; once it reaches MAX_LOGIN_ERROR_TIMES the view is told about too many errors
    private int mLoginErrorCount = 0;

    private BLAccountService mIAccountService;

    /**
     * An inner-class helper bound to this presenter, so its callbacks reach this presenter's view.
     */
    private FamilyListLoadHelper mFamilyDataLoadingHelper;

    public AccountLoginPresenter(BLFamilyDataManager familyDataManager, BLAccountService accountService) {
        mFamilyDataLoadingHelper = new FamilyListLoadHelper(familyDataManager);
        mIAccountService = accountService;
    }

    /**
     * Returns the service's local login outcome directly; no request or dialog is involved.
     */
    public boolean tryLocalLogin() {
        return mIAccountService.localLogin();
    }

    public void login(final String account, final String password) {
        // loginIn does nothing until subscribe. If no result arrives within 10000 ms, timeout
        // sends a TimeoutException to the observer's onError, which shows the generic error
        // message.
        loginIn(account, password)
                .timeout(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    /**
     * Result handling matches genObserver, including the shared -1006 counter, but the request
     * goes through the service with a country code and verification code instead of a password.
     */
    public void fastLogin(String accountCountryCode, final String account, String vCode) {
        mIAccountService
                .fastLogin(accountCountryCode, account, vCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLLoginResult>() {
                    private BLProgressDialog progressDialog;

                    {
                        if (isViewAttached()) {
                            progressDialog = getMvpView().progressDialog();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                        }
                    }


                    @Override
                    public void onNext(BLLoginResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.succeed()) {
                            // On success the dialog is not dismissed here; it is passed on so the
                            // family list load continues behind it.
                            mFamilyDataLoadingHelper.loadFamilyDataList(progressDialog);
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            // Branch order matters: the limit test runs before the increment, so
                            // the count must already be at MAX_LOGIN_ERROR_TIMES from earlier
                            // failures for the limit callback to fire.
                            if (result != null && result.getError() == -1006 && mLoginErrorCount >= MAX_LOGIN_ERROR_TIMES) {
                                mLoginErrorCount = 0;
                                getMvpView().loginErrorTooManyTimes();
                            } else {
                                if (result != null && result.getError() == -1006) {
                                    ++mLoginErrorCount;
                                }
                                if (result != null && result.getError() == -1036) {
                                    // Error -1036 gets the localized
                                    // common_error_1036_login_frequent toast instead of the
                                    // general error message.
                                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_1036_login_frequent));
                                } else {
                                    BLHttpErrCodeMsgUtils.errorMsgShow(result);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A thrown error carries no result, so null is passed to get the default
                        // error message.
                        BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发送校验码
     */
    public void sendFastLoginVCode(final String account, String countryCode, BLProgressDialog progressDialog) {
        String accountCountryRegionCode = countryCode;
        // Adds a leading plus when it is missing, so "86" becomes "+86", while "+86" and null pass
        // through unchanged.
        if (countryCode != null && !countryCode.startsWith("+")) {
            accountCountryRegionCode = "+" + countryCode;
        }
        mIAccountService
                .sendFastLoginVCode(account, accountCountryRegionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gen());
    }

    /**
     * Observer for verification-code sends: it shows the view's dialog on subscribe and dismisses
     * it on completion or error.
     */
    private Observer<BLBaseResult> gen() {
        return new Observer<BLBaseResult>() {

            private BLProgressDialog progressDialog;

            {
                progressDialog = getMvpView().progressDialog();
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
                // On success the whole result goes to onVCodeSendSucc. On failure, a view
                // implementing IAccountSignUpVerifyCodeVIew gets the text from
                // BLHttpErrCodeMsgUtils.errorMsg as an inline tip, and any other view gets
                // onVCodeSendFailed with the result.
                if (result != null && result.succeed()) {
                    getMvpView().onVCodeSendSucc(result);
                } else {
                    // Show on the view of error tip
                    if (getMvpView() instanceof IAccountSignUpVerifyCodeVIew) {
                        ((IAccountSignUpVerifyCodeVIew) getMvpView()).showErrorTip(BLHttpErrCodeMsgUtils.errorMsg(result));
                    } else {
                        getMvpView().onVCodeSendFailed(result);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error only closes the dialog; no message or failure callback reaches
                // the view.
                onComplete();
            }

            @Override
            public void onComplete() {
                // The dialog is left alone once the view is gone.
                if (!isViewAttached()) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };
    }

    /**
     * The work runs inside the callable, so on the io scheduler once subscribed. The server list
     * is read before login so that its first entry's host can be stored for this account after
     * success.
     */
    private Observable<BLLoginResult> loginIn(final String account, final String password) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() {
                List<APPServerInfo> appServerInfos = AppServiceManager.getInstance().getOrderServerList(account);
                // Takes the first server of the ordered list for this account; the list must not
                // be empty or get(0) throws.
                APPServerInfo appServerInfo = appServerInfos.get(0);

                BLLoginResult result = BLAccount.login(account, password);

                // The host and login result are saved only for a non-null, successful result whose
                // status is neither -1008 nor -1054. In every case the result is returned for the
                // observer to handle.
                if (result != null && result.getStatus() != -1008 && result.getStatus() != -1054) {
                    if (result.succeed()) {
                        APPSettingConfig.info().setAccountHost(account, appServerInfo.getHost());
                        mIAccountService.saveLoginResult(account, result);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Observer for password login. Its handling matches the fastLogin observer, except that
     * onError shows the message before dismissing the dialog.
     */
    private Observer<BLLoginResult> genObserver() {
        return new Observer<BLLoginResult>() {

            private BLProgressDialog progressDialog;

            {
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
            public void onNext(BLLoginResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.succeed()) {
                    mFamilyDataLoadingHelper.loadFamilyDataList(progressDialog);
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Same counter logic as in fastLogin: the third -1006 since the last reset
                    // triggers loginErrorTooManyTimes.
                    if (result != null && result.getError() == -1006 && mLoginErrorCount >= MAX_LOGIN_ERROR_TIMES) {
                        mLoginErrorCount = 0;
                        getMvpView().loginErrorTooManyTimes();
                    } else {
                        if (result != null && result.getError() == -1006) {
                            ++mLoginErrorCount;
                        }
                        if (result != null && result.getError() == -1036) {
                            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_1036_login_frequent));
                        } else {
                            BLHttpErrCodeMsgUtils.errorMsgShow(result);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                // Also reached when the 10000 ms timeout set in login expires.
                BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Overrides the callbacks of AFamilyListLoadHelper to send family loading results to this
     * presenter's view; being non-static lets it call isViewAttached and getMvpView.
     */
    public class FamilyListLoadHelper extends AFamilyListLoadHelper {

        public FamilyListLoadHelper(BLFamilyDataManager familyDataManager) {
            super(familyDataManager);
        }

        @Override
        public void familyDataListDownLoad(List<BLFamilyInfo> familyList) {
            if (!isViewAttached()) {
                return;
            }
            // A non-null list, even an empty one, counts as loaded and opens the main screen; null
            // shows a network-failure toast.
            if (familyList != null) {
                getMvpView().toMainActivity();
            } else {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
            }
        }

        @Override
        public void toCreateFamilyActivity() {
            if (isViewAttached()) {
                String userId = BLAccountCacheHelper.userInfo().getUserId();
                // Sets the privacy-term withdraw flag to false for the current user id before the
                // view opens family creation.
                APPSettingConfig.info().setPrivacyTermWithdraw(userId, false);
                getMvpView().toCreateFamilyActivity();
            }
        }
    }
}
