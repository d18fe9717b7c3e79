/*
 * Builds a registration request from the form inputs, sends it through the account service on an
 * io thread and reports back on the main thread. The view's own loading indicator is shown on
 * subscribe and hidden before any result or error is reported. A wrong or expired code gets its
 * own callback; every other failure goes to onSignUpFail.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.unify.app.account.view.IAccountSignUpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers a phone or email account with its registration code. A successful registration is
 * also a login: the service stores the session.
 */
public class AccountSignUpPresenter extends IBasePresenter<IAccountSignUpView> {
    // status of a wrong or expired registration code
    private static final int ERROR_VERIFY_CODE = -1010;

    private BLAccountService mIAccountService;

    public AccountSignUpPresenter(BLAccountService accountService) {
        mIAccountService = accountService;
    }

    /**
     * 注册账号，countryCode 为 null 时按邮箱注册
     */
    public void regist(String nickname, String phoneOrEmail, String countryCode, String verifyCode, String password) {
        // All five inputs go into the parameter object as given, including a null country code.
        BLRegistParam registParam = new BLRegistParam();
        registParam.setNickname(nickname);
        registParam.setPhoneOrEmail(phoneOrEmail);
        registParam.setCountrycode(countryCode);
        registParam.setCode(verifyCode);
        registParam.setPassword(password);

        mIAccountService.regist(registParam, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLLoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // With no view attached the loading indicator is never shown, and the
                        // later callbacks also skip hiding it.
                        if (isViewAttached()) {
                            getMvpView().showLoading();
                        }
                    }

                    @Override
                    public void onNext(BLLoginResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Hidden before branching, so each of the three outcomes leaves the screen
                        // without the indicator.
                        getMvpView().hideLoading();
                        // Success passes the full login result to the view. A -1010 code calls
                        // errorVerificationCode without the result. Anything else, including a
                        // null result, reaches onSignUpFail.
                        if (result != null && result.succeed()) {
                            getMvpView().onSignUpSucc(result);
                        } else if (result != null && result.getError() == ERROR_VERIFY_CODE) {
                            getMvpView().errorVerificationCode();
                        } else {
                            getMvpView().onSignUpFail(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is reported as onSignUpFail(null) after hiding the
                        // indicator. onComplete is not called after an error, and it is empty
                        // anyway.
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().onSignUpFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
