/*
 * Edits a family by deep-copying it through a fastjson round trip, changing the copy and sending
 * that through BLFamilyDataManager.modifyFamily. modifyFamilyName and modifyFamilyAddress share
 * this one modify path. On a successful result, if the edited family is the current one, it goes
 * to BLFamilySwitchHelper.switchFamilyID and a MessageWeatherInfo is posted on the default
 * EventBus. After that the view gets onModifySuccess with the copy. A progress dialog from the
 * view spans the request.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IFamilyInfoModifyMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Renames a family or changes its address. A copy of the family is sent, so the caller's object and
 * the stored family change only on success.
 */
public class FamilyInfoModifyPresenter extends IBasePresenter<IFamilyInfoModifyMvpView> {

    private BLFamilyDataManager mFamilyDataManager;

    private BLWeatherManager    mWeatherManager;

    public FamilyInfoModifyPresenter(BLFamilyDataManager familyDataManager, BLWeatherManager weatherManager) {
        mFamilyDataManager = familyDataManager;
        mWeatherManager = weatherManager;
    }

    public void modifyFamilyName(BLFamilyInfo familyInfo, String name) {
        // A name change also goes through the current-family refresh in modify, the same as an
        // address change.
        BLFamilyInfo modifyInfo = copy(familyInfo);
        modifyInfo.setName(name);
        modify(modifyInfo);
    }

    /**
     * Province and city may be null. When the family is the current one, its country is cached
     * again and the weather views are told to reload.
     */
    public void modifyFamilyAddress(BLFamilyInfo familyInfo, String countryCode, String provinceCode, String cityCode) {
        BLFamilyInfo modifyInfo = copy(familyInfo);
        modifyInfo.setCountryCode(countryCode);
        modifyInfo.setProvinceCode(provinceCode);
        modifyInfo.setCityCode(cityCode);
        modify(modifyInfo);
    }

    /**
     * Serializes to JSON and parses it back, so the copy carries only what fastjson writes and
     * reads for BLFamilyInfo.
     */
    private BLFamilyInfo copy(BLFamilyInfo familyInfo) {
        return JSON.parseObject(JSON.toJSONString(familyInfo), BLFamilyInfo.class);
    }

    private void modify(final BLFamilyInfo modifyInfo) {
        mFamilyDataManager.modifyFamily(modifyInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Captured when the observer is created; null if no view is attached at that
                    // moment.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult result) {
                        // A failed result changes nothing: no cache update, no event and no view
                        // callback.
                        if (!result.isSuccess()) {
                            return;
                        }
                        // getFamilyId is read from the copy, so it must be non-null there. Only
                        // the current family is re-cached and triggers the weather event.
                        if (modifyInfo.getFamilyId().equals(BLFamilyCacheHelper.curtFamilyID())) {
                            // Runs before the weather event is posted and before the view is told.
                            BLFamilySwitchHelper.switchFamilyID(modifyInfo);
                            EventBus.getDefault().post(new MessageWeatherInfo());
                        }
                        if (isViewAttached()) {
                            getMvpView().onModifySuccess(modifyInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog through onComplete; the view gets no callback on
                        // error.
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
