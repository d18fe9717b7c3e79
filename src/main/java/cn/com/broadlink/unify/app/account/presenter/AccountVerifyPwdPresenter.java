/*
 * Sends the entered password to the account service for checking on an io thread and reports to
 * the attached view on the main thread. Success hands the full result to onVerifyPwdSucc. A failed
 * or null result goes to onVerifyPwdFail, and so does a stream error, as null. The view's progress
 * dialog is fetched when the observer is built, shown on subscribe, and dismissed on completion or
 * error.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyPwdView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the current password before the phone number or email is bound or changed.
 */
public class AccountVerifyPwdPresenter extends IBasePresenter<IAccountVerifyPwdView> {

    private BLAccountService mIAccountService;

    public AccountVerifyPwdPresenter(BLAccountService accountService) {
        mIAccountService = accountService;
    }

    /**
     * 验证密码
     */
    public void checkUserPassword(String password) {
        mIAccountService
                .checkUserPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    private BLProgressDialog progressDialog;

                    {
                        // Runs in the anonymous observer's initializer, before subscribe. With no
                        // view attached the dialog stays null, and showing and dismissing are
                        // skipped.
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
                        // A result that arrives after the view has detached is dropped; the dialog
                        // is still dismissed by onComplete.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.succeed()) {
                            getMvpView().onVerifyPwdSucc(result);
                        } else {
                            getMvpView().onVerifyPwdFail(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is called by hand because RxJava does not follow onError with
                        // it; this dismisses the dialog.
                        onComplete();
                        if (isViewAttached()) {
                            getMvpView().onVerifyPwdFail(null);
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
}
