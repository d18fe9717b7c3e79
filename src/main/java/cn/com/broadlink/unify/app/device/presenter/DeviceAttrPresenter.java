/*
 * Backs a family device's properties page. Lookups of the endpoint, its room and gateway status go
 * straight to the data managers, while deleteEndpoint performs the cloud removal. The delete
 * request runs on an IO thread; after a success, that same thread removes the device from the SDK
 * and reloads the family's endpoint list before the view is told. The result, or null on an error,
 * reaches onDeleteEndpointResult on the main thread, and the progress dialog is closed on both
 * paths.
 */
package cn.com.broadlink.unify.app.device.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.device.view.IDeviceAttrMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointManageService;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

/**
 * A family device's properties page: the device, its room, and removing it from the family.
 */
public class DeviceAttrPresenter extends IBasePresenter<IDeviceAttrMvpView> {

    private BLEndpointDataManager mEndpointDataManager;
    private BLRoomDataManager mRoomDataManager;

    public DeviceAttrPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    public BLEndpointInfo endpointInfo(String endpointId) {
        return mEndpointDataManager.endpointInfo(endpointId);
    }

    public BLRoomInfo roomInfo(String roomId) {
        return mRoomDataManager.roomInfo(roomId);
    }

    public boolean isGateway(String endpointId) {
        // A device counts as a gateway when at least one endpoint is listed under it; an empty
        // list means it is not one.
        return !mEndpointDataManager.endpointListForGeteway(endpointId).isEmpty();
    }

    /**
     * Removes the device from its family on the cloud; on success the family's device list is
     * reloaded and the SDK forgets the device.
     */
    public void deleteEndpoint(final BLEndpointInfo endpointInfo) {
        // The dialog is taken only while a view is attached; otherwise the request still runs,
        // just without a dialog.
        final BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
        if (progressDialog != null) {
            progressDialog.show();
        }
        // An endpoint whose family id is null or empty falls back to the current family in the
        // cache.
        final String familyId = TextUtils.isEmpty(endpointInfo.getFamilyId()) ? BLFamilyCacheHelper.curtFamilyID() : endpointInfo.getFamilyId();
        JSONObject param = new JSONObject();
        // The body carries a one-item list of ids under endpointIds.
        param.put("endpointIds", Collections.singletonList(endpointInfo.getEndpointId()));
        IEndpointManageService.Creater.newService().deleteEndpoint(familyId, param)
                .map(new Function<BaseDataResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseDataResult result) {
                        // Only a successful reply triggers the cleanup; a failed one passes
                        // through unchanged to the view.
                        if (result != null && result.isSuccess()) {
                            BLEndpointSDKHelper.removeDevToNetWorkInit(endpointInfo.getEndpointId());
                            BLFamilyInfo familyInfo = new BLFamilyInfo();
                            familyInfo.setFamilyId(familyId);
                            // blockingFirst waits on this IO thread for the reload, so the view is
                            // told only after the cache holds the new list. An error thrown by the
                            // reload leaves map and reaches the error consumer.
                            mEndpointDataManager.endpointList(familyInfo, false).blockingFirst();
                        }
                        // A null reply cannot pass through RxJava's map, so it also ends in the
                        // error consumer, which gives the view null.
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The view may have left during the request, so it is checked again here.
                        if (isViewAttached()) {
                            getMvpView().onDeleteEndpointResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (isViewAttached()) {
                            // null tells the view the request failed without a server result.
                            getMvpView().onDeleteEndpointResult(null);
                        }
                    }
                });
    }
}
