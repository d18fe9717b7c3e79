package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Downloads the user's family list (which also refreshes the local family table) and tells the
 * subclass how it went: a user without families is sent to create one, otherwise the list is
 * handed on, or null when the download failed.
 */
public abstract class AFamilyListLoadHelper {

    private BLFamilyDataManager mFamilyDataManager;

    public AFamilyListLoadHelper(BLFamilyDataManager familyDataManager) {
        mFamilyDataManager = familyDataManager;
    }

    /**
     * The families after a download, or null when it failed.
     */
    public abstract void familyDataListDownLoad(List<BLFamilyInfo> familyList);

    public abstract void toCreateFamilyActivity();

    /**
     * The dialog, if any, shows while the list downloads. Results arrive on the main thread.
     */
    public void loadFamilyDataList(final BLProgressDialog progressDialog) {
        mFamilyDataManager.familyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataFamilyList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataFamilyList> result) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (result != null && result.isSuccess()) {
                            DataFamilyList dataFamilyList = result.dataInfo(DataFamilyList.class);
                            List<BLFamilyInfo> familyList = dataFamilyList != null ? dataFamilyList.getFamilyList() : null;
                            if (familyList == null || familyList.isEmpty()) {
                                toCreateFamilyActivity();
                            } else {
                                familyDataListDownLoad(familyList);
                            }
                        } else {
                            familyDataListDownLoad(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        familyDataListDownLoad(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
