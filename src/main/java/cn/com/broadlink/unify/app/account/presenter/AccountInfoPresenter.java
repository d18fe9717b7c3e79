/*
 * Presenter for the account info screen: it loads the user's profile and phone/email binding from
 * BLAccountService, and sends nickname and icon changes to it. Each call runs the service
 * Observable on the io scheduler and delivers results on the Android main thread to an anonymous
 * Observer. That Observer checks that the view is still attached before calling it. The two
 * modifying calls take a progress dialog from the view when the observer is created, show it on
 * subscribe and dismiss it on completion or error. getUserInfo also writes the returned icon path
 * and nickname into BLAccountCacheHelper's cached user info.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountInfoView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class AccountInfoPresenter extends IBasePresenter<IAccountInfoView> {

    /**
     * Injected through the constructor; every request in this presenter goes through it.
     */
    public BLAccountService mIAccountService;

    public AccountInfoPresenter(BLAccountService iAccountService) {
        mIAccountService = iAccountService;
    }

    /**
     * @description 获取用户信息
     */
    public void getUserInfo() {
        // The service takes a list of user ids; here the list always holds one entry, the cached
        // current user's id, so only the first entry of the reply is read.
        ArrayList<String> list = new ArrayList<>();
        list.add(BLAccountCacheHelper.userInfo().getUserId());
        mIAccountService.getUserInfo(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLGetUserInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BLGetUserInfoResult blGetUserInfoResult) {
                        // Results can arrive after the screen is gone; returning here leaves the
                        // cache unchanged as well as skipping the view.
                        if (!isViewAttached()) return;

                        if(blGetUserInfoResult != null){
                            // Success needs succeed() and a non-empty info list. The cache is
                            // updated before the view is told, so onGetUserInfoSucc can read the
                            // new icon path and nickname from BLAccountCacheHelper.
                            if (blGetUserInfoResult.succeed() && blGetUserInfoResult.getInfo() != null
                                    && blGetUserInfoResult.getInfo().size() > 0) {
                                BLGetUserInfoResult.UserInfo info = blGetUserInfoResult.getInfo().get(0);
                                BLAccountCacheHelper.userInfo().setUserIconPath(info.getIcon());
                                BLAccountCacheHelper.userInfo().setUserNickName(info.getNickname());
                                getMvpView().onGetUserInfoSucc();
                            }else if(blGetUserInfoResult.getError() == -1008){
                                getMvpView().loginSessionInval();
                            }else{
                                // Calls this observer's own onError with null, so any other
                                // failure, like a null result below, ends in onGetInfoError on the
                                // view.
                                onError(null);
                            }

                        }else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onGetInfoError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @description 获取手机号和邮箱绑定状态
     */
    public void getUserPhoneAndEmail() {
        mIAccountService
                .getUserPhoneAndEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLGetUserPhoneAndEmailResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BLGetUserPhoneAndEmailResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The result is passed on without checking succeed(); the view must read
                        // its status itself.
                        getMvpView().onGetPhoneAndEmailSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error reports through onGetInfoError, the same callback
                        // getUserInfo uses.
                        if (getMvpView() != null) {
                            getMvpView().onGetInfoError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @description 修改用户昵称
     */
    public void saveNickName(String nickName) {
        mIAccountService
                .modifyUserNickname(nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {

                    // Each request builds its own observer and so holds its own dialog reference.
                    // It stays null if the view was detached when the observer was built, and then
                    // no show or dismiss happens.
                    private BLProgressDialog progressDialog;

                    {
                        // This instance initializer runs when the anonymous observer is
                        // constructed, before subscribe, so the dialog is fetched from the view at
                        // call time.
                        if (isViewAttached()) {
                            progressDialog = getMvpView().progressDialog();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null && isViewAttached()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only a successful result reaches the view; a failed one is shown as a
                        // message by BLHttpErrCodeMsgUtils and the view is not called.
                        if (result != null && result.succeed()) {
                            getMvpView().onModifyUserNameResult(result);
                        } else {
                            BLHttpErrCodeMsgUtils.errorMsgShow(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error only dismisses the dialog by reusing onComplete; no
                        // message or view callback follows it here.
                        onComplete();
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
     * @description 修改用户头像
     */
    public void updateUserIcon(String compressPath) {
        // The path is wrapped in a File as given, and that file is what the service receives for
        // the icon change.
        mIAccountService
                .modifyUserIcon(new File(compressPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLModifyUserIconResult>() {

                    private BLProgressDialog progressDialog;

                    {
                        if (isViewAttached()) {
                            progressDialog = getMvpView().progressDialog();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null && isViewAttached()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLModifyUserIconResult result) {
                        if (isViewAttached()) {
                            // Forwarded whether or not the result succeeded; the view decides how
                            // to report it.
                            getMvpView().onModifyUserIconResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog first, then passes null to the view, so
                        // onModifyUserIconResult must treat null as a failed change.
                        onComplete();
                        if (isViewAttached()) {
                            getMvpView().onModifyUserIconResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Unlike saveNickName, the dialog here is dismissed only while the view is
                        // attached.
                        if (progressDialog != null && isViewAttached()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

}
