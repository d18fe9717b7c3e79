/*
 * Requests verification codes through the account service and routes each reply to the view kinds
 * that can show it. Every send goes through send, which runs the request on an io thread, shows
 * and dismisses a progress dialog, and hands the outcome to showSendResult. showSendResult picks a
 * callback from the error code and from which view interface the attached view implements.
 * checkAccountExit first runs accountExist and sends a sign-up code only for an account that is
 * not found. checkVerifyCode handles deletion codes the same way but reports through
 * showCheckResult.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountResetPwdView;
import cn.com.broadlink.unify.app.account.view.IAccountSignUpVerifyCodeVIew;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView;
import cn.com.broadlink.unify.app.account.view.IDestroyAccountVerifyCodeView;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Sends the verification codes of sign-up, password reset, phone/email change and account deletion,
 * and checks a deletion code. Results go to the attached view, on the main thread.
 */
public class AccountSendVerifyCodePresenter extends IBasePresenter<IAccountVerifyCodeView> {
    /**
     * Reply code for an unknown account; only a reset-password view reacts to it specially, with
     * noAccountExists.
     */
    private static final int ERROR_NO_ACCOUNT = -1005;
    // The existence check logs in with a dummy password: a known account answers "wrong password".
    private static final int ERROR_PASSWORD   = -1006;
    /**
     * Reply code for an already registered account; only a sign-up view reacts to it specially,
     * with accountExist.
     */
    private static final int ERROR_EXISTS     = -1009;

    private BLAccountService mIAccountService;

    public AccountSendVerifyCodePresenter(BLAccountService accountService) {
        mIAccountService = accountService;
    }

    /**
     * 检查账号是否已注册，未注册则发送注册验证码。countryCode 为 null 时按邮箱处理
     */
    public void checkAccountExit(final String phoneOrEmail, final String countryCode) {
        // ExistObserver calls onResult only while a view is attached, so the view can be used
        // inside it without a new check. An error in the check is reported as a failed send.
        accountExist(phoneOrEmail).subscribe(new ExistObserver() {
            @Override
            void onResult(boolean exist) {
                // An existing account stops the flow with no code sent; a view that is not a
                // sign-up view gets no callback at all.
                if (exist) {
                    if (getMvpView() instanceof IAccountSignUpVerifyCodeVIew) {
                        ((IAccountSignUpVerifyCodeVIew) getMvpView()).accountExist();
                    }
                } else if (countryCode == null) {
                    // Email and phone use different service overloads. The dialog is fetched only
                    // now, after the existence check, which shows none itself.
                    send(mIAccountService.sendRegVCode(phoneOrEmail), progressDialog());
                } else {
                    send(mIAccountService.sendRegVCode(phoneOrEmail, countryCode), progressDialog());
                }
            }
        });
    }

    /**
     * 找回密码验证码，账号不存在时提示
     */
    public void resetPasswordVCode(String phone) {
        // No existence check is made here. An unknown account comes back as ERROR_NO_ACCOUNT, and
        // showSendResult turns that into noAccountExists on a reset view.
        send(mIAccountService.sendRetrieveVCode(phone), progressDialog());
    }

    public void sendModifyVCode(String phone, String countryCode) {
        send(mIAccountService.sendModifyVCode(phone, countryCode), progressDialog());
    }

    public void sendModifyVCode(String email) {
        send(mIAccountService.sendModifyVCode(email), progressDialog());
    }

    /**
     * 注销账号验证码，对话框由调用方提供
     */
    public void sendDestoryRegVcode(String account, BLProgressDialog progressDialog) {
        // Uses the dialog given by the caller instead of asking the view; a null dialog just means
        // none is shown.
        send(mIAccountService.sendDestoryVCode(account), progressDialog);
    }

