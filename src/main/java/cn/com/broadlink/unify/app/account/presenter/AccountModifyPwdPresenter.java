/*
 * Sends the old and new password to the account service on an io thread and reports the outcome to
 * the attached view on the main thread. The view's progress dialog is fetched when the observer is
 * built, shown on subscribe, and dismissed on completion or on error. A result that is null or not
 * succeeded goes to onModifyPwdFail, and a stream error goes there as null.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountModifyPwdView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Changes the password of the logged-in account.
 */
public class AccountModifyPwdPresenter extends IBasePresenter<IAccountModifyPwdView> {

    /**
     * Set once by the constructor; each modifyPassword call starts a new request from it.
     */
    private BLAccountService mIAccountService;

    public AccountModifyPwdPresenter(BLAccountService accountService) {
        mIAccountService = accountService;
    }

    /**
     * 修改密码
     */
    public void modifyPassword(String oldPassword, String newPassword) {
        mIAccountService
                .modifyPassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    private BLProgressDialog progressDialog;

                    {
                        // Runs in the anonymous observer's initializer, which is before subscribe,
                        // so the dialog is fetched while the request is being set up. With no view
                        // attached the dialog stays null, and every show and dismiss step is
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
                        // The view may go away while the request runs; the result is then dropped,
                        // but onComplete still dismisses the dialog.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.succeed()) {
                            getMvpView().onModifyPwdSucc();
                        } else {
                            getMvpView().onModifyPwdFail(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so it is called here to
                        // dismiss the dialog before the failure is reported.
                        onComplete();
                        if (isViewAttached()) {
                            getMvpView().onModifyPwdFail(null);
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
