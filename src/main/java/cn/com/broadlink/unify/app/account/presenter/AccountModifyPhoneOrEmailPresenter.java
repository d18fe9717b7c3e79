/*
 * Each public method builds the service request and passes it to modify. modify runs the request
 * on an I/O thread and delivers its result on the main thread, showing a progress dialog while it
 * runs. A successful result goes to onBoundSuccess. A failed or null result, or an error, goes to
 * onBoundFaild. The view is reached only while it is attached.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountModifyPhoneOrEmailView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds or changes the account's phone number or email with the modify code and the verified
 * password.
 */
public class AccountModifyPhoneOrEmailPresenter extends IBasePresenter<IAccountModifyPhoneOrEmailView> {

    /**
     * Supplied through the constructor; all requests go through it.
     */
    private BLAccountService mIAccountService;

    public AccountModifyPhoneOrEmailPresenter(BLAccountService accountService) {
        mIAccountService = accountService;
    }

    /**
     * 绑定/修改手机号
     */
    public void modifyPhone(String phone, String countryCode, String verifyCode, String password) {
        modify(mIAccountService.modifyPhone(phone, countryCode, verifyCode, password));
    }

    /**
     * 绑定/修改邮箱
     */
    public void modifyEmail(String email, String verifyCode, String password) {
        modify(mIAccountService.modifyEmail(email, verifyCode, password));
    }

    private void modify(Observable<BLBaseResult> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    // Taken when the observer is built, that is, when modify is called. If no view
                    // is attached at that moment, it stays null and no dialog is shown.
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
                    public void onNext(BLBaseResult result) {
                        // A result that arrives after the view has detached is dropped. The dialog
                        // is still dismissed in onComplete.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null result is treated as a failure and is passed to onBoundFaild as
                        // null.
                        if (result != null && result.succeed()) {
                            getMvpView().onBoundSuccess(result);
                        } else {
                            getMvpView().onBoundFaild(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so the dialog is
                        // dismissed here by calling it directly.
                        onComplete();
                        if (isViewAttached()) {
                            // Null tells the view that there is no server result to show.
                            getMvpView().onBoundFaild(null);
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
