/*
 * Acts as a Cordova plugin that lets JavaScript in the hosted web page call native features by
 * action name and get answers through its CallbackContext. Each call goes through execute, which
 * creates the shared UI bridge and bridge container on first use, then through one switch in
 * runAction to a handler. Most handlers parse a JSON object from the first argument string and
 * reply with a JSON string. Some reply at once, others only once a native page, background task,
 * RxJava chain or SDK listener calls back, and several never reply. The hosting activity must
 * implement the provider and device interfaces it is cast to.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import android.support.v4.graphics.ColorUtils;

import cn.com.broadlink.blirdaconlib.BLIrdaConProduct;
import cn.com.broadlink.broadlinkrfswitch.BLRFCustomSwitchLearningCode;
import cn.com.broadlink.broadlinkrfswitch.BLRFSwitch;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLProfileStringResult;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNavStatusBarUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_picker.BLDataPicker;
import cn.com.broadlink.unify.libs.h5_bridge.IAppJsBridgeActivityProvider;
import cn.com.broadlink.unify.libs.h5_bridge.IAppUIJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceH5JsBridger;
import cn.com.broadlink.unify.libs.h5_bridge.INativePageCallbacker;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.h5_bridge.data.JSDeviceInfo;
import cn.com.broadlink.unify.libs.h5_bridge.tools.BLJSBridgeContainer;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5PrivateDataProvider;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeHelper;

import com.alibaba.fastjson.JSON;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BLNativeBridge extends CordovaPlugin {

    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG               = "BLNativeBridge";
    /**
     * UI-side bridge taken from the hosting activity on the first execute call; opens native
     * pages, reads app settings and picks pictures for the handlers.
     */
    private IAppUIJSBridger     mBaseJsBridger;
    /**
     * Holder of the device, scene, family and room bridges; created on the first execute call and
     * reused by every later action on this plugin instance.
     */
    private BLJSBridgeContainer mBLJSBridgeContainer;


    /**
     * Entry point Cordova calls for each JavaScript exec call. Both shared fields are filled
     * lazily here, so every handler can rely on them; the cast throws ClassCastException if the
     * activity does not implement IAppJsBridgeActivityProvider. A false result from runAction
     * makes Cordova report an invalid action to the page, and a thrown JSONException becomes a
     * JSON error result.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (mBaseJsBridger == null) {
            mBaseJsBridger = ((IAppJsBridgeActivityProvider) cordova.getActivity()).appJsBridge();
        }
        if (mBLJSBridgeContainer == null) {
            mBLJSBridgeContainer = new BLJSBridgeContainer();
        }

        BLLogUtils.d(TAG, "action:" + action);
        BLLogUtils.d(TAG, "param:" + args);
        return runAction(action, args, callbackContext);
    }

    /**
     * Returning null gives no opinion, leaving Cordova to apply its other plugins or its default
     * rule for bridge access.
     */
    @Override
    public Boolean shouldAllowBridgeAccess(String url) {
        return null;
    }

    /**
     * Allows the web view to navigate to any URL, whatever its scheme or host.
     */
    @Override
    public Boolean shouldAllowNavigation(String url) {
        return true;
    }

    /**
     * Allows the web view to load resources from any URL.
     */
    @Override
    public Boolean shouldAllowRequest(String url) {
        return true;
    }

    /**
     * Maps an action name to its handler and returns that handler's result. Null, empty and
     * unknown names return false, which Cordova turns into an invalid-action error. Several names
     * reach the same kind of handler under different labels, for example "getDeviceVirtualGroups"
     * goes to deviceLoadInfo.
     */
    private boolean runAction(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        switch (action) {
            case "init": {
                return init(args, callbackContext);
            }
            case "httpRequest":{

                return httpRequerst(args,callbackContext);
            }
            case "getSystemSettings": {
                return systemSettinsInfo(callbackContext);
            }
            case "getUserInfo": {
                return getUserInfo(callbackContext);
            }

            case "getFamilyInfo": {
                return getFamilyInfo(callbackContext);
            }
            case "getDeviceList": {
                return deviceList(callbackContext);
            }
            case "getDeviceRoom": {
                return deivceRoomInfo(args, callbackContext);
            }
            case "getGetwaySubDeviceList": {
                return subDeviceList(args,callbackContext);
            }
            case "getLinkageList":
                return getLinkageList(callbackContext);
            case "deviceLinkageParamsSet":
                return deviceLinkageParamsSet(args, callbackContext);
            case "openDevicePropertyPage":
                return openDevicePropertyPage();
            case "getDeviceVirtualGroups":
                return deviceLoadInfo(args,callbackContext);
            case "cloudAcDownload":
                return downloadCloudAcIrCode(args,callbackContext);
            case "cloudAcIrCode":
                return cloudAcIrCode(args,callbackContext);
            case "deviceinfo":
                return curControlDeviceInfo(callbackContext);
            case "getFamilySceneList":
                return sceneList(callbackContext);
            case "setNavigationStatusBar":
                return setNavigationStatusBar(args,callbackContext);
            case "devicecontrol":
                return deviceControl(args, callbackContext);
            case "deviceAuth":
                return deviceAuth(args, callbackContext);
            case "checkDeviceAuth":
                return deviceAuthCheck(args, callbackContext);
            case "openQrScanPage":
                return qrScan(args, callbackContext);
            case "addDeviceToNetworkInit":
                return addDeviceToNetworkInit(args, callbackContext);
            case "addDeviceToFamily":
                return addDeviceToFamily(args, callbackContext);
            case "addDeviceListToFamily":
                return addDeviceListToFamily(args, callbackContext);
            case "deleteFamilyDeviceList":
                return deleteFamilyDeviceList(args, callbackContext);
            case "addScenePage":
                return addScenePage(args, callbackContext);
            case "getDeviceProfile":
                return queryDevProfile(args, callbackContext);
            case "openDeviceControlPage":
                return openControlPage(args, callbackContext);
            case "randomIRCode":
                return randomIrCode(args, callbackContext);
            case "openProductConfigPage":
                return openProductConfigPage(args, callbackContext);
            case "openProductAddPage":
                return openProductAddPage(args, callbackContext);
            case "openGatewaySubProductCategoryListPage":
                return openGatewaySubProductCategoryListPage(args, callbackContext);
            case "openSupportPage":
                return openSupportPage(callbackContext);
            case "phoneVibrate":
                return phoneVibrate(callbackContext);
            case "openUrl":
                return openUrl(args, callbackContext);
            case "closeWebView":
                return closeWebViewActivity();
            case "wifiInfo":
                return wifiInfo(callbackContext);
            case "getAppSettings":
                return getAppSetting(callbackContext);
            case "selectPicture":
                return selectPicture(args, callbackContext);
            case "gpsLocation":
                return gpsLocation(callbackContext);
            case "h5DataUpload":
                return h5DataUpload(args, callbackContext);
            case "h5PrivateData":
                return h5PrivateData(args, callbackContext);
            case "subscribeDeviceStatus":
                return subscribeDeviceStatus(args, callbackContext);
            case "cordovaLoading":
                return cordovaLoading(args, callbackContext);
            case "cloudServices":
                return cloudService(args, callbackContext);
            default:
                return false;
        }
    }

    /**
     * Asks the device bridge for the sub-devices of one gateway. With no arguments did stays null
     * and is passed as null; an argument without "did" passes an empty string.
     */
    private boolean subDeviceList(JSONArray args, CallbackContext callbackContext) throws JSONException {
        String did      = null;
        if (args != null && args.length() >= 1) {
            String param = args.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            did = jsonObject.optString("did");
        }

        // The device bridge's string is sent as-is, without any status wrapper.
        callbackContext.success(mBLJSBridgeContainer.getDeviceJSBridger().subDeivceList(did));
        return true;
    }

    /**
     * Hands the raw first argument and the activity's current endpoint to TaskDeviceAuther, which
     * owns the callback from then on. An empty argument list or empty string returns true without
     * replying.
     */
    private boolean deviceAuth(JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (args.length() > 0) {
            String param = args.getString(0);
            if (!TextUtils.isEmpty(param)) {
                BLEndpointInfo BLDNADevice =
                        ((IDeviceH5JsBridger) cordova.getActivity()).endpointInfo();
                TaskDeviceAuther taskDeviceAuther = new TaskDeviceAuther();
                taskDeviceAuther.deviceAuth(BLDNADevice, param, callbackContext);
            }
        }

        return true;
    }

    /**
     * Like deviceAuth, but only the "ticket" field of the JSON argument is passed on. A missing
     * ticket gives an empty string, so nothing is sent and the page gets no reply.
     */
    private boolean deviceAuthCheck(JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (args.length() > 0) {
            String param = new JSONObject(args.getString(0)).optString("ticket");
            if (!TextUtils.isEmpty(param)) {
                BLEndpointInfo BLDNADevice =
                        ((IDeviceH5JsBridger) cordova.getActivity()).endpointInfo();
                TaskDeviceAuther taskDeviceAuther = new TaskDeviceAuther();
                taskDeviceAuther.deviceAuthCheck(BLDNADevice, param, callbackContext);
            }
        }

        return true;
    }

    /**
     * Sends a control command to a device. The first four arguments are required, and getString
     * throws JSONException if any is missing. The call runs on the RxJava io scheduler, so the
     * device round trip stays off the UI thread, and the reply is posted on the main thread.
     */
    @SuppressLint("CheckResult")
    private boolean deviceControl(JSONArray args, final CallbackContext callbackContext) throws JSONException {
        final String   did;
        final String   sDid;
        final String   dataStr;
        final String   cmdStr;
        // One-element array holding the optional fifth argument; it stays null when fewer than
        // five arguments arrive and can still be read inside the anonymous Callable.
        final String[] finalextendStr = new String[1];
        did = args.getString(0);
        sDid = args.getString(1);
        dataStr = args.getString(2);
        cmdStr = args.getString(3);
        if (args.length() >= 5) {
            finalextendStr[0] = args.getString(4);
        }
        Single
                .fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        // Any exception thrown here travels down the chain to the error consumer
                        // below instead of escaping the handler.
                        return mBLJSBridgeContainer.getDeviceJSBridger().deviceControl(did, sDid, dataStr, cmdStr,
                                finalextendStr[0]);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String param) {
                        BLLogUtils.e(TAG + "_deviceControl success: " + param);
                        callbackContext.success(param);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        BLLogUtils.e(TAG + "_deviceControl error: ", throwable.toString());
                        callbackContext.error(throwable.toString());
                    }
                });
        return true;
    }

    /**
     * Passes the first argument string unchanged to TaskJsBridgeHttpRequest, which runs the
     * request and answers the callback itself.
     */
    private boolean httpRequerst(JSONArray args, CallbackContext callbackContext) throws JSONException {
        String param   = args.getString(0);
        new TaskJsBridgeHttpRequest(callbackContext).execute(param);
        return true;
    }

    /**
     * Passes the first argument string and the activity to TaskJsBridgeCloudService, which answers
     * the callback once the task finishes.
     */
    private boolean cloudService(JSONArray args, CallbackContext callbackContext) throws JSONException {
        new TaskJsBridgeCloudService(cordova.getActivity(), args.getString(0), callbackContext).execute(new Void[0]);
        return true;
    }

    /**
     * Returns virtual-group information for a device. The did comes from the argument's "did"
     * field when one is given; with no argument it falls back to the endpoint the activity is
     * currently showing.
     */
    private boolean deviceLoadInfo(JSONArray args, CallbackContext callbackContext) throws JSONException {

        String did;

        if (args.length() > 0) {
            String param = args.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            did = jsonObject.optString("did");
        } else {
            did = ((IDeviceH5JsBridger) cordova.getActivity()).endpointInfo().getEndpointId();
        }
        callbackContext.success(mBLJSBridgeContainer.getDeviceJSBridger().deviceVGroupInfo(did));
        return true;
    }

    /**
     * Replies with {"ssid": ...} built from the current Wi-Fi SSID reported by BLNetworkUtils.
     */
    private boolean wifiInfo(CallbackContext callbackContext) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String     wifiInfo   = BLNetworkUtils.wifiSSID(cordova.getActivity());
        jsonObject.put("ssid", wifiInfo);
        callbackContext.success(jsonObject.toString());
        return true;
    }

    /**
     * Ends the hosting activity without replying; the cast needs the activity to be a
     * BLBaseActivity.
     */
    private boolean closeWebViewActivity() {
        ((BLBaseActivity) cordova.getActivity()).finish();
        return true;
    }

    private boolean openUrl(JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (args.length() > 0) {
            String     param      = args.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String     url        = jsonObject.optString("url");
            String     platform   = jsonObject.optString("platform");
            if (TextUtils.isEmpty(platform) || platform.equals("app")) {
                if (url.startsWith("http") || url.startsWith("file://")) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    mBaseJsBridger.openNativePage("/common/web", params, null);
                }
            } else if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                cordova.getActivity().startActivity(intent);
            }
        }

        return true;
    }

    private boolean deleteFamilyDeviceList(JSONArray args, CallbackContext callbackContext) {
        return true;
    }

    /**
     * Vibrates the phone for 100 ms only when the app settings JSON has "vibrateEnable" true. The
     * page gets an empty success either way, including when the settings string is empty.
     */
    @SuppressLint("MissingPermission")
    private boolean phoneVibrate(CallbackContext callbackContext) throws JSONException {

        String jsonSetting = mBaseJsBridger.getAppSetting();
        if (TextUtils.isEmpty(jsonSetting)) {
            callbackContext.success();
            return true;
        }
        JSONObject jsonObject = new JSONObject(jsonSetting);
        if (jsonObject.optBoolean("vibrateEnable")) {
            Vibrator vibrator = (Vibrator) cordova.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        callbackContext.success();
        return true;
    }

    /**
     * Opens the native support page; the callback is never answered.
     */
    private boolean openSupportPage(CallbackContext callbackContext) {
        mBaseJsBridger.openNativePage("/common/support", null, null);
        return true;
    }

    /**
     * Opens the gateway sub-product category page. gatewayDid is null with no arguments and an
     * empty string when the "did" key is absent, and that value is put in the parameter map as-is.
     */
    private boolean openGatewaySubProductCategoryListPage(JSONArray args, CallbackContext context) throws JSONException {
        String           param        = null;
        String           gatewayDid   = null;
        if (args.length() > 0) {
            param = args.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            gatewayDid = jsonObject.optString("did");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("gatewayDid", gatewayDid);
        mBaseJsBridger.openNativePage("/product/category", params, null);
        return true;
    }

    /**
     * Opens the product detail page with "gatewayDid" and "pid" taken from the argument; each is
     * null with no arguments and an empty string when its key is absent.
     */
    private boolean openProductAddPage(JSONArray args, CallbackContext context) throws JSONException {
        String           param        = null;
        String           gatewayDid   = null;
        String           pid          = null;
        if (args.length() > 0) {
            param = args.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            gatewayDid = jsonObject.optString("gatewayDid");
            pid = jsonObject.optString("pid");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("gatewayDid", gatewayDid);
        params.put("pid", pid);
        mBaseJsBridger.openNativePage("/product/detail", params, null);
        return true;
    }

    /**
     * Opens the product configuration page. The config type defaults to "ap", and it keeps that
     * default when the argument does not parse, since the JSONException is caught here.
     */
    private boolean openProductConfigPage(JSONArray args, final CallbackContext callbackContext) {

        String type = "ap";
        if (args != null && args.length() > 0) {
            try {
                String     param      = args.getString(0);
                JSONObject jsonObject = new JSONObject(param);
                type = jsonObject.optString("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("configType", type);
        mBaseJsBridger.openNativePage("/common/productConfig", params, new INativePageCallbacker() {
            // Whatever the page returns is ignored; the page is always answered with an empty JSON
            // object "{}" once the native page comes back.
            @Override
            public void onBack(String param) {
                JSONObject jsonObject = new JSONObject();
                callbackContext.success(jsonObject.toString());
            }
        });
        return true;
    }

    /**
     * Looks up a product profile by pid through the SDK. optString returns an empty string for a
     * missing key, so an absent pid is queried as "". A successful result is wrapped as
     * {"profile": {...}}, and any other result gets an empty success. No arguments returns true
     * without replying.
     */
    private boolean queryDevProfile(JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (args.length() <= 0) {
            return true;
        }
        String           param        = args.getString(0);
        JSONObject       jsonObject   = new JSONObject(param);
        String           pid          = jsonObject.optString("pid");
        if (pid != null) {
            BLProfileStringResult result = BLLet.Controller.queryProfileByPid(pid);
            if (result != null && result.succeed()) {
                JSONObject jsonObjectResponse = new JSONObject();
                // The profile text is parsed again into a JSONObject, so it is nested as an object
                // and not as a quoted string; text that does not parse throws JSONException out of
                // execute.
                jsonObjectResponse.put("profile", new JSONObject(result.getProfile()));
                callbackContext.success(jsonObjectResponse.toString());
            } else {
                callbackContext.success();
            }
        }
        return true;
    }

    /**
     * Opens the native add-scene page; the callback is never answered.
     */
    private boolean addScenePage(JSONArray args, CallbackContext callbackContext) {

        mBaseJsBridger.openNativePage("/scene/add", null, new INativePageCallbacker() {
            @Override
            public void onBack(String param) {

            }
        });
        return true;
    }

    /**
     * Opens the attribute page for the activity's current endpoint; with no endpoint nothing
     * opens. The page is not answered in either case.
     */
    private boolean openDevicePropertyPage() {
        BLEndpointInfo BLDNADevice = ((IDeviceH5JsBridger) cordova.getActivity()).endpointInfo();
        if (null != BLDNADevice) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("did", BLDNADevice.getEndpointId());
            mBaseJsBridger.openNativePage("/device/attribute", params, null);
        }
        return true;
    }

    /**
     * Builds an RF learning code from BLRFSwitch. "frequency" defaults to 315.0 and is cut to an
     * int, so 433.92 becomes 433; "repeat" defaults to 2 and is passed as the step. A frame is
     * sent as hex in "irCode" with status 0, and a missing code or frame gives status -1000.
     */
    private boolean randomIrCode(JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (args.length() <= 0) {
            return true;
        }
        String             param                       = args.getString(0);
        JSONObject         jsonObject                  = new JSONObject(param);
        int                frequency                   = (int) jsonObject.optDouble("frequency", 315.0d);
        int                step                        = jsonObject.optInt("repeat", 2);
        BLRFSwitch         blrfSwtich                  = new BLRFSwitch();
        BLRFCustomSwitchLearningCode blrfCustomSwtichLearningCode =
                blrfSwtich.getBLRFCustomSwtichLearningCode(step, frequency);
        JSONObject jsonObjectResponse = new JSONObject();
        if (blrfCustomSwtichLearningCode != null && blrfCustomSwtichLearningCode.RFFrame != null){
            jsonObjectResponse.put("status", 0);
            jsonObjectResponse.put("irCode", BLConvertUtils.bytes2HexStr(blrfCustomSwtichLearningCode.RFFrame));

        } else {
            jsonObjectResponse.put("status", -1000);
        }
        callbackContext.success(jsonObjectResponse.toString());
        return true;
    }

    /**
     * Builds an air-conditioner IR code from the file at "path" and the state fields. Each missing
     * int field becomes 0 through optInt. The "key" field is passed as the temperature unit. The
     * page is answered only when a code comes back, so a null code leaves it without a reply.
     */
    private boolean cloudAcIrCode(JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (args.length() <= 0) {
            return true;
        }
        String             param         = args.getString(0);
        JSONObject         jsonObject    = new JSONObject(param);
        String             path          = jsonObject.optString("path");
        int                power         = jsonObject.optInt("pwr");
        int                temp          = jsonObject.optInt("temp");
        int                mode          = jsonObject.optInt("mode");
        int                windsppeed    = jsonObject.optInt("wind");
        int                temperatureUnit    = jsonObject.optInt("key");
        BLIRCodeHelper     helper        = new BLIRCodeHelper();
        String irCode = helper.getAcIrCode(temperatureUnit, power, temp, mode, windsppeed, path);
        if (null != irCode) {
            JSONObject jsonObjectResponse = new JSONObject();
            jsonObjectResponse.put("status", 0);
            jsonObjectResponse.put("ircode", irCode);
            callbackContext.success(jsonObjectResponse.toString());
        }
        return true;
    }

    /**
     * Downloads an AC IR code set by its id through BLIRCodeHelper and answers from the listener.
     * On completion it describes the limits and choices of the product.
     */
    private boolean downloadCloudAcIrCode(JSONArray args, final CallbackContext callbackContext) throws JSONException {

        if (args.length() <= 0) {
            return true;
        }
        String param = args.getString(0);
        JSONObject jsonObject = new JSONObject(param);
        String     irCodeId   = jsonObject.optString("irCodeId");
        BLIRCodeHelper helper = new BLIRCodeHelper();
        helper.downLoadIrCodeAsynByIrCodeIdByV3(irCodeId, new BLIRCodeHelper.DownLoadIrCodeListener() {
            @Override
            public void complete(String path, BLIrdaConProduct conProduct) {
                JSONObject jsonObjectResponse = new JSONObject();
                if (path != null && conProduct != null) {
                    try {
                        jsonObjectResponse.put("status", 0);
                        jsonObjectResponse.put("path", path);
                        jsonObjectResponse.put("maxTemp", conProduct.max_temperature);
                        jsonObjectResponse.put("minTemp", conProduct.min_temperature);
                        JSONArray pwrJson = new JSONArray();
                        // Only the first status_count entries of status are copied; the same
                        // count-then-array pattern is used for modes and wind speeds below.
                        for (int i=0; i<conProduct.status_count; i++){
                            pwrJson.put(conProduct.status[i]);
                        }
                        jsonObjectResponse.put("pwrs", pwrJson);
                        JSONArray modeJson = new JSONArray();
                        for (int i=0; i<conProduct.mode_count; i++){
                            modeJson.put(conProduct.mode[i]);
                        }
                        jsonObjectResponse.put("modes", modeJson);
                        JSONArray windsJson = new JSONArray();
                        for (int i=0; i<conProduct.windspeed_count; i++){
                            windsJson.put(conProduct.windspeed[i]);
                        }
                        jsonObjectResponse.put("winds", windsJson);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                callbackContext.success(jsonObjectResponse.toString());
            }

            // A download error is still sent through success, as the raw error text and not JSON,
            // so the page has to tell the two cases apart by content.
            @Override
            public void onError(String errorInfo) {
                callbackContext.success(errorInfo);
            }
        });
        return true;
    }

    /**
     * Asks the UI bridge for a location and passes its string to the page unchanged as a success.
     */
    private boolean gpsLocation(final CallbackContext callbackContext) {
        mBaseJsBridger.gpsLocation(cordova.getContext(), new INativePageCallbacker() {
            @Override
            public void onBack(String param) {
                callbackContext.success(param);
            }
        });
        return true;
    }

    /**
     * Forwards an analytics event to BLDataPicker. Each top-level key of the JSON argument is
     * copied into a map; nested values stay as JSONObject or JSONArray. An empty object sends
     * nothing. The callback is never answered.
     */
    private boolean h5DataUpload(JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (args.length() <= 0) {
            return true;
        }
        String param = args.optString(0);
        JSONObject jsonObject = new JSONObject(param);
        Iterator<String> stringIterator = jsonObject.keys();//key集合
        HashMap<String, Object> hashMap = new HashMap<>();
        while (stringIterator.hasNext()){
            String key = stringIterator.next();
            hashMap.put(key, jsonObject.opt(key));
        }
        if (!hashMap.isEmpty()){
            BLDataPicker.h5Event(hashMap);
        }
        return true;
    }

    /**
     * Reads or writes a named private data file through H5PrivateDataProvider. For "r", status is
     * -1 when the data is empty and 0 otherwise. For "w", a successful write echoes the data with
     * status 0, and a failed write leaves the response without a status. Any other action gets
     * "{}".
     */
    private boolean h5PrivateData(JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (args.length() <= 0) {
            return true;
        }
        String param = args.getString(0);
        JSONObject jsonObject = new JSONObject(param);
        String action = jsonObject.optString("action");
        String fileName = jsonObject.optString("fileName");
        String fileData = jsonObject.optString("fileData");
        //响应体，用于返回
        JSONObject response = new JSONObject();
        if (action.equals("r")){
            String data = H5PrivateDataProvider.getInstance().readData(fileName);
            if (TextUtils.isEmpty(data)){
                response.put("status", -1);
            } else {
                response.put("status", 0);
            }
            response.put("fileData", H5PrivateDataProvider.getInstance().readData(fileName));
        }else if (action.equals("w")){
            boolean result = H5PrivateDataProvider.getInstance().writeData(fileName, fileData);
            if (result){
                response.put("status", 0);
                response.put("fileData", fileData);
            }
        }
        callbackContext.success(response.toString());
        return true;
    }

    /**
     * Registers the name of a JavaScript function that the activity should call with device status
     * updates. No reply is sent here; the updates go through that function.
     */
    private boolean subscribeDeviceStatus(JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (args!=null && args.length()>0){
            String param = args.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String callbackMethod = jsonObject.optString("callbackMethod");
            if (callbackMethod != null){
                ((IDeviceH5JsBridger) cordova.getActivity()).subscribeDeviceStatus(callbackMethod);
            }
        }
        return true;
    }

    /**
     * Tells the UI bridge whether the page has finished loading. A missing, empty or unparseable
     * argument counts as not finished (false). The callback is never answered.
     */
    private boolean cordovaLoading(JSONArray args, CallbackContext callbackContext){
        boolean loadCompleted = false;
        if (args!=null && args.length()>0){
            try {
                String param = args.getString(0);
                JSONObject jsonObject = new JSONObject(param);
                loadCompleted = jsonObject.optBoolean("loadCompleted");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mBaseJsBridger.onH5PageLoadingListener(loadCompleted);
        return true;
    }

    /**
     * Describes the endpoint the activity is showing, serialized with fastjson. Returning false
     * when there is no endpoint makes Cordova report an invalid action.
     */
    private boolean curControlDeviceInfo(final CallbackContext callbackContext) {
        BLEndpointInfo endpointInfo = ((IDeviceH5JsBridger) cordova.getActivity()).endpointInfo();
        if (null == endpointInfo){
            return false;
        }
        // A sub-device is addressed through its gateway. With gatewayId "G" and endpointId "E",
        // did is "G" and subDid is "E". With no gatewayId, did is "E" and subDid is null. The
        // online state is then queried by this did.
        String did = TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getEndpointId() : endpointInfo.getGatewayId();
        String subDid = TextUtils.isEmpty(endpointInfo.getGatewayId()) ? null : endpointInfo.getEndpointId();
        JSDeviceInfo deviceInfo = new JSDeviceInfo();
        deviceInfo.setDeviceStatus(BLLet.Controller.queryDeviceState(did));
        deviceInfo.setDeviceID(did);
        deviceInfo.setSubDeviceID(subDid);
        deviceInfo.setDeviceName(endpointInfo.getFriendlyName());
        deviceInfo.setDeviceMac(endpointInfo.getMac());
        deviceInfo.setProductID(endpointInfo.getProductId());
        // The virtual flag comes from the global DeviceModeConfig.type, not from the endpoint
        // itself.
        deviceInfo.setVDevice(DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL);
        // The key is read from the SDK device object that EndpointUtils builds from the endpoint.
        deviceInfo.setKey(EndpointUtils.endpointInfo2Device(endpointInfo).getKey());
        deviceInfo.setDevSession(endpointInfo.getDevSession());
        if (endpointInfo.getDevicetypeFlag() == 2) { // group device: list its member endpoints
            for (BLGroupItemInfo groupItemInfo : endpointInfo.getGroupdevice()) {
                JSDeviceInfo subDeviceInfo = new JSDeviceInfo();
                // Group members carry only their endpoint id; no state, name or key is filled for
                // them.
                subDeviceInfo.setDeviceID(groupItemInfo.getEndpointId());
                deviceInfo.getGroupDevices().add(subDeviceInfo);
            }
        }
        callbackContext.success(JSON.toJSONString(deviceInfo));
        return true;
    }

    /**
     * Opens the H5 control page for a device, preferring "sdid" over "did" when it is non-empty.
     * The callback is never answered.
     */
    private boolean openControlPage(JSONArray args, CallbackContext callbackContext) throws JSONException {


        if (args.length() > 0) {
            String     param      = args.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String     did        = jsonObject.optString("did");
            String     sdid       = jsonObject.optString("sdid");
            did = TextUtils.isEmpty(sdid) ? did : sdid;
            HashMap<String, Object> params = new HashMap<>();
            params.put("did", did);
            mBaseJsBridger.openNativePage("/device/h5", params, null);
        }
        return true;
    }

    /**
     * Replies with the app settings string from the UI bridge as-is.
     */
    private boolean getAppSetting(CallbackContext callbackContext) {
        if (mBaseJsBridger != null) {
            callbackContext.success(mBaseJsBridger.getAppSetting());
        }
        return true;
    }

    /**
     * Switches the status bar style from a text colour. A colour whose luminance is 0.5 or less
     * passes true to setLightStatusBar: "#000000" has luminance 0 and gives true, while "#FFFFFF"
     * has luminance 1 and gives false. An empty colour does nothing, and the callback is never
     * answered.
     */
    private boolean setNavigationStatusBar(JSONArray jsonArray, CallbackContext callbackContext) throws JSONException{
        if (jsonArray.length() > 0){
            String param = jsonArray.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            final String textColor = jsonObject.optString("textColor");
            if (!TextUtils.isEmpty(textColor)){
                // The window change is posted to the UI thread because Cordova runs plugin calls
                // on the web view's bridge thread.
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BLNavStatusBarUtils.setLightStatusBar(cordova.getActivity(), ColorUtils.calculateLuminance(Color.parseColor(textColor)) <= 0.5);
                        } catch (IllegalArgumentException e) {
                            BLLogUtils.e(TAG + "_setNavigationStatusBar error: ", e.toString());
                        }
                    }
                });

            }

        }
        return true;
    }

    /**
     * First handshake from the page. It stores whether the page supports night mode (default
     * false) on the activity, then replies with the SDK license id and license, the app version,
     * the package name as appid, a fixed cloudPlatform value and the host saved under
     * "CURRENT_USE_HOST".
     */
    private boolean init(JSONArray arg, CallbackContext callbackContext) throws JSONException {
        boolean supportNightMode = false;
        if (arg!=null && arg.length()>0){
            String param = arg.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            supportNightMode = jsonObject.optBoolean("supportNightMode", false);
        }
        ((IAppJsBridgeActivityProvider) cordova.getActivity()).setSupportNightMode(supportNightMode);
        BLLogUtils.d("version:" + BLAppUtils.getAppVersionName());
        BLLogUtils.d("appid:" + BLAppUtils.getApp().getPackageName());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lid", BLLet.getLicenseId());
        jsonObject.put("version", BLAppUtils.getAppVersionName());
        jsonObject.put("license", BLLet.getLicense());
        jsonObject.put("appid", BLAppUtils.getApp().getPackageName());
        jsonObject.put("cloudPlatform", "serverCluster");
        jsonObject.put("apphost", BLPreferencesUtils.getString(BLAppUtils.getApp(), "CURRENT_USE_HOST"));
        callbackContext.success(jsonObject.toString());
        return true;
    }

    /**
     * Opens the native QR scanner with "intercept" set to false and replies with
     * {"status":0,"qrCode":...} holding whatever text the scanner page returns.
     */
    private boolean qrScan(JSONArray args, final CallbackContext callbackContext) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("intercept", false);
        mBaseJsBridger.openNativePage("/common/scanQRCode", params, new INativePageCallbacker() {
            @Override
            public void onBack(String param) {
                JSONObject jsonObjectResponse = new JSONObject();
                try {
                    jsonObjectResponse.put("status", 0);
                    jsonObjectResponse.put("qrCode", param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callbackContext.success(jsonObjectResponse.toString());
            }
        });
        return true;
    }

    /**
     * Builds an SDK device from the JSON argument and adds it to the SDK controller, then always
     * answers status 0; the add call's outcome is not checked.
     */
    private boolean addDeviceToNetworkInit(JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (args.length() > 0) {
            String             param        = args.getString(0);
            BLDNADevice        didNADevice  = parseDeviceInfo(param);
            BLLet.Controller.addDevice(didNADevice);
            JSONObject jsonObjectResponse = new JSONObject();
            jsonObjectResponse.put("status", 0);
            callbackContext.success(jsonObjectResponse.toString());
        }
        return true;
    }

    /**
     * Opens the native add-product page. It needs two arguments, since getString(1) throws
     * JSONException when the second is missing. The first string is passed as "device" and the
     * second as "product", both unparsed.
     */
    private boolean addDeviceToFamily(JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (args.length() > 0) {
            String param      = args.getString(0);
            String familyDid  = args.getString(1);

            HashMap<String, Object> params = new HashMap<>();
            params.put("device", param);
            params.put("product", familyDid);
            mBaseJsBridger.openNativePage("/product/add", params, null);
        }

        return true;
    }

    /**
     * Collects the "deviceInfo" object of each entry in "deviceList" into a new array and passes
     * it as a JSON string to the native add-list page. A missing or empty list opens nothing. The
     * callback is never answered.
     */
    private boolean addDeviceListToFamily(JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (args.length() > 0) {
            String        param       = args.getString(0);
            JSONObject    jsonObject  = new JSONObject(param);
            JSONArray     deviceList  = jsonObject.optJSONArray("deviceList");
            if (deviceList != null && deviceList.length() > 0){
                JSONArray jsonArray = new JSONArray();
                for (int i=0; i<deviceList.length(); i++){
                    // getJSONObject throws JSONException if an entry is not an object, which stops
                    // the whole call.
                    jsonArray.put(deviceList.getJSONObject(i).optJSONObject("deviceInfo"));
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("deviceList", jsonArray.toString());
                mBaseJsBridger.openNativePage("/product/addlist", params, null);
            }

        }
        return true;
    }

    /**
     * Lets the user pick a picture from the sources named in "picSource", scaled to outXPx by
     * outYPx, with 300 by 300 as the default. Parse errors keep the defaults and an empty source
     * list.
     */
    private boolean selectPicture(JSONArray args, final CallbackContext callbackContext) {

        ArrayList<String> picSource = new ArrayList<>();
        int[] outSizePx = new int[]{300, 300};
        if (args != null && args.length() > 0){
            try {
                String paramJson = args.getString(0);
                JSONObject jsonObject = new JSONObject(paramJson);
                JSONArray jsonArray = jsonObject.optJSONArray("picSource");
                if (jsonArray != null) {
                    for (int i=0; i<jsonArray.length(); i++){
                        picSource.add(jsonArray.optString(i));
                    }
                }

                outSizePx[0] = jsonObject.optInt("outXPx", 300);
                outSizePx[1] = jsonObject.optInt("outYPx", 300);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mBaseJsBridger.selectPicture(picSource, outSizePx, new INativePageCallbacker() {
            @Override
            public void onBack(String param) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("status", 0);
                    jsonObject.put("path", param);
                    if (!TextUtils.isEmpty(param)){
                        // Size is in whole kilobytes by integer division, so a 2500-byte file
                        // reports 2. When the path is empty no size is added, but status is still
                        // 0.
                        long size = BLFileUtils.getFileLength(param) / 1024;
                        BLLogUtils.i("selectPicture fileSize:" + size);
                        jsonObject.put("size", size);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callbackContext.success(jsonObject.toString());
            }
        });
        return true;
    }

    /**
     * Replies with the cached account's id, nickname, account name, icon path and login session.
     */
    private boolean getUserInfo(CallbackContext callbackContext) throws JSONException {

        BLAccountCacheHelper BlAccountCacheHelper = BLAccountCacheHelper.userInfo();
        JSONObject           jsonObject           = new JSONObject();
        jsonObject.put("userId", BlAccountCacheHelper.getUserId());
        jsonObject.put("nickName", BlAccountCacheHelper.getUserNickName());
        jsonObject.put("userName", BlAccountCacheHelper.getAccount());
        jsonObject.put("userIcon", BlAccountCacheHelper.getUserIconPath());
        jsonObject.put("loginSession", BlAccountCacheHelper.getSession());
        callbackContext.success(jsonObject.toString());

        return true;
    }

    /**
     * Replies with the scene bridge's list only when a scene bridge exists; otherwise the page
     * gets no reply.
     */
    private boolean sceneList(CallbackContext callbackContext) {

        if (mBLJSBridgeContainer.getSceneJSBridger() != null) {
            callbackContext.success(mBLJSBridgeContainer.getSceneJSBridger().sceneList());
        }
        return true;
    }

    /**
     * Replies with the family bridge's information, passing null as its argument.
     */
    private boolean getFamilyInfo(CallbackContext callbackContext) {

        callbackContext.success(mBLJSBridgeContainer.getFamilyJsBridger().familyInfo(null));
        return true;
    }

    /**
     * Replies with the SSID, the status bar height from BLSettings, the time zone from BLDateUtils
     * and the default TimeZone id. "notificationEnable" is always true.
     */
    private boolean systemSettinsInfo(CallbackContext callbackContext) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("wifiSSID", BLNetworkUtils.wifiSSID(cordova.getActivity()));
        jsonObject.put("statusBarHeight", BLSettings.STATUS_HEIGHT);
        jsonObject.put("notificationEnable", true);
        jsonObject.put("timeZone", BLDateUtils.getCurrentTimeZone());
        jsonObject.put("timeInfo", TimeZone.getDefault().getID());
        callbackContext.success(jsonObject.toString());

        return true;
    }

    /**
     * Replies with the device bridge's device list string as-is.
     */
    private boolean deviceList(CallbackContext callbackContext) {
        callbackContext.success(mBLJSBridgeContainer.getDeviceJSBridger().deivceList());
        return true;
    }

    /**
     * Finds the room of a device in two steps: it gets the device JSON by "did", reads its
     * "roomId", then asks the room bridge for that room. getString throws JSONException when
     * roomId is absent. A null device info leaves the page without a reply.
     */
    private boolean deivceRoomInfo(JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (args.length() > 0) {
            String     param      = args.getString(0);
            JSONObject jsonObject = new JSONObject(param);
            String     did        = jsonObject.optString("did");

            String deviceInfo = mBLJSBridgeContainer.getDeviceJSBridger().deviceInfo(did);

            if (deviceInfo != null) {
                JSONObject deviceJson  = new JSONObject(deviceInfo);
                String     roomid      = deviceJson.getString("roomId");
                String     roomInfo    = mBLJSBridgeContainer.getRoomBridger().roomInfo(roomid);
                callbackContext.success(roomInfo);
            }
        }
        return true;
    }

    private boolean getLinkageList(CallbackContext callbackContext) {
        return true;
    }

    /**
     * Passes linkage parameters to the UI bridge. "pids" and "protocols" become string lists, and
     * each stays null when its key is absent, so an absent list can be told apart from an empty
     * one.
     */
    private boolean deviceLinkageParamsSet(JSONArray args, final CallbackContext callbackContext) throws JSONException {


        if (args.length() > 0) {

            String     param         = args.getString(0);
            JSONObject jsonObject    = new JSONObject(param);
            String     act           = jsonObject.optString("act");
            String     did           = jsonObject.optString("did");
            JSONArray  pids          = jsonObject.optJSONArray("pids");
            JSONArray  protocols     = jsonObject.optJSONArray("protocols");
            ArrayList<String> pidsArrayList      = null;
            ArrayList<String> protocolsArrayList = null;
            if (pids != null) {
                pidsArrayList = new ArrayList<>();
                for (int i = 0; i < pids.length(); i++) {
                    pidsArrayList.add(pids.optString(i));
                }
            }

            if (protocols != null) {
                protocolsArrayList = new ArrayList<>();
                for (int i = 0; i < protocols.length(); i++) {
                    protocolsArrayList.add(protocols.optString(i));
                }
            }

            mBaseJsBridger.deviceLinkageParamsSet(act, did, pidsArrayList, protocolsArrayList, new INativePageCallbacker() {
                @Override
                public void onBack(String param) {
                    try {
                        JSONObject jsonObjectResponse     = new JSONObject();
                        JSONObject jsonObjectParamsTrans  = new JSONObject(param);
                        jsonObjectResponse.put("status", 0);
                        jsonObjectResponse.put("data", jsonObjectParamsTrans);
                        String response = jsonObjectResponse.toString();
                        callbackContext.success(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackContext.error(e.toString());
                    }
                }
            });
        }
        return true;
    }

    /**
     * Maps the device JSON fields onto a new BLDNADevice and derives two values from fixed
     * character ranges. The MAC comes from characters 20 to 31 of did, formatted by EndpointUtils.
     * The type is the hex text at characters 24 to 27 of pid read as a number, so "2712" gives
     * 10002. A did shorter than 32 characters or a pid shorter than 28 makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private BLDNADevice parseDeviceInfo(String param) throws JSONException {

        JSONObject jsonObject = new JSONObject(param);
        BLDNADevice didNADevice = new BLDNADevice();
        didNADevice.setId(1);
        didNADevice.setpDid(jsonObject.optString("pDid"));
        didNADevice.setDid(jsonObject.optString("did"));
        didNADevice.setPid(jsonObject.optString("pid"));
        didNADevice.setName(jsonObject.optString("name"));
        didNADevice.setId(jsonObject.optInt("id"));
        didNADevice.setKey(jsonObject.optString("key"));
        didNADevice.setMac(EndpointUtils.macFormat(didNADevice.getDid().substring(20, 32)));
        didNADevice.setType((int) BLConvertUtils.hexto10(didNADevice.getPid().substring(24, 28)));
        return didNADevice;
    }

}
