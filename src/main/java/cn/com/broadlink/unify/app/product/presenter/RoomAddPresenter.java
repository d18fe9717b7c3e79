/*
 * createRoom looks through the family's cached rooms for an exact name match and reports a
 * duplicate through onExitRoomName. Otherwise it sends a new room that carries only the name. The
 * observer takes the view's progress dialog when it is created, shows it in onStart and hides it
 * when the request completes or fails. The view gets the raw result, or null on error.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.product.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds a room of the user's own name to a family during device setup. A name the family already
 * has is refused before any request.
 */
public class RoomAddPresenter extends IBasePresenter<IRoomAddMvpView> {

    private BLRoomDataManager mRoomDataManager;

    public RoomAddPresenter(BLRoomDataManager roomDataManager) {
        mRoomDataManager = roomDataManager;
    }

    public void createRoom(String familyId, String roomName) {
        // The match uses equals, so it is case- and space-sensitive: "Kitchen" and "kitchen " both
        // count as new names.
        for (BLRoomInfo roomInfo : mRoomDataManager.roomCacheList(familyId)) {
            if (roomName.equals(roomInfo.getName())) {
                if (isViewAttached()) {
                    getMvpView().onExitRoomName();
                }
                return;
            }
        }
        BLRoomInfo room = new BLRoomInfo();
        room.setName(roomName);
        mRoomDataManager.addRoom(familyId, room)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseDataResult<DataEditRoom>>() {
                    // This initializer runs when the observer is built, before subscribe, so the
                    // dialog comes from whichever view is attached at that moment. If none is
                    // attached, no dialog is shown.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().addRoomProgressDialog() : null;

                    @Override
                    public void onStart() {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataEditRoom> result) {
                        if (isViewAttached()) {
                            // The result is passed on unchecked, so it may carry a failure status
                            // for the view to handle.
                            getMvpView().onAddRoomResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onComplete after onError, so calling it here is what
                        // dismisses the dialog on failure.
                        onComplete();
                        if (isViewAttached()) {
                            getMvpView().onAddRoomResult(null);
                        }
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
