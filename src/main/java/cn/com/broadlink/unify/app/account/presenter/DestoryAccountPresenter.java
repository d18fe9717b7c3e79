/*
 * Runs account deletion as a chain of two requests on io threads, reporting progress steps and
 * failures to the view on the main thread. deleteAccountTask reports step 0 and deletes all family
 * data. Only when that succeeds does it report step 1 and call deleteAccount with the same account
 * and code. deleteAccount then reports steps 2 and 3 together with success, or a failure code that
 * tells the view which stage failed.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.app.account.view.IDestoryAccountView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Deletes the account in two cloud steps, family data first, then the account itself, both with the
 * deletion code. The view shows each step.
 */
public class DestoryAccountPresenter extends IBasePresenter<IDestoryAccountView> {
    // nothing is deleted yet: the failure screen offers cancel
    private static final int FAIL_FAMILY_DATA = 1;
    // family data is gone but the account is not: the failure screen only offers a retry
    private static final int FAIL_ACCOUNT     = 2;

    private BLFamilyDataManager mFamilyDataManager;

    private BLAccountService mIAccountService;

    public DestoryAccountPresenter(BLFamilyDataManager familyDataManager, BLAccountService accountService) {
        mFamilyDataManager = familyDataManager;
        mIAccountService = accountService;
    }

    /**
     * 注销账号：删除家庭数据，再注销账号
     */
    public void deleteAccountTask(final String account, final String verifyCode) {
        // Step 0 is reported on the calling thread, before the request starts.
        getMvpView().onDestoryStep(0);
        mFamilyDataManager
                .deleteAllFamilyData(account, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // This is the only place the account deletion starts, so it runs only
                        // after family data was removed. A failed or null result stops the chain
                        // with FAIL_FAMILY_DATA.
                        if (result != null && result.isSuccess()) {
                            getMvpView().onDestoryStep(1);
                            deleteAccount(account, verifyCode);
                        } else {
                            getMvpView().destoryFail(FAIL_FAMILY_DATA);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error in the first step is handled like a failed result.
                        if (isViewAttached()) {
                            getMvpView().destoryFail(FAIL_FAMILY_DATA);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Private and reached only after the family data step succeeded; every failure here reports
     * FAIL_ACCOUNT.
     */
    private void deleteAccount(String account, String verifyCode) {
        mIAccountService
                .deleteAccount(account, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BLBaseResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.succeed()) {
                            // Steps 2 and 3 are sent back to back with no request between them,
                            // and success follows.
                            getMvpView().onDestoryStep(2);
                            getMvpView().onDestoryStep(3);
                            getMvpView().destorySuccess();
                        } else {
                            getMvpView().destoryFail(FAIL_ACCOUNT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error here also reports FAIL_ACCOUNT; by this point the family
                        // data has already been deleted.
                        if (isViewAttached()) {
                            getMvpView().destoryFail(FAIL_ACCOUNT);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