    /**
     * 校验注销验证码
     */
    public void checkVerifyCode(final String account, final String verifyCode, final BLProgressDialog progressDialog) {
        // The service call here is synchronous, so fromCallable wraps it to run on the io thread.
        // If it returns null, RxJava 2 signals an error, and the view sees the same message as for
        // a failed check.
        Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return mIAccountService.checkVerifyCode(account, verifyCode);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult result) {
                        showCheckResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is called by hand because RxJava does not call it after
                        // onError; this dismisses the dialog before the error is shown.
                        onComplete();
                        showCheckResult(null);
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
     * Only a destroy-account code view can show this result. For any other view, or a null one
     * (instanceof is false for null), the result is dropped. A failed or null result is turned
     * into text by errorMsg and shown as an error tip.
     */
    private void showCheckResult(BLBaseResult result) {
        if (!(getMvpView() instanceof IDestroyAccountVerifyCodeView)) {
            return;
        }
        IDestroyAccountVerifyCodeView view = (IDestroyAccountVerifyCodeView) getMvpView();
        if (result != null && result.succeed()) {
            view.checkVodeSucc();
        } else {
            view.showErrorTip(BLHttpErrCodeMsgUtils.errorMsg(result));
        }
    }

    private BLProgressDialog progressDialog() {
        return isViewAttached() ? getMvpView().progressDialog() : null;
    }

    /**
     * Counts the account as found when the login-style call succeeds or answers ERROR_PASSWORD;
     * any other code, such as no account, counts as not found. The answer is delivered on the main
     * thread.
     */
    private Observable<Boolean> accountExist(final String phoneOrEmail) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BLBaseResult result = mIAccountService.accountExist(APPSettingConfig.info().getHost(), BLLet.getCompanyid(), phoneOrEmail);
                return result.succeed() || result.getError() == ERROR_PASSWORD;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shared path for every code send. The dialog is shown on subscribe and dismissed on
     * completion or error, and the outcome goes to showSendResult, as null on error.
     */
    private void send(Observable<BLBaseResult> request, final BLProgressDialog progressDialog) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult result) {
                        showSendResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        showSendResult(null);
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    private void showSendResult(BLBaseResult result) {
        if (!isViewAttached()) {
            return;
        }
        // Branches are tried in order: success, then -1005 on a reset view, then -1009 on a
        // sign-up view, then any other failure on a sign-up view as an inline tip. For example,
        // -1005 on a sign-up view falls through to the error tip. A null result on a plain
        // verify-code view reaches onVCodeSendFailed(null).
        if (result != null && result.succeed()) {
            getMvpView().onVCodeSendSucc(result);
        } else if (result != null && result.getError() == ERROR_NO_ACCOUNT && getMvpView() instanceof IAccountResetPwdView) {
            ((IAccountResetPwdView) getMvpView()).noAccountExists();
        } else if (result != null && result.getError() == ERROR_EXISTS && getMvpView() instanceof IAccountSignUpVerifyCodeVIew) {
            ((IAccountSignUpVerifyCodeVIew) getMvpView()).accountExist();
        } else if (getMvpView() instanceof IAccountSignUpVerifyCodeVIew) {
            // the sign-up pages show the error under the input
            ((IAccountSignUpVerifyCodeVIew) getMvpView()).showErrorTip(BLHttpErrCodeMsgUtils.errorMsg(result));
        } else {
            getMvpView().onVCodeSendFailed(result);
        }
    }

    /**
     * Reports whether the account exists; a failed check counts as a failed send.
     */
    private abstract class ExistObserver implements Observer<Boolean> {

        /**
         * Called on the main thread with the check's outcome, and only while a view is attached.
         */
        abstract void onResult(boolean exist);

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Boolean exist) {
            if (isViewAttached()) {
                onResult(exist);
            }
        }

        /**
         * A failed existence check goes to showSendResult as null, so the view reacts as it would
         * to a failed send. No dialog was shown for the check, so none is dismissed.
         */
        @Override
        public void onError(Throwable e) {
            showSendResult(null);
        }

        @Override
        public void onComplete() {

        }
    }
}
