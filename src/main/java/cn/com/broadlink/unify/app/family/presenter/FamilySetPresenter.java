/*
 * Presents one family's settings. It reads the family from the local database, loads the member
 * list, resolves the family's address codes to a country, and sends delete, rename and icon
 * requests to the cloud. Each request runs on an IO thread and reports to the view on the main
 * thread through ResultObserver, which shows and dismisses the view's progress dialog when asked
 * to. The member list is cached in mFamilymembers so that opening the member screen again needs no
 * reload, and setFamilymember can replace that cache. Of the failed responses, only the icon
 * change produces a view callback.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.app.family.view.IFamilySetMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyImg;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The family settings screen: its members, address, name, icon, and deleting or leaving it.
 */
public class FamilySetPresenter extends IBasePresenter<IFamilySetMvpView> {

    private BLFamilyDataManager                          mFamilyDataManager;

    /**
     * The members last loaded or handed back by the member screen; null until the first load.
     */
    private ArrayList<DataFamilyMemberList.FamilyMember> mFamilymembers;

    public FamilySetPresenter(BLFamilyDataManager familyDataManager) {
        mFamilyDataManager = familyDataManager;
    }

    public BLFamilyInfo getFamily(String familyId) {
        // Reads synchronously from the local family database, not from the cloud.
        return mFamilyDataManager.getFamilyDBHelper().getFamily(familyId);
    }

    public void setFamilymember(ArrayList<DataFamilyMemberList.FamilyMember> members) {
        // Replaces the cache wholesale. The next toFamilyMemberListActivity passes this list to
        // the view without a request, and passing null forces a reload on the next open.
        mFamilymembers = members;
    }

    public void initFamilyMemberList(BLFamilyInfo familyInfo) {
        // manage is false, so onFamilyMemberLoadSuccess is told that this is the initial load and
        // not a request to open the member screen. No progress dialog is shown.
        loadFamilyMember(familyInfo, false);
    }

    /**
     * Opens the member screen through onFamilyMemberLoadSuccess(true, ...), loading the members
     * first when none are held yet.
     */
    public void toFamilyMemberListActivity(BLFamilyInfo familyInfo) {
        // A cached list is reused even when it is empty; only null triggers a network load.
        if (mFamilymembers != null) {
            if (isViewAttached()) {
                getMvpView().onFamilyMemberLoadSuccess(true, mFamilymembers);
            }
        } else {
            loadFamilyMember(familyInfo, true);
        }
    }

    /**
     * manage is passed straight through to onFamilyMemberLoadSuccess, so one loader serves both
     * the initial load and the open-screen path. The observer is built with showProgress false, so
     * no dialog appears.
     */
    private void loadFamilyMember(BLFamilyInfo familyInfo, final boolean manage) {
        mFamilyDataManager.getFamilyMember(familyInfo.getFamilyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseDataResult<DataFamilyMemberList>>(false) {
                    @Override
                    public void onNext(BaseDataResult<DataFamilyMemberList> result) {
                        // A failed response leaves mFamilymembers as it was and tells the view
                        // nothing. If the cache is still null, the next toFamilyMemberListActivity
                        // requests the members again.
                        if (result.isSuccess()) {
                            // The members are copied into a new ArrayList, so the cache is a list
                            // this presenter owns rather than the response's own list.
                            mFamilymembers = new ArrayList<>(result.dataInfo(DataFamilyMemberList.class).getFamilymember());
                            if (isViewAttached()) {
                                getMvpView().onFamilyMemberLoadSuccess(manage, mFamilymembers);
                            }
                        }
                    }
                });
    }

    /**
     * Reports the country found for the family's codes, or null when it has none that is known.
     */
    public void queryFamilyAddress(final BLFamilyInfo familyInfo) {
        // The country lookup runs only inside onLoadSuccess, so the view gets no callback until
        // the country data has loaded.
        CountryContentProvider.getInstance().initData(new CountryContentProvider.OnCountryDataLoadLister() {
            @Override
            public void onStartLoadData() {
            }

            @Override
            public void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> data) {
                // The lookup goes through the shared provider instance and uses the family's
                // country, province and city codes together. The data map passed to this callback
                // is not used.
                MatchCountryProvinceInfo info = CountryContentProvider.getInstance()
                        .findContryInfoByCode(familyInfo.getCountryCode(), familyInfo.getProvinceCode(), familyInfo.getCityCode());
                if (isViewAttached()) {
                    // A match whose country part is null is reported as null, so the view sees a
                    // single "unknown" value instead of an empty match object.
                    getMvpView().onCountryFindSuccess(info.getCountryInfo() != null ? info : null);
                }
            }
        });
    }

    /**
     * An admin deletes the family, anyone else leaves it.
     */
    public void deleteFamily(BLFamilyInfo familyInfo) {
        // The progress dialog stays up while the request runs. On a failed response or an error it
        // is dismissed with no view callback, so the screen stays as it was.
        mFamilyDataManager.quitFamily(familyInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseDataResult>(true) {
                    @Override
                    public void onNext(BaseDataResult result) {
                        if (result.isSuccess() && isViewAttached()) {
                            getMvpView().onFamilyDeleteSuccess();
                        }
                    }
                });
    }

    /**
     * Sends a copy of the family with the new name; the stored family changes only on success.
     */
    public void editName(String name, BLFamilyInfo familyInfo) {
        // Serializing the family to JSON and parsing it back yields a separate BLFamilyInfo.
        // setName therefore changes only this copy, and the caller's familyInfo keeps the old
        // name.
        BLFamilyInfo modifyInfo = JSON.parseObject(JSON.toJSONString(familyInfo), BLFamilyInfo.class);
        modifyInfo.setName(name);
        mFamilyDataManager.modifyFamily(modifyInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseDataResult>(true) {
                    @Override
                    public void onNext(BaseDataResult result) {
                        if (result.isSuccess() && isViewAttached()) {
                            getMvpView().onModifySuccess();
                        }
                    }
                });
    }

    public void setFamilyIcon(String familyId, String path) {
        // The view gets either onFamilyIconSuccess with the new icon path, or onFamilyIconFail for
        // a failed response or an error.
        mFamilyDataManager.modifyFaimlyIcon(familyId, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseDataResult<DataFamilyImg>>(true) {
                    @Override
                    public void onNext(BaseDataResult<DataFamilyImg> result) {
                        // A detached view returns early and also skips parsing dataInfo. The
                        // dialog is still dismissed by onComplete.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result.isSuccess()) {
                            getMvpView().onFamilyIconSuccess(result.dataInfo(DataFamilyImg.class).getIconPath());
                        } else {
                            getMvpView().onFamilyIconFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError dismisses the progress dialog before the failure is
                        // reported.
                        super.onError(e);
                        if (isViewAttached()) {
                            getMvpView().onFamilyIconFail();
                        }
                    }
                });
    }

    /**
     * Shows the view's progress dialog for the request when asked to, and closes it at the end.
     */
    private abstract class ResultObserver<T> implements Observer<T> {

        /**
         * Null when no dialog was requested, or when no view was attached at construction. show
         * and dismiss are then skipped.
         */
        private BLProgressDialog progressDialog;

        ResultObserver(boolean showProgress) {
            // The dialog is taken from the view when the observer is constructed, on the calling
            // thread before subscribe. That same instance is later shown and dismissed.
            progressDialog = showProgress && isViewAttached() ? getMvpView().progressDialog() : null;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors end the request the same way completion does, so the dialog never stays open.
            // A subclass that overrides onError calls super to keep this, as setFamilyIcon does.
            onComplete();
        }

        @Override
        public void onComplete() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
