/*
 * Moves a discovered endpoint into a room, and creates that room first when the caller passes room
 * id "0". modifyRoom is the entry point. It checks the endpoint's friendly name and each group
 * sub-device name against the names already in the target room, reports any clash to the view and
 * stops there. Otherwise it sends the room change on the io scheduler. createRoom adds the room
 * and then calls modifyRoom again with the new room's id and name, so a new room goes through the
 * same name checks. Progress and results reach the attached view on the main thread.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.product.view.IChooseNameMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointGroupTools;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for an IChooseNameMvpView; every call into the view below is made only while
 * isViewAttached() holds.
 */
public class FindDeviceChooseNamePresenter extends IBasePresenter<IChooseNameMvpView> {

    private BLEndpointDataManager mBLEndpointDataManager;

    private BLRoomDataManager     mRoomDataManager;

    /**
     * Answers whether a name is already taken inside a given room; it is asked about both the
     * endpoint's own name and each group sub-device name.
     */
    private BLEndpointNameFactory mEndpointNameFactory;

    public FindDeviceChooseNamePresenter(BLEndpointDataManager endpointDataManager,
                                         BLRoomDataManager roomDataManager,
                                         BLEndpointNameFactory endpointNameFactory) {
        mBLEndpointDataManager = endpointDataManager;
        mEndpointNameFactory = endpointNameFactory;
        mRoomDataManager = roomDataManager;
    }

    /**
     * Adds a room named roomName to family familyId off the main thread. On success it passes the
     * first entry of the returned added-room list to modifyRoom; on an unsuccessful result or an
     * error it reports to the view instead.
     */
    private void createRoom(final BLEndpointInfo endpointInfo, String roomName, final String familyId) {
        BLRoomInfo room = new BLRoomInfo();
        room.setName(roomName);
        mRoomDataManager.addRoom(familyId, room)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseDataResult<DataEditRoom>>() {
                    // The dialog is fetched once, when the observer is built, and is null if no
                    // view is attached, so every dialog call below is skipped in that case.
                    public BLProgressDialog progressDialog = isViewAttached() ?
                            getMvpView().progressDialog() : null;

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reuses onComplete to dismiss the dialog, then reports null so the view
                        // can tell a thrown error from an unsuccessful result.
                        onComplete();
                        if (isViewAttached()) {
                            getMvpView().modifyRoomResult(null);
                        }
                    }

                    @Override
                    public void onStart() {
                        // onStart runs when the subscription begins, so the saving message is up
                        // for the whole request.
                        if (progressDialog != null) {
                            progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataEditRoom> result) {
                        // Only a non-null successful result moves on to the room change; the
                        // add-room stream's own onComplete still dismisses this observer's dialog
                        // afterwards.
                        if ((result != null) && result.isSuccess()) {
                            DataEditRoom editRoom = result.dataInfo(DataEditRoom.class);
                            BLRoomInfo info = editRoom.getAddroom().get(0);
                            // move the endpoint into the room that was just created
                            modifyRoom(endpointInfo, info.getRoomid(), info.getName());
                        } else if (isViewAttached()) {
                            // An unsuccessful result passes the result itself, not null, to
                            // modifyRoomResult.
                            getMvpView().progressDialog().dismiss();
                            getMvpView().modifyRoomResult(result);
                        }

                    }

                });
    }

    /**
     * Checks run in a fixed order: the create-room branch, then the endpoint name clash, then
     * group name clashes; the room change is sent only when all of them pass. For example, if two
     * of three group sub-device names already exist in roomId, endpointNameExist receives those
     * two groups and nothing is sent.
     */
    public void modifyRoom(final BLEndpointInfo endpointInfo, final String roomId, final String roomName) {
        // room id "0" stands for a room that has to be created first
        if (roomId.equals("0")) {
            // The new room goes into the family currently cached as current, not one chosen by the
            // caller.
            createRoom(endpointInfo, roomName, BLFamilyCacheHelper.curtFamilyID());
            return;
        }
        if (mEndpointNameFactory.existName(roomId, endpointInfo.getFriendlyName())) {
            if (isViewAttached()) {
                // null tells the view that the endpoint's own name clashed, as opposed to a list
                // of clashing groups.
                getMvpView().endpointNameExist(null);
            }
            return;
        }
        // A null parse result means the endpoint has no groups to check.
        List<BLDevGroupInfo> groupInfoList = EndpointGroupTools.parseGroupInfoList(endpointInfo.getVGroup());
        ArrayList<BLDevGroupInfo> takenGroupInfoList = new ArrayList<>();
        if (groupInfoList != null) {
            for (BLDevGroupInfo groupInfo : groupInfoList) {
                // Groups without a virtual device have no name to compare and are skipped.
                if ((groupInfo.getVDevice() != null) && mEndpointNameFactory.existName(roomId, groupInfo.getVDevice().getName())) {
                    takenGroupInfoList.add(groupInfo);
                }
            }
        }

        // All clashing groups are collected before reporting, so the view sees every conflict at
        // once, not just the first.
        if (!takenGroupInfoList.isEmpty()) {
            if (isViewAttached()) {
                getMvpView().endpointNameExist(takenGroupInfoList);
            }
            return;
        }

        mBLEndpointDataManager.modifyEndpointRoom(endpointInfo.getEndpointId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    public BLProgressDialog progressDialog = isViewAttached() ?
                            getMvpView().progressDialog() : null;

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        if (isViewAttached()) {
                            getMvpView().modifyRoomResult(null);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The saving dialog is shown only if it is not already showing, so a call
                        // arriving from createRoom, where a dialog may still be up, does not show
                        // it twice.
                        if ((progressDialog != null) && !progressDialog.isShowing()) {
                            progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        if (isViewAttached()) {
                            // The raw result is forwarded, and the view decides what counts as
                            // success.
                            getMvpView().modifyRoomResult(baseDataResult);
                        }

                    }

                });
    }
}
