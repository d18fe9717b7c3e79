/*
 * Presenter behind DeviceGroupAttrActivity. Lookups of the group and rooms return directly from
 * the endpoint and room data managers. Rename, room change and deletion run as RxJava chains on
 * the io scheduler and report back on the main thread. Each of these shows the view's progress
 * dialog first, then dismisses it and passes the result, or null on error; both steps are skipped
 * once the view is detached. Deletion also clears the SDK entry and reloads the family's device
 * list before the view hears of it.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.device_group.view.IDeviceGroupAttrView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointManageService;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * A group device's properties: its name and room can change, and it can be removed from the
 * family. Its member devices stay as they are.
 */
public class DeviceGroupAttrPresenter extends IBasePresenter<IDeviceGroupAttrView> {

    private BLRoomDataManager     mRoomDataManager;
    private BLEndpointDataManager mEndpointDataManager;

    public DeviceGroupAttrPresenter(BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager) {
        mRoomDataManager = roomDataManager;
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * Null when the group is not cached (e.g. removed meanwhile).
     */
    public BLEndpointInfo groupInfo(String endpointId) {
        return mEndpointDataManager.endpointInfo(endpointId);
    }

    public BLRoomInfo roomInfo(String roomId) {
        return mRoomDataManager.roomInfo(roomId);
    }

    public List<BLRoomInfo> roomList() {
        return mRoomDataManager.roomCacheList();
    }

    /**
     * A name another device of the room already has is refused (groupNameExist).
     */
    public void modifyName(BLEndpointInfo groupInfo, String name) {
        // The check runs locally before any request, so a clash sends nothing and never shows the
        // progress dialog.
        if (new BLEndpointNameFactory(mEndpointDataManager).existName(groupInfo.getEndpointId(), groupInfo.getRoomId(), name)) {
            if (isViewAttached()) {
                getMvpView().groupNameExist();
            }
            return;
        }
        modify(mEndpointDataManager.modifyEndpointName(groupInfo.getEndpointId(), name));
    }

    public void modifyRoom(BLEndpointInfo groupInfo, BLRoomInfo roomInfo) {
        // Only the chosen room's id is sent; the view shows the new room by re-reading the cache
        // after success.
        modify(mEndpointDataManager.modifyEndpointRoom(groupInfo.getEndpointId(), roomInfo.getRoomid()));
    }

    /**
     * Shared by rename and room change. Example: a network failure reaches onError, which
     * dismisses the dialog and passes null, and the view turns that into a network-error toast.
     */
    private void modify(Observable<BaseDataResult> observable) {
        if (isViewAttached()) {
            getMvpView().progressDialog().show();
        }
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) lets
        // the callbacks touch the dialog and widgets.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseDataResult>() {
            @Override
            public void onNext(BaseDataResult result) {
                // The request keeps running if the screen goes away, so every view call is
                // guarded.
                if (isViewAttached()) {
                    getMvpView().progressDialog().dismiss();
                    getMvpView().onModifyResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().progressDialog().dismiss();
                    getMvpView().onModifyResult(null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Removes the group from its family on the cloud; on success the family's device list is
     * reloaded and the SDK forgets the group.
     */
    public void deleteGroup(final BLEndpointInfo groupInfo) {
        if (isViewAttached()) {
            getMvpView().progressDialog().show();
        }
        // The group's own family id is used; an empty one falls back to the currently cached
        // family.
        final String familyId = TextUtils.isEmpty(groupInfo.getFamilyId()) ? BLFamilyCacheHelper.curtFamilyID() : groupInfo.getFamilyId();
        JSONObject param = new JSONObject();
        // The service takes a list of endpoint ids; this request sends a one-element list.
        param.put("endpointIds", Collections.singletonList(groupInfo.getEndpointId()));
        IEndpointManageService.Creater.newService().deleteEndpoint(familyId, param)
                .map(new Function<BaseDataResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseDataResult result) {
                        if (result != null && result.isSuccess()) {
                            // Local cleanup runs only after the cloud reports success; an
                            // exception thrown in these steps goes to onError, so the view gets
                            // null.
                            BLEndpointSDKHelper.removeDevToNetWorkInit(groupInfo.getEndpointId());
                            BLFamilyInfo familyInfo = new BLFamilyInfo();
                            familyInfo.setFamilyId(familyId);
                            // Only the family id is set on the info passed in; blockingFirst waits
                            // for the reload's first emission before the result moves on.
                            mEndpointDataManager.endpointList(familyInfo, false).blockingFirst();
                        }
                        // A failed or null result passes through unchanged and skips the cleanup.
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        if (isViewAttached()) {
                            getMvpView().progressDialog().dismiss();
                            getMvpView().onDeleteResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().progressDialog().dismiss();
                            // A thrown error becomes a null result, which the view shows as a
                            // network error.
                            getMvpView().onDeleteResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
