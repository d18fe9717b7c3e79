/*
 * Adds a room to a family. createRoom first checks the name against the family's cached rooms and
 * sends the new room to the cloud on an IO thread only when the name is unused. The view's
 * progress dialog is shown on subscribe and dismissed on completion or error. The view then gets
 * onAddRoomResult with the server response, or with null after an error.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds a room to a family, refusing a name the family's rooms already use.
 */
public class RoomAddPresenter extends IBasePresenter<IRoomAddMvpView> {

    private BLRoomDataManager mRoomDataManager;

    public RoomAddPresenter(BLRoomDataManager roomDataManager) {
        mRoomDataManager = roomDataManager;
    }

    /**
     * True when a cached room of the family has exactly this name.
     */
    public boolean exitRoomName(String familyId, String roomName) {
        // Only the local room cache is searched; the server is not asked.
        for (BLRoomInfo roomInfo : mRoomDataManager.roomCacheList(familyId)) {
            // The comparison is exact and case-sensitive. With rooms "Kitchen" and "Bedroom",
            // "Kitchen" returns true and "kitchen" returns false. Rooms without a name are
            // skipped, and a null roomName never matches.
            if (roomInfo.getName() != null && roomInfo.getName().equals(roomName)) {
                return true;
            }
        }
        return false;
    }

    public void createRoom(String familyId, String roomName) {
        // A duplicate name stops here, before any dialog is shown or request is sent.
        if (exitRoomName(familyId, roomName)) {
            if (isViewAttached()) {
                getMvpView().onExitRoomName();
            }
            return;
        }
        // The new room carries only its name; the family id goes to addRoom separately.
        BLRoomInfo roomInfo = new BLRoomInfo();
        roomInfo.setName(roomName);
        mRoomDataManager.addRoom(familyId, roomInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataEditRoom>>() {
                    // This field is initialized when the anonymous observer is created, before
                    // subscribe. If no view is attached at that moment, the request still runs but
                    // without a dialog.
                    private BLProgressDialog progressDialog = isViewAttached() ? getMvpView().addRoomProgressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataEditRoom> result) {
                        if (isViewAttached()) {
                            // The whole response is passed on whether it succeeded or not, so the
                            // view decides how to react to a failed response.
                            getMvpView().onAddRoomResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed first, and the view is then told through null
                        // that the request did not complete.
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
