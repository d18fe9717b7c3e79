/*
 * Starts the device SDK and the IR code SDK, and keeps a local table of devices found on the LAN.
 * `init` builds the SDK configuration, initialises both SDKs, starts probing with a scan listener
 * and installs a network callback that reads and writes private data through the private-data
 * service. Each probed device passes through `auxDeviceTypeChange`, which may pair with it and
 * re-type it, before it is stored together with its last-seen time. `deviceList` returns only
 * devices seen within the last 15 seconds. The scan listener and the synchronized static methods
 * share the class lock that guards the three maps.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.app.Application;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.ircode.BLIRCode;
import cn.com.broadlink.networkapi.NetworkCallback;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.interfaces.controller.BLDeviceScanListener;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLPairResult;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.private_data.IPrivateDataService;
import cn.com.broadlink.unify.libs.private_data.data.DataPrivateDataInfo;
import cn.com.broadlink.unify.libs.private_data.data.ParamQueryPrivateData;
import cn.com.broadlink.unify.libs.private_data.data.ParamUpdatePrivateData;
import cn.com.broadlink.unify.libs.private_data.data.ResultPrivateDataInfo;
import cn.com.broadlink.unify.libs.private_data.data.ResultPrivateDataList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevSDKInitPacker {
    /**
     * Freshness window in milliseconds, used both for the last-seen time and for the new-config
     * flag.
     */
    private static final int DEVICE_LOCAL_TIMEOUT = 15 * 1000;
    private static final String TAG = "DevSDKInitPacker";
    /**
     * Latest probed device for each did. The map is replaced by `put` on every probe and cleared
     * only by `destory`.
     */
    private static volatile HashMap<String, BLDNADevice>     mLocalDeviceMap   = new HashMap<>();
    /**
     * Time of the most recent probe for each did.
     */
    private static volatile HashMap<String, Long>            mDevScanLastTime  = new HashMap<>();
    /**
     * Time a probe last reported the device's new-config flag; `resetDeviceNewconfig` moves it
     * into the past.
     */
    private static volatile HashMap<String, Long>            mDevNewConfigTime = new HashMap<>();

    /**
     * Only type 20010 is treated specially. The device is paired, registered with its new id and
     * key, and asked for its "model" property. Model 0 re-types it to 0x51C5 with the matching pid
     * and registers it again, and model 1 keeps it unchanged. Any failed step or other model
     * returns null, which makes the probe listener drop it. Every other type is returned
     * untouched.
     */
    private static BLDNADevice auxDeviceTypeChange(BLDNADevice device) {
        if (device.getType() == 20010) {
            BLPairResult pairResult = pairDevice(device);
            if (pairResult != null && pairResult.succeed()) {
                device.setId(pairResult.getId());

                device.setKey(pairResult.getKey());

                // Registering the device with the paired id and key comes before the control call,
                // which addresses the device by its id.
                BLLet.Controller.addDevice(device);

                HashMap<String, Object> params = new HashMap<>();
                params.put("model", 0);

                BLStdControlParam ctrlParam = cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
                        .getDevStatus(params);
                BLStdControlResult controlResult = BLEndpointSDKHelper.dnaCtrl(device.getDeviceId(), null, ctrlParam);
                if (controlResult != null && controlResult.succeed() && controlResult.getData() != null) {
                    Object model = cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
                            .checkOutItfValue(controlResult.getData(), "model");
                    if (model != null) {
                        Integer modelValue = (Integer) model;
                        if (modelValue == 0) {
                            device.setPid(EndpointUtils.type2pid(0x51C5L));
                            device.setType(0x51C5);
                            BLLet.Controller.addDevice(device);
                            return device;
                        }
                        if (modelValue == 1) {
                            return device;
                        }
                    }
                }
            }
            return null;
        }
        return device;
    }

    public static void destory() {
        // Holds the class lock so that a probe callback cannot add a device while the map is
        // cleared; the timestamp maps are left as they are.
        synchronized (DevSDKInitPacker.class) {
            mLocalDeviceMap.clear();
        }

        BLLet.Controller.finish();

        BLLet.finish();
    }

    /**
     * Takes the class lock, the same lock the probe listener uses, so the maps are not changed
     * while they are read.
     */
    public static synchronized List<BLDNADevice> deviceList() {
        List<BLDNADevice> resultDeviceList = new ArrayList<>();

        for (Map.Entry<String, BLDNADevice> deviceEntry : mLocalDeviceMap.entrySet()) {
            BLDNADevice device = deviceEntry.getValue();
            Long lastTime = mDevScanLastTime.get(device.getDid());
            if (lastTime != null) {
                // For example, a device probed 10 s ago, with its new-config flag last seen 20 s
                // ago, is returned with `newconfig` false, while a device probed 16 s ago is left
                // out.
                if (System.currentTimeMillis() - lastTime < DEVICE_LOCAL_TIMEOUT) {
                    Long newconfigLastTime = mDevNewConfigTime.get(device.getDid());
                    // The flag is recomputed on every call and written onto the stored device
                    // object itself.
                    device.setNewconfig(
                            newconfigLastTime != null && System.currentTimeMillis() - newconfigLastTime < DEVICE_LOCAL_TIMEOUT);
                    BLLogUtils.d("LoaclWifiDevice",
                            "did:" + device.getDid() + "Newconfig:" + device.isNewconfig());
                    resultDeviceList.add(device);
                }
            }
        }
        return resultDeviceList;
    }

    public static void init(Application application, String appKey, String companyID, String appSecret, String spHost,
                            String networkHost, BLConfigParam configParam) {
        SDKProperties data = new SDKProperties(application);
        // Default local and remote timeouts apply only when the caller passes no config. The
        // server host, service, script and network entries below are always set, overriding any
        // caller values.
        if (configParam == null) {
            configParam = new BLConfigParam();

            configParam.put("CONTROLLER_LOCAL_TIMEOUT", "3000");
            configParam.put("CONTROLLER_REMOTE_TIMEOUT", "5000");
        }

        JSONObject serverHostJson = new JSONObject();
        serverHostJson.put("tcp", spHost);
        serverHostJson.put("http", networkHost);
        serverHostJson.put("companyid", companyID);
        configParam.put("DEVICE_CONNECTION_SERVER_HOST", serverHostJson.toJSONString());

        configParam.put("APP_SERVICE_ENABLE", "1");

        // 动态加载设备控制脚本，可以从云端请求最新的设备最新版本的控制脚本
        configParam.put("CONTROLLER_SCRIPT_DOWNLOAD_VERSION", "1");

        // 网络模块
        configParam.put("CONTROLLER_NETMODE", data.controlNetMode());

        // 设备控制器，网络数据传输协议类型
        configParam.put("CONTROLLER_SUPPORT_PROTOCOL", data.deviceProtocol());

        // The SDK must be initialised first: the IR code SDK needs its license id, and the probe
        // and network callbacks are registered on its controller.
        BLLet.init(application, appKey, appSecret, configParam);

        //初始化 IRCode SDK
        BLIRCode.init(BLLet.getLicenseId(), null);
        //启动IRCode 子设备工作
        BLIRCode.startRMSubDeviceWork();

        BLLogUtils.i("BroadLink SDK Version", "Version:" + BLLet.getSDKVersion());

        initSDKProbeListener();

        initSDKPrivateDataIntfs();
    }

    private static void initSDKPrivateDataIntfs() {
        // The SDK calls back here to read or write private data. Both methods block on the
        // private-data service for the current cached family and return its reply as JSON, or null
        // on any failure; the `int` argument is not used.
        BLLet.Controller.setOnNetworkCallback(new NetworkCallback() {
            /**
             * 读取网关私密协议数据
             * @param key 获取指定key的数据
             */
            @Override
            public String readPrivateData(int i, String key) {
                BLLogUtils.i("BLLetOnNetworkCallback", "readPrivateData key:" + key);
                try {
                    ParamQueryPrivateData reqParam = new ParamQueryPrivateData();
                    reqParam.setFamilyid(BLFamilyCacheHelper.curtFamilyID());
                    reqParam.setMkeyid(key);
                    IPrivateDataService service = IPrivateDataService.Creater.newService();
                    // `blockingFirst` holds the SDK's calling thread until the service replies or
                    // throws.
                    ResultPrivateDataInfo resultPrivateDataInfo = service.privateDataQuery(reqParam).blockingFirst();
                    if (resultPrivateDataInfo != null) {
                        ResultPrivateDataList resultPrivateDataList = new ResultPrivateDataList();
                        resultPrivateDataList.setDataList(resultPrivateDataInfo.getData());
                        resultPrivateDataList.setMsg(resultPrivateDataInfo.getMsg());
                        resultPrivateDataList.setStatus(resultPrivateDataInfo.getStatus());
                        return JSON.toJSONString(resultPrivateDataList);
                    }
                } catch (Exception e) {
                    // 查询失败时返回 null
                }
                return null;
            }

            /**
             * 数据上传到服务器
             * @param key 私密KEY
             * @param data 私密数据
             */
            @Override
            public String writePrivateData(int i, String key, String data) {
                BLLogUtils.i("BLLetOnNetworkCallback", "writePrivateData key:" + key);
                DataPrivateDataInfo privateDataInfo = new DataPrivateDataInfo();
                privateDataInfo.setMkeyid(key);
                privateDataInfo.setContent(data);

                ParamUpdatePrivateData updatePrivateData = new ParamUpdatePrivateData();
                updatePrivateData.setFamilyid(BLFamilyCacheHelper.curtFamilyID());
                // Sends one item, the given key with its content, wrapped in a list update.
                updatePrivateData.getDatalist().add(privateDataInfo);
                IPrivateDataService service = IPrivateDataService.Creater.newService();
                try {
                    BaseResult privateDataUpdate = service.privateDataUpdate(updatePrivateData).blockingFirst();
                    if (privateDataUpdate != null) {
                        return JSON.toJSONString(privateDataUpdate);
                    }
                } catch (Exception e) {
                    // 上传失败时返回 null
                }
                return null;
            }
        });
    }

    private static void initSDKProbeListener() {
        BLLet.Controller.startProbe();
        BLLet.Controller.setOnDeviceScanListener(new BLDeviceScanListener() {
            @Override
            public void onDeviceUpdate(BLDNADevice blDnaDevice, boolean isScanListRefresh) {

                // Pairing and the model query can run inside this callback, so a type-20010 device
                // delays the callback until those network calls return.
                final BLDNADevice probeResultDevice = auxDeviceTypeChange(blDnaDevice);
                BLLogUtils.d(TAG,
                        "auxDeviceTypeChange result: " + JSON.toJSONString(probeResultDevice));
                if (probeResultDevice == null) {
                    return;
                }
                // Clears the parent id, since a directly probed device is stored as a top-level
                // device.
                probeResultDevice.setpDid(null);
                synchronized (DevSDKInitPacker.class) {
                    mDevScanLastTime.put(probeResultDevice.getDid(), System.currentTimeMillis());
                    mLocalDeviceMap.put(probeResultDevice.getDid(), probeResultDevice);
                    // The new-config time is refreshed only while probes report the flag;
                    // otherwise it ages out after 15 s.
                    if (probeResultDevice.isNewconfig()) {
                        mDevNewConfigTime.put(probeResultDevice.getDid(), System.currentTimeMillis());
                    }
                }
                BLLogUtils.d("SDK probe device" + JSON.toJSONString(probeResultDevice));
            }
        });
    }

    private static BLPairResult pairDevice(BLDNADevice device) {
        // Up to 3 pairing attempts; null when all of them fail.
        for (int i = 0; i < 3; i++) {
            BLPairResult result = BLLet.Controller.pair(device);
            if (result != null && result.succeed()) {
                return result;
            }
        }
        return null;
    }

    public static synchronized void resetDeviceNewconfig(String did) {
        // Sets the time 35 s in the past, beyond the 15 s window, so `deviceList` reports the flag
        // as false until a probe reports it again.
        mDevNewConfigTime.put(did, System.currentTimeMillis() - DEVICE_LOCAL_TIMEOUT - 20 * 1000);
    }
}
