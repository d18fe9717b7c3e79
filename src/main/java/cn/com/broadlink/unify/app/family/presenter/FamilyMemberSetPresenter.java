/*
 * Sends a remove-member or admin-transfer request for one user through BLFamilyDataManager and
 * tells the view which one succeeded. Both methods share subscribe, which runs the request on an
 * io thread and shows the view's progress dialog while it runs. The callback is chosen by the
 * delete flag. A failed result or an error dismisses the dialog without a callback.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberSetMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamDeleteFamilyMember;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The administrator's actions on one member: remove the member, or hand the family over to it.
 */
public class FamilyMemberSetPresenter extends IBasePresenter<IFamilyMemberSetMvpView> {

    private BLFamilyDataManager mFamilyDataManager;

    public FamilyMemberSetPresenter(BLFamilyDataManager familyDataManager) {
        mFamilyDataManager = familyDataManager;
    }

    public void deleteMember(String familyId, String userId) {
        ParamDeleteFamilyMember param = new ParamDeleteFamilyMember();
        param.setUserid(userId);
        // The cast to BaseResult lets the delete request share subscribe with adminTransfer. An
        // emission of another type would fail the cast and reach onError.
        subscribe(mFamilyDataManager.deleteFamilyMember(familyId, param).cast(BaseResult.class), userId, true);
    }

    public void adminTransfer(String familyId, String userId) {
        subscribe(mFamilyDataManager.adminTransfer(familyId, userId), userId, false);
    }

    private void subscribe(Observable<BaseResult> observable, final String userId, final boolean delete) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    // Taken when the observer is built; null without an attached view, and then no
                    // dialog shows.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccess() && isViewAttached()) {
                            // delete true, from deleteMember, gives onDeleteMemberSuccess; false,
                            // from adminTransfer, gives onAdminTransferSuccess. Both receive the
                            // userId passed in.
                            if (delete) {
                                getMvpView().onDeleteMemberSuccess(userId);
                            } else {
                                getMvpView().onAdminTransferSuccess(userId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog on error through onComplete; the view is not told.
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
