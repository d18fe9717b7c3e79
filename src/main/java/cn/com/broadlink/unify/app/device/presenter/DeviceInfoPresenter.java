/*
 * Gathers what a device information screen shows. The gateway endpoint and its room are looked up
 * synchronously from the data managers. The firmware version is asked of the device, the IR code
 * version is read from the endpoint's extern JSON, and the cloud host and IP come from the device.
 * The two device queries run on the io scheduler and report on the Android main thread, while the
 * extern read is synchronous. Results go to the view only while it is attached.
 */
package cn.com.broadlink.unify.app.device.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionOnServerResult;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.DataDevServiceResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointFwVersionHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Device information: the gateway of a sub-device, the firmware the device reports, its IR code
 * version and the cloud service it is attached to.
 */
public class DeviceInfoPresenter extends IBasePresenter<IDeviceInfoMvpView> {

    private BLEndpointDataManager mEndpointDataManager;
    private BLRoomDataManager mRoomDataManager;

    public DeviceInfoPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    public BLEndpointInfo getGateWayEndpointInfo(String gatewayId) {
        return mEndpointDataManager.endpointInfo(gatewayId);
    }

    public BLRoomInfo getGateWayRoomInfo(String roomId) {
        return mRoomDataManager.roomInfo(roomId);
    }

    public void loadFwVersion(final BLEndpointInfo endpointInfo) {
        Single.fromCallable(new Callable<BLFirmwareVersionOnServerResult>() {
            @Override
            public BLFirmwareVersionOnServerResult call() {
                // A fresh helper is made on each call; this presenter keeps none.
                BLFirmwareVersionResult fwResult = new BLEndpointFwVersionHelper().queryFwVersion(endpointInfo);
                BLFirmwareVersionOnServerResult result = new BLFirmwareVersionOnServerResult();
                // The device result is copied into the on-server result type the view expects.
                // With no reply, the status is -1 and the message and version stay null.
                result.setStatus(fwResult == null ? -1 : fwResult.getStatus());
                result.setMsg(fwResult == null ? null : fwResult.getMsg());
                result.version = fwResult == null ? null : fwResult.getVersion();
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BLFirmwareVersionOnServerResult>() {
                    @Override
                    public void accept(BLFirmwareVersionOnServerResult result) {
                        if (isViewAttached()) {
                            getMvpView().loadFwVersionResult(result);
                        }
                    }
                });
    }

    /**
     * IR devices keep their code version and match tree id in the endpoint's extern JSON
     * ("ir_version", "match_tree_id"); other devices have none.
     */
    public void loadDeviceIRVersion(BLEndpointInfo endpointInfo) {
        String irVersion = null;
        String matchId = null;
        // An empty or null extern skips parsing, and both values stay null.
        if (!TextUtils.isEmpty(endpointInfo.getExtern())) {
            try {
                JSONObject extern = JSON.parseObject(endpointInfo.getExtern());
                // getString gives null for an absent key, so a JSON object without IR fields also
                // reports nulls.
                irVersion = extern.getString("ir_version");
                matchId = extern.getString("match_tree_id");
            } catch (Exception e) {
                // not JSON: no IR information
            }
        }
        if (isViewAttached()) {
            // The attached view hears back even when nothing was found, in which case it gets two
            // nulls.
            getMvpView().deviceIRVersionInfo(irVersion, matchId);
        }
    }

    /**
     * Asks the device (its gateway for a sub-device) which cloud service it uses: data {"host", "ip"}.
     */
    public void deviceDeviceServices(Context context, BLEndpointInfo endpointInfo) {
        // A non-empty gatewayId marks a sub-device, and the gateway's id is queried in its place.
        // A device without a gateway uses its own endpoint id.
        final String did = TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getEndpointId() : endpointInfo.getGatewayId();
        Single.fromCallable(new Callable<String[]>() {
            @Override
            public String[] call() {
                BaseDataResult<DataDevServiceResult> result = BLEndpointSDKHelper.deviceService(did);
                // The data is read as a plain JSONObject. A missing reply, a failure or absent
                // data all end in two nulls.
                JSONObject data = result != null && result.isSuccess() ? result.dataInfo(JSONObject.class) : null;
                return data == null ? new String[]{null, null} : new String[]{data.getString("host"), data.getString("ip")};
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] service) {
                        if (isViewAttached()) {
                            // Slot 0 is the host and slot 1 the IP, as built in call.
                            getMvpView().deviceServiceIp(service[0], service[1]);
                        }
                    }
                });
    }
}
