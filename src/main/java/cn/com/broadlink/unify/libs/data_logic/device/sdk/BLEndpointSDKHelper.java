/*
 * Static entry points over the BLLet controller SDK and this package's init, smart-config and
 * reset helpers. Endpoints from the app's records are handed to the SDK. Control calls go either
 * straight to a device or through its gateway, and Wi-Fi provisioning is forwarded to the
 * SmartConfigHelper singleton.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.text.TextUtils;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.DataDevServiceResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BLEndpointSDKHelper {

    /**
     * No instances; all members are static.
     */
    private BLEndpointSDKHelper() {
    }

    public static void addDevToNetWorkInit(List<BLEndpointInfo> endpointInfoList) {
        // Each endpoint goes through the private overload, which may skip it.
        for (BLEndpointInfo endpointInfo : endpointInfoList) {
            addDevToNetWorkInit(endpointInfo);
        }
    }
    
    public static void clearSDKDeviceCache(){
        BLLet.Controller.removeAllDevice();
    }

    public static void destory() {
        DevSDKInitPacker.destory();
    }

    public static BaseDataResult<DataDevServiceResult> deviceService(String deviceId) {

        // Sends the service_info_get command with no sub-device, data or config.
        String jsonResult = BLLet.Controller.dnaControl
                (deviceId, null, null, "service_info_get", null);

        BaseDataResult<DataDevServiceResult> result = null;
        // A null SDK reply gives a null result rather than an error result.
        if (jsonResult != null) {
            result = JSON.parseObject(jsonResult, BaseDataResult.class);
        }

        return result;
    }

    public static BLStdControlResult dnaCtrl(BLEndpointInfo endpointInfo, BLStdControlParam stdParam) {
        if (endpointInfo == null) {
            return null;
        }

        // Sub-devices are addressed through their gateway. Example: gateway G and endpoint E give
        // did G and subDid E; with no gateway, did is E and subDid null.
        String did = TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getEndpointId() : endpointInfo.getGatewayId();
        String subDid = TextUtils.isEmpty(endpointInfo.getGatewayId()) ? null : endpointInfo.getEndpointId();
        return BLLet.Controller.dnaControl(did, subDid, stdParam, null);
    }

    public static void init(String appId, String secretKey, String authorizePath, String appKey, String folder, BLConfigParam configParam) {
        // The SDK is initialized with the application context from BLAppUtils.
        DevSDKInitPacker.init(BLAppUtils.getApp(), appId, secretKey, authorizePath, appKey, folder, configParam);
    }

    public static List<BLDNADevice> localDeviceList() {
        return DevSDKInitPacker.deviceList();
    }

    public static void removeDevToNetWorkInit(String did) {
        BLLet.Controller.removeDevice(did);
    }

    public static String resetDevice(String deviceId) {
        // Sends dev_reset with an empty JSON object as data and returns the SDK's raw string
        // reply.
        return BLLet.Controller.dnaControl(deviceId, null, "{}", "dev_reset", null);
    }

    public static void resetDeviceNewconfig(String deviceId) {
        DevSDKInitPacker.resetDeviceNewconfig(deviceId);
    }

    public static void smartConfig(String ssid, String password, int type, List<String> broadcastHostList, int second, IDevConfigListener configListener) {
        // Defaults blObtainIp to true.
        smartConfig(ssid, password, type, broadcastHostList, second, configListener, true);
    }

    public static void smartConfigCanel() {
        SmartConfigHelper.getInstance().smartConfigCancel();
    }

    public static void smartConfig(String ssid, String password, int type, List<String> broadcastHostList, int second, IDevConfigListener configListener, boolean blObtainIp) {
        SmartConfigHelper.getInstance()
                .smartConfigDeivce(ssid, password, type, broadcastHostList, second, configListener, blObtainIp);
    }

    private static void addDevToNetWorkInit(BLEndpointInfo endpointInfo) {
        BLDNADevice controllerDevice = EndpointUtils.endpointInfo2Device(endpointInfo);
        // Adds the device only when a current family is selected and the endpoint converts to a
        // device with a product id; otherwise it is skipped without notice.
        if (BLFamilyCacheHelper.curtFamilyID() != null && controllerDevice != null && controllerDevice.getPid() != null) {
            BLLet.Controller.addDevice(controllerDevice);
        }
    }

    public static BLStdControlResult dnaCtrl(String did, String subDid, BLStdControlParam stdParam) {
        // These raw overloads pass did and subDid through unchanged, so callers choose the routing
        // themselves.
        return BLLet.Controller.dnaControl(did,subDid,stdParam,null);
    }

    public static String dnaCtrl(String did, String subDid, String data, String command,BLConfigParam configParam) {
        return BLLet.Controller.dnaControl(did,subDid,data,command,configParam);
    }

}
