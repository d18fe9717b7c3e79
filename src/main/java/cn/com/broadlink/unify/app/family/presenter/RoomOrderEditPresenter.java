/*
 * Supplies a family's rooms for reordering and sends the new order to the cloud. editRoomOrder
 * runs the request on an IO thread and shows the view's progress dialog while it runs. It calls
 * onEditRoomOrderSuccess only for a successful response; failures and errors just close the
 * dialog.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IRoomOrderEditMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Saves the order of a family's rooms; each room's order is set by the caller.
 */
public class RoomOrderEditPresenter extends IBasePresenter<IRoomOrderEditMvpView> {

    private BLRoomDataManager     mRoomDataManager;

    private BLEndpointDataManager mEndpointDataManager;

    public RoomOrderEditPresenter(BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager) {
        mRoomDataManager = roomDataManager;
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * The current family's cached rooms, in their saved order.
     */
    public List<BLRoomInfo> roomList() {
        // Read synchronously from the room cache; no family id is passed here.
        return mRoomDataManager.roomCacheList();
    }

    public void editRoomOrder(List<BLRoomInfo> roomList) {
        // The list is passed through unchanged, with no sorting or validation in this class.
        mRoomDataManager.editRoomOrder(roomList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Taken from the view when the observer is constructed, on the calling thread.
                    // It is null when no view is attached, and then no dialog is shown.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult result) {
                        // A null or failed result gives no callback, so the view stays on the edit
                        // screen once the dialog closes.
                        if (result != null && result.isSuccess() && isViewAttached()) {
                            getMvpView().onEditRoomOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Routing errors to onComplete makes sure the dialog is dismissed on
                        // either outcome.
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
