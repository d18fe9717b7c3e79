/*
 * Builds a BLFamilyInfo from a name and address codes and sends it through
 * BLFamilyDataManager.createFamily on an io thread. The view hears back on the main thread. A
 * progress dialog taken from the view, if one is attached, is shown on subscribe and dismissed on
 * completion or error. Only a successful result reaches the view; a failed result or an error ends
 * with the dialog dismissed and no callback.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IFamilyCreateMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates a family with a name and an address; province and city may be null.
 */
public class FamilyCreatePresenter extends IBasePresenter<IFamilyCreateMvpView> {

    private BLFamilyDataManager mFamilyDataManager;

    private BLWeatherManager    mWeatherManager;

    public FamilyCreatePresenter(BLFamilyDataManager familyDataManager, BLWeatherManager weatherManager) {
        mFamilyDataManager = familyDataManager;
        mWeatherManager = weatherManager;
    }

    public void createFamily(String name, String countryCode, String provinceCode, String cityCode) {
        BLFamilyInfo familyInfo = new BLFamilyInfo();
        familyInfo.setName(name);
        familyInfo.setCountryCode(countryCode);
        familyInfo.setProvinceCode(provinceCode);
        familyInfo.setCityCode(cityCode);
        mFamilyDataManager.createFamily(familyInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<BLFamilyInfo>>() {
                    // Taken once, when the observer is built and before subscribing. It is null if
                    // no view is attached then, and in that case no dialog is shown.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<BLFamilyInfo> result) {
                        // The view is told only if it is still attached when the result arrives.
                        if (result.isSuccess() && isViewAttached()) {
                            getMvpView().crateFamilySuccess(result.dataInfo(BLFamilyInfo.class));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reuse onComplete so the dialog is dismissed on either path;
                        // RxJava delivers only one of the two.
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
}
