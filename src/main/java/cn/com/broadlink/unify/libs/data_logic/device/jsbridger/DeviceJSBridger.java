/*
 * Exposes endpoint data to the H5 bridge as JSON strings. Device lists and single-device lookups
 * read the BLEndpointDataManager cache, while live status and control calls go straight to the
 * SDK. Sub-device entries also get a room name, fetched through the room bridger that the
 * BLJSBridgeContainer holds. Each method catches its own JSON errors and prints them, so callers
 * get a partial or null string rather than an exception.
 */
package cn.com.broadlink.unify.libs.data_logic.device.jsbridger;

import android.text.TextUtils;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.tools.BLJSBridgeContainer;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceJSBridger implements IDeviceJSBridger {

    /**
     * Source of cached endpoint records; it is built here over a fresh EndpointServiceAPI, so each
     * bridger owns its own manager.
     */
    private BLEndpointDataManager mEndpointDataManager;
    private BLJSBridgeContainer   mBLJSBridgeContainer;

    public DeviceJSBridger() {
        mEndpointDataManager = new BLEndpointDataManager(new EndpointServiceAPI());
        if (mBLJSBridgeContainer == null) {
            mBLJSBridgeContainer = new BLJSBridgeContainer();
        }
    }

    @Override
    public String deivceList() {
        // Builds {"deviceList":[...]} with did, pdid (the gateway id), mac, pid, name, icon and
        // deviceStatus for each cached endpoint. If a put fails, the object as built so far is
        // returned, which is {} because deviceList is added only after the loop.
        List<BLEndpointInfo> list = mEndpointDataManager.endpointCacheList();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray dnaArray = new JSONArray();
            for (BLEndpointInfo dnaDevice : list) {
                JSONObject data = new JSONObject();
                data.put("did", dnaDevice.getEndpointId());
                data.put("pdid", dnaDevice.getGatewayId());
                data.put("mac", dnaDevice.getMac());
                data.put("pid", dnaDevice.getProductId());
                data.put("name", dnaDevice.getFriendlyName());
                // The icon URL passes through AppServiceFactory.urlCorrect here, unlike the raw
                // icon that subDeivceList puts.
                data.put("icon", AppServiceFactory.urlCorrect(dnaDevice.getIcon()));
                // Status is asked of the SDK for each device on every call, not read from
                // BLEndpointOnlineStatusHelper's polled cache.
                int status = BLLet.Controller.queryDeviceState(dnaDevice.getEndpointId());
                data.put("deviceStatus", status);
                dnaArray.put(data);
            }
            jsonObject.put("deviceList", dnaArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String deviceControl(String deviceId, String pdid, String data, String command, String extrParam) {
        BLConfigParam configParam = null;
        // extrParam is an optional JSON object; when it is empty, configParam stays null and the
        // SDK applies its own settings.
        if (!TextUtils.isEmpty(extrParam)) {
            try {
                JSONObject paramObject = new JSONObject(extrParam);
                // Missing timeouts default to -1 and are then skipped, but sendCount defaults to
                // 1, so any parsed extrParam sets CONTROLLER_SEND_COUNT. Example:
                // {"localTimeout":3000} yields CONTROLLER_LOCAL_TIMEOUT=3000 and
                // CONTROLLER_SEND_COUNT=1, with no remote timeout.
                int localTimeout = paramObject.optInt("localTimeout", -1);
                int remoteTimeout = paramObject.optInt("remoteTimeout", -1);
                int sendCount = paramObject.optInt("sendCount", 1);

                configParam = new BLConfigParam();
                if (localTimeout > 0) {
                    configParam.put("CONTROLLER_LOCAL_TIMEOUT", String.valueOf(localTimeout));
                }
                if (remoteTimeout > 0) {
                    configParam.put("CONTROLLER_REMOTE_TIMEOUT", String.valueOf(remoteTimeout));
                }
                if (sendCount > 0) {
                    configParam.put("CONTROLLER_SEND_COUNT", String.valueOf(sendCount));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // pdid goes to dnaControl as the sub-device id, alongside the raw data and command
        // strings.
        return BLEndpointSDKHelper.dnaCtrl(deviceId, pdid, data, command, configParam);
    }

    @Override
    public String deviceInfo(String s) {
        // A null id returns null without touching the cache; otherwise the cached entity is
        // serialized with fastjson.
        if (s != null) {
            BLEndpointInfo entity = mEndpointDataManager.endpointInfo(s);
            return JSON.toJSONString(entity);
        }
        return null;
    }

    @Override
    public String deviceVGroupInfo(String deviceId) {
        BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(deviceId);
        // Null when the id is not in the cache.
        return endpointInfo == null ? null : endpointInfo.getVGroup();
    }

    @Override
    public String subDeivceList(String pid) {
        // Lists the endpoints the manager returns for the given gateway id as
        // {"deviceList":[...]}. Each item carries did, icon, pid, name and roomId, plus roomName
        // when the room bridger knows the room.
        List<BLEndpointInfo> list = mEndpointDataManager.endpointListForGeteway(pid);
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (BLEndpointInfo e : list) {
                JSONObject itemObject = new JSONObject();
                itemObject.put("did", e.getEndpointId());
                itemObject.put("icon", e.getIcon());
                itemObject.put("pid", e.getProductId());
                itemObject.put("name", e.getFriendlyName());
                itemObject.put("roomId", e.getRoomId());
                String roomInfo = mBLJSBridgeContainer.getRoomBridger().roomInfo(e.getRoomId());
                if (roomInfo != null) {
                    // roomInfo is parsed as JSON and its name read with get, which throws when
                    // name is absent, sending the whole call to the catch and a null result.
                    JSONObject roomJson = new JSONObject(roomInfo);
                    itemObject.put("roomName", roomJson.get("name"));
                }
                jsonArray.put(itemObject);
            }
            jsonObject.put("deviceList", jsonArray);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException.
        return null;
    }
}
