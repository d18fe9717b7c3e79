/*
 * Builds a PackageUserDataHelper from localized label strings, runs its packData on the io
 * scheduler with both data managers, and reports one success flag to the attached view on the main
 * thread. A progress dialog covers the run from subscription until it ends. The helper is also
 * kept in a field, so that stop can reach the run started most recently.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.norvidor.lib_data_download.Java.PackageUserDataHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * "Download my data": every family with its devices and the devices shared with the user,
 * saved as a picture (PackageUserDataHelper).
 */
public class DataDownloadPresenter extends IBasePresenter<DataDownloadPresenter.IDataDownloadView> {

    private BLFamilyDataManager   mFamilyDataManager;
    private BLEndpointDataManager mEndpointDataManager;
    /**
     * This holds the helper of the latest downloadData call. Each call replaces it, so stop
     * reaches only the most recent run.
     */
    private PackageUserDataHelper mPackageHelper;

    public DataDownloadPresenter(BLFamilyDataManager familyDataManager, BLEndpointDataManager endpointDataManager) {
        mFamilyDataManager = familyDataManager;
        mEndpointDataManager = endpointDataManager;
    }

    public void downloadData() {
        // The five labels are looked up here, before the work leaves the calling thread, and are
        // passed in the order the helper's constructor takes them.
        mPackageHelper = new PackageUserDataHelper(BLMultiResourceFactory.text(R.string.common_main_data_account),
                BLMultiResourceFactory.text(R.string.common_main_data_user_name),
                BLMultiResourceFactory.text(R.string.common_main_data_device_list),
                BLMultiResourceFactory.text(R.string.common_main_data_device_name),
                BLMultiResourceFactory.text(R.string.common_device_share_device));
        // A local copy pins the helper for this run, so a later downloadData that replaces
        // mPackageHelper cannot change what this callable packs.
        final PackageUserDataHelper helper = mPackageHelper;
        Observable.fromCallable(new Callable<BaseResult>() {
            @Override
            public BaseResult call() throws Exception {
                BaseResult result = helper.packData(mFamilyDataManager, mEndpointDataManager);
                // In RxJava, fromCallable may not return null; such a return is turned into an
                // error. A missing result is therefore replaced by a BaseResult with status -1 and
                // goes to onNext like any other result.
                if (result == null) {
                    result = new BaseResult();
                    result.setStatus(-1);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    // The dialog is held per subscription and stays null if the view was detached
                    // when the run began.
                    private cn.com.broadlink.uiwidget.BLProgressDialog mDialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            mDialog = getMvpView().progressDialog();
                            mDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (isViewAttached()) {
                            // The view receives only the result's isSuccess flag; the status and
                            // any message are not passed on.
                            getMvpView().onDownloadResult(result.isSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure reaches the view as false, the same as an unsuccessful
                        // result.
                        if (isViewAttached()) {
                            getMvpView().onDownloadResult(false);
                        }
                        // onError is terminal and onComplete does not follow it, so it is called
                        // here to dismiss the dialog.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * A download still running stops at its next step.
     */
    public void stop() {
        if (mPackageHelper != null) {
            mPackageHelper.stop();
        }
    }

    public interface IDataDownloadView extends IProgressDialogMvpView {

        void onDownloadResult(boolean success);
    }
}
