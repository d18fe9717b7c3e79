/*
 * Registers a newly found device as an endpoint in a family room, driving an MVP view that shows a
 * progress dialog and receives the outcome. addDevice picks the path. A standalone device that is
 * not yet locked and not grouped is first locked through the SDK (lockDevice). A room whose id is
 * "0" is first created on the server (createRoom). Each successful path ends in addDevice2Room,
 * which builds the endpoint record, rejects a name already used in the room, and hands off to
 * addEndpoint. Work runs on the RxJava io scheduler and results are handled on the Android main
 * thread. modifyName renames an existing endpoint apart from the add flow.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLSubdevResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.app.product.view.IFindDeviceSetNameView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class FindDeviceSetNamePresenter extends IBasePresenter<IFindDeviceSetNameView> {

    private static final String           TAG = "FindDeviceSetName";
    /**
     * Endpoint as read back from the reloaded cloud list after an add; stays null when the reload
     * or lookup finds nothing, and then the locally built record is reported instead.
     */
    private              BLEndpointInfo   mCloudEndpointInfo;
    private              BLEndpointNameFactory mEndpointNameFactory;
    private              BLRoomDataManager     mRoomDataManager;
    private              BLEndpointDataManager mEndpointDataManager;
    /**
     * Group members passed to addDevice and read later by addDevice2Room, so a non-null value
     * marks the endpoint as a group for the whole chain started by that addDevice call.
     */
    private              List<BLGroupItemInfo>      mGroupItemInfos;

    public FindDeviceSetNamePresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager, BLEndpointNameFactory endpointNameFactory) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
        mEndpointNameFactory = endpointNameFactory;
    }

    /**
     * Parses the product profile and resolves the family id: the given family, or the cached
     * current family when familyInfo is null. It then shows the progress dialog, which the chosen
     * path must dismiss.
     */
    public void addDevice(String endpointName, final BLDNADevice addDevice, BLFamilyInfo familyInfo, BLRoomInfo bleRoomInfo, ProductInfo productInfo, List<BLGroupItemInfo> groupItemInfos, String categoryId) {
        final BLProductProfileInfo profileInfo = BLProductProfileParser.parseObject(productInfo.getProfile());
        profileInfo.setExtern(productInfo.getExtern());
        mGroupItemInfos = groupItemInfos;
        String familyId = familyInfo != null ? familyInfo.getFamilyId() : BLFamilyCacheHelper.curtFamilyID();
        getMvpView().progressDialog().show();
        // Lock first only for a device with an empty parent did that is not locked and has no
        // group list. For example, a device with pDid "" and groupItemInfos null takes lockDevice,
        // while a sub-device with a non-empty pDid goes straight to the room step.
        if(TextUtils.isEmpty(addDevice.getpDid()) && !addDevice.isLock() && groupItemInfos == null) {
            lockDevice(addDevice, endpointName, productInfo.getShortcuticon(), familyId, bleRoomInfo, profileInfo);
        } else {
            // Room id "0" marks a room not yet on the server, so it is created first and the id it
            // returns is used instead.
            if (bleRoomInfo.getRoomid().equals("0")) {
                createRoom(bleRoomInfo.getName(), familyId, endpointName, addDevice, productInfo.getShortcuticon(), profileInfo);
            } else {
                BLLogUtils.d(TAG, "添加设备到家庭");
                // Only this path forwards categoryId; the lock and room-creation paths pass null.
                addDevice2Room(addDevice, endpointName, productInfo.getShortcuticon(), familyId, bleRoomInfo.getRoomid(), profileInfo, categoryId);
            }
        }
    }

    /**
     * Registers the device with the SDK and retries updateDeviceInfo with the lock flag on an io
     * thread. On success it applies the same room-id rule as addDevice; on failure it dismisses
     * the dialog and shows the SDK error.
     */
    private void lockDevice(final BLDNADevice bldnaDevice, final String name, final String icon, final String familyId, final BLRoomInfo bleRoomInfo, final BLProductProfileInfo profileInfo) {
        BLLogUtils.d(TAG, "添加设备上锁设备");
        Observable.create(new ObservableOnSubscribe<BLBaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BLBaseResult> emitter) {
                // Drop the cached session before registering the device with the SDK for locking
                bldnaDevice.setDevSession(null);
                BLLet.Controller.addDevice(bldnaDevice);
                BLBaseResult updateDevInfoResult = new BLBaseResult();
                // There are up to 3 attempts, with a 500 ms sleep after each failure, so the worst
                // case is 3 x 500 = 1500 ms of sleeping. If none succeed, the last result is
                // emitted even if it is null or failed. A null result arrives through onError,
                // which takes the same failure branch as onNext.
                for (int j = 0; j < 3; j++) {
                    updateDevInfoResult = BLLet.Controller.updateDeviceInfo(bldnaDevice.getDid(), bldnaDevice.getName(), true);
                    BLLogUtils.d(TAG, "lock number:" + j + "  result:" + (updateDevInfoResult == null ? "null" : JSON.toJSONString(updateDevInfoResult)));
                    if(updateDevInfoResult != null && updateDevInfoResult.succeed()) {
                        emitter.onNext(updateDevInfoResult);
                        emitter.onComplete();
                        return;
                    } else {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            BLLogUtils.d(TAG, "sleep：" + JSON.toJSONString(e));
                        }
                    }
                }
                emitter.onNext(updateDevInfoResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BLBaseResult>() {
            @Override
            public void onNext(BLBaseResult blBaseResult) {
                if(blBaseResult != null && blBaseResult.succeed()) {
                    if (bleRoomInfo.getRoomid().equals("0")) {
                        createRoom(bleRoomInfo.getName(), familyId, name, bldnaDevice, icon, profileInfo);
                    } else {
                        // A null categoryId is harmless here: lockDevice runs only when
                        // groupItemInfos is null, and addDevice2Room reads categoryId only for
                        // group endpoints.
                        addDevice2Room(bldnaDevice, name, icon, familyId, bleRoomInfo.getRoomid(), profileInfo, null);
                    }
                } else {
                    if(isViewAttached()) {
                        BLLogUtils.d(TAG, "lock fail");
                        getMvpView().progressDialog().dismiss();
                        BLHttpErrCodeMsgUtils.errorMsgShow(blBaseResult);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Sends errors into the failure branch above, so the dialog is dismissed and the
                // error display is given a null result.
                onNext(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the endpoint record from the SDK device and profile, then checks its friendly name
     * against the target room. A duplicate dismisses the dialog and calls endpointNameExist
     * without any network request.
     */
    private void addDevice2Room(final BLDNADevice addDevice, String name, String icon, String familyId, String roomId, final BLProductProfileInfo profileInfo, String categoryId) {
        final BLEndpointInfo bleEndpointInfo = EndpointUtils.device2EndpointInfo(addDevice, profileInfo);
        bleEndpointInfo.setIcon(icon);
        bleEndpointInfo.setFriendlyName(name);
        bleEndpointInfo.setRoomId(roomId);
        // Places the new endpoint after every cached one in sort order.
        bleEndpointInfo.setOrder(getEndpointOrder());
        bleEndpointInfo.setExtern(profileInfo.getExtern());
        if(mGroupItemInfos != null) {
            bleEndpointInfo.setGroupdevice(mGroupItemInfos);
            // Group endpoints carry type flag 2 and their category in the extend JSON, e.g.
            // categoryId "12" gives {"categoryId":"12"}; org.json drops a null value, so null
            // gives {}.
            bleEndpointInfo.setDevicetypeFlag(2);
            try {
                JSONObject extObject = new JSONObject();
                extObject.put("categoryId", categoryId);
                bleEndpointInfo.setExtend(extObject.toString());
            } catch (JSONException e1) {
                // On failure this is only logged and the extend field is left unset.
                e1.printStackTrace();
            }
        }

        if(mEndpointNameFactory.existName(roomId, bleEndpointInfo.getFriendlyName())) {
            getMvpView().progressDialog().dismiss();
            getMvpView().endpointNameExist();
        } else {
            addEndpoint(addDevice, familyId, bleEndpointInfo);
        }
    }

    /**
     * Returns one more than the highest order in the endpoint cache. Cached orders 2, 5 and 3 give
     * 6, and an empty cache, or one whose orders are all 0 or below, gives 1.
     */
    private int getEndpointOrder() {
        int order = 0;
        for (BLEndpointInfo endpointInfo : mEndpointDataManager.endpointCacheList()) {
            if(endpointInfo.getOrder() > order) {
                order = endpointInfo.getOrder();
            }
        }
        return order += 1;
    }

    /**
     * Sends the endpoint to the server, then on the io thread reloads the endpoint list of the
     * family from BLFamilySwitchHelper, not the familyId argument, so the stored cloud copy can be
     * read back before the view is told.
     */
    private void addEndpoint(final BLDNADevice addDevice, String familyId, final BLEndpointInfo bleEndpointInfo) {
        mEndpointDataManager.addEndpoint(familyId, bleEndpointInfo).concatMap(new Function<BaseDataResult, ObservableSource<BaseDataResult>>() {
            @Override
            public ObservableSource<BaseDataResult> apply(BaseDataResult baseDataResult) {
                // Cleared first so a record left from an earlier add is not reported for this one.
                mCloudEndpointInfo = null;
                try {
                    // blockingSingle waits for the reload on this io thread; a failure is only
                    // logged, and the lookup below may then return null.
                    mEndpointDataManager.endpointList(BLFamilySwitchHelper.familyInfo(), false).blockingSingle();
                } catch (Exception e) {
                    BLLogUtils.d(TAG, "endpoint list reload fail");
                }
                mCloudEndpointInfo = mEndpointDataManager.endpointInfo(bleEndpointInfo.getEndpointId());
                return  Observable.just(baseDataResult);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseDataResult>() {
            @Override
            public void onNext(BaseDataResult baseDataResult) {
                BLLogUtils.d(TAG, "添加设备result：" + (baseDataResult == null ? "null" : JSON.toJSONString(baseDataResult)));
                if(baseDataResult != null && baseDataResult.isSuccess() && isViewAttached()) {

                    // After a successful add, the device's new-config flag is reset and it is
                    // removed from the Wi-Fi, sub-device and Fastcon probe lists held by
                    // ProbeDeviceContainer.
                    BLEndpointSDKHelper.resetDeviceNewconfig(addDevice.getDid());
                    ProbeDeviceContainer.instance().removeDeviceFromWifiList(addDevice.getDid());
                    ProbeDeviceContainer.instance().removeDeviceFromSubDevList(addDevice.getDid());
                    ProbeDeviceContainer.instance().removeDeviceFromFastconList(addDevice.getDid());
                    getMvpView().addSuccess(mCloudEndpointInfo == null ? bleEndpointInfo : mCloudEndpointInfo);
                } else {
                    // Also reached when the view has detached, where addFailed does nothing;
                    // onComplete then dismisses the dialog.
                    addFailed();
                }
            }
            @Override
            public void onError(Throwable e) {
                // In RxJava, onComplete does not follow onError, so it is called by hand to
                // dismiss the dialog before the failure is reported.
                onComplete();
                addFailed();
            }
            @Override
            public void onComplete() {
                if(isViewAttached()) {
                    getMvpView().progressDialog().dismiss();
                }
            }
        });
    }


    /**
     * Creates the named room on the server, then adds the device to it. On failure it dismisses
     * the dialog and shows the server error, or reports addFailed on a stream error.
     */
    private void createRoom(String roomName, final String familyId, final String endpointName, final BLDNADevice addDevice, final String deviceIcon, final BLProductProfileInfo profileInfo) {
        BLLogUtils.d(TAG, "添加设备创建房间");
        BLRoomInfo roomInfo = new BLRoomInfo();
        roomInfo.setName(roomName);
        mRoomDataManager.addRoom(familyId, roomInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseDataResult<DataEditRoom>>() {
            @Override
            public void onNext(BaseDataResult<DataEditRoom> roomResult) {
                BLLogUtils.d(TAG, "");
                if (roomResult != null && roomResult.isSuccess()) {
                    // Tells room-list subscribers on the default EventBus to refresh.
                    EventBus.getDefault().post(new MessageRoomListInfo(null));
                    if(isViewAttached()) {
                        // The first entry of the response's added-room list both updates the view
                        // and supplies the target room id.
                        getMvpView().updateRoomInfo(roomResult.dataInfo(DataEditRoom.class).getAddroom().get(0));
                        addDevice2Room(addDevice, endpointName, deviceIcon, familyId, roomResult.dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid(), profileInfo, null);
                    }
                } else {
                    if (isViewAttached()) {
                        BLLogUtils.d(TAG, "create room fail result:" + (roomResult == null ? "null" : JSON.toJSONString(roomResult)));
                        getMvpView().progressDialog().dismiss();
                        BLHttpErrCodeMsgUtils.errorMsgShow(roomResult);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().progressDialog().dismiss();
                }
                addFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Renames an existing endpoint after checking the new name against its room. The server result
     * goes to modifyInfoResult while a saving dialog is shown.
     */
    public void modifyName(final BLEndpointInfo bleEndpointInfo, final String name) {
        // A name clash is reported only while the view is attached; otherwise the rename request
        // is sent.
        if(mEndpointNameFactory.existName(bleEndpointInfo.getEndpointId(), bleEndpointInfo.getRoomId(), name) && isViewAttached()) {
            getMvpView().endpointNameExist();
        } else {
            mEndpointDataManager.modifyEndpointName(bleEndpointInfo.getEndpointId(), name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult>() {

                // Read once when the observer is built; it is null when the view is detached,
                // which makes the show and dismiss below do nothing.
                public BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                @Override
                public void onSubscribe(Disposable d) {
                    if (progressDialog != null) {
                        progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                        progressDialog.show();
                    }
                }

                @Override
                public void onNext(BaseDataResult baseDataResult) {
                    if(isViewAttached()) {
                        getMvpView().modifyInfoResult(baseDataResult);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors only dismiss the dialog; modifyInfoResult is not called, so the view
                    // hears only of results delivered through onNext.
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

    private void addFailed() {
        if(isViewAttached()) {
            getMvpView().addFailed();
        }
    }

    /**
     * Registers the device and renames it as a sub-device of its parent through the SDK, passing
     * the device type cast to short. A successful result continues with addDevice2Room; a null or
     * failed result only dismisses the dialog.
     */
    private void modifySubDeviceInfo(final BLDNADevice addDevice, final String name, final String icon, final String familyId, final String roomId, final BLProductProfileInfo profileInfo) {
        Observable.create(new ObservableOnSubscribe<BLSubdevResult>() {

            @Override
            public void subscribe(ObservableEmitter<BLSubdevResult> emitter) {
                BLLet.Controller.addDevice(addDevice);
                BLSubdevResult subdevResult = BLLet.Controller.subDevModify(addDevice.getpDid(), addDevice.getDid(), name, true, (short) addDevice.getType());
                emitter.onNext(subdevResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BLSubdevResult>() {
            @Override
            public void onSubscribe(Disposable d) {}
            @Override
            public void onNext(BLSubdevResult dataResult) {
                if(dataResult != null && dataResult.succeed()) {
                    addDevice2Room(addDevice, name, icon, familyId, roomId, profileInfo, null);
                }
            }
            @Override
            public void onError(Throwable e) {
                onComplete();
            }
            @Override
            public void onComplete() {
                // onComplete runs right after onNext, so the dialog is dismissed while the
                // endpoint add started by addDevice2Room is still running.
                if(isViewAttached()) {
                    getMvpView().progressDialog().dismiss();
                }
            }
        });
    }
}
