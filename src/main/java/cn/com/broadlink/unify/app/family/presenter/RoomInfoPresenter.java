/*
 * Serves the room detail screen. It lists the room's devices from the local endpoint cache and
 * sends rename and delete requests for the room. modifyRoomName checks the new name against the
 * family's other cached rooms before sending. Both requests go through the shared subscribe
 * helper, which runs them on an IO thread, shows the view's progress dialog, and calls the success
 * callback chosen by the delete flag. Failed responses and errors only close the dialog.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IRoomInfoMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A room's devices, and renaming or deleting the room.
 */
public class RoomInfoPresenter extends IBasePresenter<IRoomInfoMvpView> {

    private BLEndpointDataManager mEndpointDataManager;

    private BLRoomDataManager     mRoomDataManager;

    public RoomInfoPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    public List<BLEndpointInfo> endpointInfoList(String roomId) {
        // Read synchronously from the endpoint cache; no request is made.
        return mEndpointDataManager.endpointCacheListByRoom(roomId);
    }

    /**
     * Another room of the same family with this name stops the rename with onExitRoomName.
     */
    public void modifyRoomName(BLRoomInfo roomInfo, String name) {
        // Iterates the rooms of roomInfo's family, read from the local cache.
        for (BLRoomInfo room : mRoomDataManager.roomCacheList(roomInfo.getFamilyId())) {
            // The room being renamed is skipped by id, so keeping its current name passes. For
            // example, with rooms A "Bedroom" and B "Kitchen", renaming A to "Kitchen" hits B and
            // stops, while renaming A to "Bedroom" is sent. name must not be null, since equals is
            // called on it.
            if (!room.getRoomid().equals(roomInfo.getRoomid()) && name.equals(room.getName())) {
                if (isViewAttached()) {
                    getMvpView().onExitRoomName();
                }
                return;
            }
        }
        // false selects onModifyRoomNameSuccess on success.
        subscribe(mRoomDataManager.editRoomName(roomInfo, name), false);
    }

    public void deleteRoom(String familyId, String roomId) {
        // No name check applies to deletion; true selects onDeleteSuccess on success.
        subscribe(mRoomDataManager.deleteRoom(familyId, roomId), true);
    }

    /**
     * delete only chooses which success callback fires. Both operations share the same dialog
     * handling and give no view callback on failure.
     */
    private void subscribe(Observable<BaseDataResult> observable, final boolean delete) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Taken from the view when the observer is created, on the calling thread. It
                    // is null when no view is attached, and then no dialog is shown.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult result) {
                        // A null or failed result, or a detached view, ends without a callback;
                        // onComplete still closes the dialog.
                        if (result != null && result.isSuccess() && isViewAttached()) {
                            if (delete) {
                                getMvpView().onDeleteSuccess();
                            } else {
                                getMvpView().onModifyRoomNameSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog; the view is not told of the error.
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
