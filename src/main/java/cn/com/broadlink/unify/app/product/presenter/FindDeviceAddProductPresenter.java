/*
 * Drives the add-device screen through four pairing paths and reports progress and outcome to the
 * attached view. In AP mode, ConfigApTask runs in the background under a watchdog thread.
 * checkApDevConfigSuccess then polls the firmware version, and startScanApDevice builds the device
 * record and resolves its product info. Smart config waits for SmartConfigDeviceContainer to probe
 * devices and then fetches the product list; Bluetooth config fills the device from the BLE
 * callback before startScanBlueDevice runs. Fastcon asks a gateway to admit a device and then
 * polls with one-second interval timers. The paths share mutable fields: mUploadInfo collects
 * timed steps that insertUpload sends as a trace record, deviceId and pid feed queryType, and
 * boolean flags pass results from background work to the polling timers.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseHttpAccessor;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.bean.BLDataTraceBean;
import cn.com.broadlink.base.fastjson.BLJSON;
import cn.com.broadlink.bleconfig.BLSBLEConfigApi;
import cn.com.broadlink.bleconfig.bean.BLEConfigCallbackInfo;
import cn.com.broadlink.bleconfig.bean.BLEConfigInfo;
import cn.com.broadlink.bleconfig.helper.BLEFastconHelper;
import cn.com.broadlink.bleconfig.interfaces.OnBLEConfigCallback;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult;
import cn.com.broadlink.sdk.result.controller.BLPairResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWifiManager;
import cn.com.broadlink.unify.app.product.model.BLApConfigUploadInfo;
import cn.com.broadlink.unify.app.product.model.WifiInfoModel;
import cn.com.broadlink.unify.app.product.model.data.BLPublicKeyInfo;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.IFindDeviceAddView;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.BoundParticularNetHelper;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.ApConfigHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointFwVersionHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLGetwayEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProtocolTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.ProductUIScriptManager;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetProductListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * description ：找品牌设备添加
 */
public class FindDeviceAddProductPresenter extends IBasePresenter<IFindDeviceAddView> {


    private static final String TAG = "FindDeviceAddProduct";
    /**
     * Trace record for the current AP or smart config run. Its info part holds the SSID and
     * password lengths and the stored gateway DNS, and steps gets one entry per stage. Its
     * timestamp marks the end of the last recorded stage, so each new step's cost is the time
     * since then. Both startApConfig's task and startSmartConfig replace it with a fresh record.
     */
    private BLApConfigUploadInfo mUploadInfo;//上传信息
    /**
     * Wall-clock start of the current config run in milliseconds. insertUpload measures the total
     * cost from it, and the firmware polling in checkApDevConfigSuccess stops once mApTimeOut
     * seconds have passed since it.
     */
    private long mStartApConfigTimestamp;

    /**
     * Set when smart config ends, is cancelled, or has handled its first non-empty probe, so later
     * onProbed callbacks return at once.
     */
    private boolean mIsSmartConfigFinsih;
    /**
     * Latest answer from queryFastconConfigStatus; the queryFastconResult timer reads it on each
     * tick and finishes once it is true.
     */
    private boolean mFastconResult;
    /**
     * Keeps queryFastconResult to one status query in flight; it is cleared when that query
     * completes or fails.
     */
    private boolean isQueryingFastconResult;
    /**
     * Keeps startSubDevFastcon to one addFastconSubDev run at a time; the run's observer clears it
     * on completion or error.
     */
    private boolean isFastConSubDevAdding;
    /**
     * Result of the first gateway that accepted the sub device; the startSubDevFastcon timer
     * treats a non-null, succeeding value as success.
     */
    private BLBaseResult mFastConSubDevAddResult;
    /**
     * True after startScanApDevice has run for either outcome, false again after stopScanApDevice.
     */
    private boolean mIsApScanFinish;
    /**
     * AP timeout in seconds, kept for the firmware polling loop that runs after the config task.
     */
    private int mApTimeOut;
    /**
     * Smart config timeout in seconds and, below, its start time in milliseconds; the product-list
     * callback derives the remaining seconds from both.
     */
    private int mSmartTimeOut;
    private long mStartSmartTime;
    private BLWifiManager mBLWifiManager;
    /**
     * Security codes compared against BLWifiInfo.getType in getSecurityName, which turns them into
     * the names passed to BLWifiManager.wifiCipherType.
     */
    private final int NONE = 0;
    private final int WEP = 1;
    private final int WPA = 2;
    private final int WPA2 = 3;
    private final int WPA_WPA2 = 4;
    private BLEndpointDataManager mEndpointDataManager;
    /**
     * Timer and task for the periodic SSID check; startCheckWifiSSidTimer creates both lazily and
     * destoryCheckWifiSSidTimer cancels and drops them.
     */
    private Timer mCheckSSidTimer;
    private TimerTask mCheckSSidTimerTask;
    private BLEndpointFwVersionHelper mEndpointFwVersionHelper;
    /**
     * Set by addFastconSubDev when no gateway accepts the sub device; the startSubDevFastcon timer
     * then switches to plain fastcon with the time left.
     */
    private boolean toFastcon;

    private ApConfigHelper mApConfigHelper = new ApConfigHelper();
    /**
     * Once true, onPostExecute delivers nothing and the watchdog reports no timeout. onPreExecute
     * resets it for each new task, and cancelApConfig sets it.
     */
    private volatile boolean mShouldStopConfig = false;
    /**
     * Device id from the last successful AP config. When the SDK gives no did but a MAC, it is the
     * MAC without colons behind a twenty-zero prefix.
     */
    private String mApConfigDid;
    /**
     * Set from the AP or Bluetooth result before the product lookup; queryType passes it to
     * EndpointUtils.handleProductInfo.
     */
    private String deviceId = "";// 设备deviceId
    /**
     * Set alongside deviceId; shouldQueryType decides from it whether the product type must be
     * fetched before the product is cached.
     */
    private String pid = "";// 产品ID

    public FindDeviceAddProductPresenter(BLEndpointDataManager endpointDataManager) {
        // Keeps the shared endpoint data manager, which addFastconSubDev reads for the parent
        // endpoint and for the cached endpoint list it filters to gateways.
        this.mEndpointDataManager = endpointDataManager;
        this.mEndpointFwVersionHelper = new BLEndpointFwVersionHelper();

    }

    /**
     * 发起Ap config
     */
    public void startApConfig(BLWifiInfo wifiInfo, final Context context, final int timeOut) {
        // timeOut is in seconds. It bounds the watchdog wait here and, through mApTimeOut, the
        // later firmware polling in checkApDevConfigSuccess.
        mApTimeOut = timeOut;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // ConfigApTask uses this wrapper on API levels below 29 to reconnect the phone to the
        // chosen network after a successful config.
        mBLWifiManager = new BLWifiManager(wifiManager);

        // context must be an Activity, because the watchdog casts it to post its failure on the UI
        // thread.
        final ConfigApTask configApTask = new ConfigApTask(context);
        configApTask.execute(wifiInfo);
        // The watchdog thread blocks on the task's result for timeOut seconds. Any exception from
        // get ends in addFail and cancelApConfig, unless the config was already cancelled. That
        // covers the TimeoutException after 60 seconds for timeOut 60, and also a cancellation or
        // failure inside the task. A result that arrives in time makes get return, and the thread
        // ends silently.
        new Thread() {
            @Override
            public void run() {
                try {
                    //超时关闭ap config
                    configApTask.get(timeOut * 1000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                // Cancelling here also sets mShouldStopConfig, so the task's later
                                // onPostExecute stays silent and failure is shown only once.
                                if (!mShouldStopConfig) {
                                    BLLogUtils.d(TAG, "AP config超时失败");
                                    getMvpView().addFail();
                                    cancelApConfig();
                                }
                            }
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 停止扫描ap设备
     */
    public void stopScanApDevice() {
        // Stops the helper's device scan and clears the scan-finished flag; both result handlers,
        // startScanApDevice and startScanBlueDevice, call this first.
        mApConfigHelper.stopScanDevice();
        mIsApScanFinish = false;
    }


    /**
     * 取消ap
     */
    public void cancelApConfig() {
        // Only raises the flag: running attempts continue, but their outcome is no longer reported
        // to the view.
        mShouldStopConfig = true;
    }

    public void cancelSmartConfig() {
        // Marks smart config finished so onProbed ignores late probes, then stops the container's
        // config.
        mIsSmartConfigFinsih = true;
        SmartConfigDeviceContainer.instance().stopConfig();
    }

    /**
     * ap config次数逻辑(配网次数逻辑)
     */
    public class ConfigApTask extends AsyncTask<BLWifiInfo, Void, Boolean> {

        /**
         * Passed to ApConfigHelper.apConfig on every attempt.
         */
        public Context context;
        /**
         * First successful result of this run, or null; onPostExecute hands it to the view, and a
         * null result means every attempt failed.
         */
        public BLAPConfigResult configResult;

        public ConfigApTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears state left by an earlier run, so a new task starts uncancelled and without a
            // result.
            mShouldStopConfig = false;
            configResult = null;
        }

        @Override
        public Boolean doInBackground(BLWifiInfo... params) {
            BLWifiInfo wifiInfo = params[0];

            // Starts a fresh trace record. It stores only the lengths of the SSID and password, 0
            // for a null value, plus the gateway DNS saved under TAG_SERVER_GATEWAY_DNS, which is
            // empty when none was saved.
            mUploadInfo = new BLApConfigUploadInfo();
            mStartApConfigTimestamp = System.currentTimeMillis();
            BLApConfigUploadInfo.InfoBean info = new BLApConfigUploadInfo.InfoBean();
            info.setSlen(wifiInfo.getSsid() == null ? 0 : wifiInfo.getSsid().length());
            info.setPlen(wifiInfo.getPassword() == null ? 0 : wifiInfo.getPassword().length());
            String dns = BLPreferencesUtils.getString(BLAppUtils.getApp(), "TAG_SERVER_GATEWAY_DNS",
                    "");
            BLLogUtils.i(TAG, "dns: " + dns);
            info.setGw(dns);
            mUploadInfo.setInfo(info);
            mUploadInfo.setTimestamp(System.currentTimeMillis());
            // Up to five attempts. Each one fetches a fresh public key from the SDK and runs one
            // AP config. A failure waits 400 ms before the next try, and a success ends the loop
            // after its bookkeeping.
            for (int i = 0; i < 5; i++) {
                BLLogUtils.d(TAG, "start ap config, i = " + i);
                String json = BLLet.Controller.getAPConfigPublicKey();
                BLPublicKeyInfo blPublicKeyInfo = JSON.parseObject(json, BLPublicKeyInfo.class);

                String pubKey = blPublicKeyInfo.getPubkey();
                BLAPConfigResult result = mApConfigHelper.apConfig(context, wifiInfo.getSsid(),
                        wifiInfo.getPassword(),
                        wifiInfo.getType(), pubKey);
                // Only the status is logged, or null when the helper returned nothing.
                BLLogUtils.i(TAG, "ApConfig result:" + (result == null ? "null" : String.valueOf(result.getStatus())));
                if (result != null && result.succeed()) {
                    configResult = result;
                    // Without a did but with a MAC, a did is built. For MAC a1:b2:c3:d4:e5:f6 it
                    // becomes twenty zeros followed by a1b2c3d4e5f6.
                    if (TextUtils.isEmpty(result.getDid()) && !TextUtils.isEmpty(result.getMac())) {
                        mApConfigDid = "00000000000000000000" + result.getMac().replace(":", "");
                    } else {
                        mApConfigDid = result.getDid();
                    }
                    // Characters from index 20 on; for the padded form above this yields
                    // a1b2c3d4e5f6.
                    mUploadInfo.setMac(mApConfigDid.substring(20));
                    BLLogUtils.i(TAG, "ApConfig did:" + mApConfigDid);
                    // The steps list is cleared, so the trace holds just this success step, costed
                    // from the record's timestamp set before the loop.
                    mUploadInfo.getSteps().clear();
                    BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                    steps.setCode("0");
                    steps.setCost(System.currentTimeMillis() - mUploadInfo.getTimestamp());
                    mUploadInfo.getSteps().add(steps);
                    mUploadInfo.setTimestamp(System.currentTimeMillis());


                    // Undoes the helper's network binding and clears its callback, then sleeps two
                    // seconds before leaving the loop and reconnecting.
                    BoundParticularNetHelper.getInstance().unBind2wifi();
                    BoundParticularNetHelper.getInstance().setBindCallback(null);
                    SystemClock.sleep(2000);
                    break;
                } else {
                    SystemClock.sleep(400);
                }
            }

            // configResult is non-null only when some attempt succeeded.
            if (configResult != null) {
                // Below API 29 the app reconnects to the home network itself, using the cipher
                // type named by getSecurityName; from 29 on this step is skipped. The connect
                // result is only logged, so it does not change the returned true.
                if (Build.VERSION.SDK_INT < 29) {
                    Boolean connectResult = mBLWifiManager.connectWIFI(wifiInfo.getSsid(), wifiInfo.getPassword(), mBLWifiManager.wifiCipherType(getSecurityName(wifiInfo.getType())));
                    BLLogUtils.d(TAG, "connectResult: " + JSON.toJSONString(connectResult));
                }

                return true;
            } else {
                // All five attempts failed. The trace is reset to one step with code -9997 and
                // uploaded as an ap record before returning false.
                mUploadInfo.getSteps().clear();
                BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                steps.setCode("-9997");
                steps.setCost(System.currentTimeMillis() - mUploadInfo.getTimestamp());
                mUploadInfo.getSteps().add(steps);
                insertUpload("ap");
                return false;
            }
        }

        /**
         * Maps the security code to a name. 0 and any code outside 1 to 4 give NONE; for example,
         * 4 gives WPA/WPA2.
         */
        public String getSecurityName(int security) {
            if (security == WEP) {
                return "WEP";
            } else if (security == WPA_WPA2) {
                return "WPA/WPA2";
            } else if (security == WPA) {
                return "WPA";
            } else if (security == WPA2) {
                return "WPA2";
            } else {
                return "NONE";
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // A cancelled run reports nothing, not even failure, because the canceller already
            // informed the view.
            if (mShouldStopConfig) {
                return;
            }
            // false means five failed attempts and shows failure. true passes the successful
            // result to the view and marks progress step 1; the view is then expected to drive
            // checkApDevConfigSuccess.
            if (!result) {
                if (isViewAttached()) {
                    getMvpView().addFail();
                }
            } else {
                if (isViewAttached()) {
                    BLLogUtils.d(TAG, "AP config success progress 1");
                    getMvpView().apResult(configResult);
                    getMvpView().updateProgess(1);
                }
            }
        }

    }


    /**
     * add the sub device to its own gateway, otherwise to any other gateway;
     * falls back to fastcon when no gateway accepts it
     */
    private void addFastconSubDev(final BLDNADevice device, ProductInfo product) {

        // All gateway calls run on an io thread. The observer only updates fields that the
        // startSubDevFastcon timer polls on the main thread.
        final BLGetwayEndpointHelper gateway = BLGetwayEndpointHelper.getInstance();
        Observable.create(new ObservableOnSubscribe<BLBaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BLBaseResult> emitter) {
                BLBaseResult baseResult = null;
                // The first try goes to the device's parent endpoint, but only if the data manager
                // knows it and its profile lists protocol 16, as isGateway checks.
                BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(device.getpDid());
                if (isGateway(endpointInfo)) {
                    baseResult = gateway.addSubDevToGetway(device.getpDid(), device);
                }

                // A null result from the parent attempt, or no attempt at all, counts as a failure
                // here.
                if (baseResult != null && baseResult.succeed()) {
                    emitter.onNext(baseResult);
                    emitter.onComplete();
                } else {
                    // Otherwise every cached gateway is tried in list order, skipping the parent,
                    // which was already tried or is not a gateway. The first success is emitted
                    // and ends the search.
                    List<BLEndpointInfo> list = gatewayDevice(mEndpointDataManager.endpointCacheList());
                    for (BLEndpointInfo info : list) {
                        if (info.getEndpointId().equals(device.getpDid())) {
                            continue;
                        }
                        baseResult = gateway.addSubDevToGetway(info.getEndpointId(), device);
                        if (baseResult != null && baseResult.succeed()) {
                            emitter.onNext(baseResult);
                            emitter.onComplete();
                            return;
                        }
                    }
                    // No gateway accepted the device. Nothing is emitted, and toFastcon tells the
                    // polling timer to fall back to fastcon.
                    toFastcon = true;
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BLBaseResult>() {

                    @Override
                    public void onNext(BLBaseResult status) {
                        // Read by the startSubDevFastcon timer on its next tick.
                        mFastConSubDevAddResult = status;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag on error or completion lets the timer decide on a
                        // later tick whether to try again.
                        isFastConSubDevAdding = false;
                    }

                    @Override
                    public void onComplete() {
                        isFastConSubDevAdding = false;
                    }

                });
    }


    /**
     * Keeps the endpoints whose product profile, looked up by product id, lists gateway protocol
     * 16, preserving their order; a null list gives an empty one.
     */
    private List<BLEndpointInfo> gatewayDevice(List<BLEndpointInfo> list) {
        List<BLEndpointInfo> gateways = new ArrayList<>();
        if (list != null) {
            for (BLEndpointInfo info : list) {
                if (EndpointProtocolTools.gatewayContainsProtocols(EndpointProfileTools.profileInfoByPid(info.getProductId()), "16")) {
                    gateways.add(info);
                }
            }
        }
        return gateways;
    }

    /**
     * Same protocol check as gatewayDevice for a single endpoint; null gives false.
     */
    private boolean isGateway(BLEndpointInfo info) {
        return info != null && EndpointProtocolTools.gatewayContainsProtocols(EndpointProfileTools.profileInfoByPid(info.getProductId()), "16");
    }


    /**
     * 当前连接的wifi信息
     */
    public BLWifiInfo getWifiInfo() {
        // Needs an attached view for its context; reads the current connection each time it is
        // called.
        WifiManager wifiManager = (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        WifiInfoModel wifiInfoModel = new WifiInfoModel(getMvpView().getContext());
        // Appending an empty string turns a null SSID into the text null instead of failing on
        // contains.
        String connectionStr = connectionInfo.toString() + "";
        String curSsid = connectionInfo.getSSID() + "";
        // If the raw SSID text does not occur in the connection's description, dealSSid strips
        // surrounding quotes, so "Home" becomes Home.
        if (!connectionStr.contains(curSsid)) {
            curSsid = dealSSid(curSsid);
        }

        BLWifiInfo currentWifiInfo = new BLWifiInfo();
        currentWifiInfo.setSsid(curSsid);
        // Password and capabilities come from the WifiInfoModel store for this SSID. With no saved
        // entry, only the SSID is set on the returned object.
        BLWifiInfo wifiInfo = wifiInfoModel.getWifiInfoBySSID(curSsid);
        if (wifiInfo != null) {
            currentWifiInfo.setPassword(wifiInfo.getPassword());
            currentWifiInfo.setCapabilities(wifiInfo.getCapabilities());
        }
        return currentWifiInfo;

    }


    /**
     * 是否需求查询type字段
     */
    public boolean shouldQueryType() {
        // Uses the pid from the last AP or Bluetooth result; before either has arrived, pid is
        // empty.
        return EndpointUtils.shouldQueryType(pid);
    }

    /**
     * 查询产品type字段后保存
     */
    public void queryType(final OnProductGetListener listener, final ProductInfo productInfoResult) {
        //查询type字段
        if (shouldQueryType()) {
            // Downloads the product's UI script first. onCompleted continues for both outcomes of
            // the download, and progress updates are not used.
            ProductUIScriptManager.getInstance().downLoadDevUiScript(productInfoResult.getPid(), new ProductUIScriptManager.DownLoadProgressListener() {
                @Override
                public void onCompleted(String pid, Boolean success) {
                    // handleProductInfo runs on an io thread with the saved deviceId, and its
                    // result is delivered on the main thread.
                    EndpointUtils.handleProductInfo(deviceId, productInfoResult)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposableSingleObserver<ProductInfo>() {
                                @Override
                                public void onSuccess(ProductInfo productInfo) {
                                    // A null product, an exception while caching or in the
                                    // listener, and a failed Single all reach the listener as
                                    // onError with null. Callers therefore take their generic
                                    // failure branch.
                                    if (productInfo == null) {
                                        listener.onError(null);
                                        return;
                                    }
                                    try {
                                        if (isViewAttached()) {
                                            // Progress is updated before the product is cached and
                                            // handed to the listener.
                                            getMvpView().updateProgess(FindDeviceAddActivity.STEP_QUERY_TYPE);
                                        }
                                        ProductDataCacheProvider.getInstance().cacheProductInfo(productInfo);
                                        listener.onResult(productInfo);
                                    } catch (Exception e) {
                                        listener.onError(null);
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    listener.onError(null);
                                }
                            });

                }

                @Override
                public void onProgress(String pid, float progress) {

                }
            });
        } else {
            // No type query is needed, so the product is cached as is and returned at once on the
            // caller's thread.
            ProductDataCacheProvider.getInstance().cacheProductInfo(productInfoResult);
            listener.onResult(productInfoResult);
        }
    }

    /**
     * 一键配网
     */
    public void startSmartConfig(BLWifiInfo wifiInfo, int timeOut) {
        // Builds a fresh trace record as ConfigApTask does; later steps each cost the time since
        // the previous step.
        mUploadInfo = new BLApConfigUploadInfo();
        mStartApConfigTimestamp = System.currentTimeMillis();
        BLApConfigUploadInfo.InfoBean info = new BLApConfigUploadInfo.InfoBean();
        info.setSlen(wifiInfo.getSsid() == null ? 0 : wifiInfo.getSsid().length());
        info.setPlen(wifiInfo.getPassword() == null ? 0 : wifiInfo.getPassword().length());
        String dns = BLPreferencesUtils.getString(BLAppUtils.getApp(), "TAG_SERVER_GATEWAY_DNS",
                "");
        BLLogUtils.i("config_dns", "dns: " + dns);
        info.setGw(dns);
        mUploadInfo.setInfo(info);
        mUploadInfo.setTimestamp(System.currentTimeMillis());

        // Reset before starting, so the new run's probes are handled.
        mIsSmartConfigFinsih = false;
        SmartConfigDeviceContainer.instance().startConfig(wifiInfo.getSsid(),
                wifiInfo.getPassword(),
                timeOut, true);
        // The start time is taken after startConfig returns; the remaining time passed to the view
        // is measured from it.
        mStartSmartTime = System.currentTimeMillis();
        mSmartTimeOut = timeOut;

        // The listener is registered after config starts. onProbed handles the first non-empty
        // device list once, and onFinish reports failure when no device was found by the end.
        SmartConfigDeviceContainer.instance().registerProbeDeviceListener(new SmartConfigDeviceContainer.ProbeDeviceListener() {
            @Override
            public void onProbed() {
                if (mIsSmartConfigFinsih) {
                    return;
                }
                if (isViewAttached()) {
                    // Snapshot of the probed devices, kept for the product-list callback below.
                    final ArrayList alist = SmartConfigDeviceContainer.instance().getDeviceList();
                    if (alist.size() > 0) {
                        // Unregistered right away so no further probes arrive while the product
                        // list loads.
                        SmartConfigDeviceContainer.instance().unregisterProbeDeviceListener();
                        getMvpView().updateProgess(2);
                        // Step for the probe stage. Its cost is the time since the last step: a
                        // timestamp of 2,000 and a current time of 9,500 give 7,500 ms, and the
                        // timestamp then moves to 9,500.
                        BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                        steps.setCode("0");
                        long cosetTime = System.currentTimeMillis();
                        steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                        mUploadInfo.getSteps().add(steps);
                        mUploadInfo.setTimestamp(cosetTime);
                        // The country code is the app-wide default when set, otherwise the current
                        // family's code.
                        String countryCode = TextUtils.isEmpty(AppFunctionConfigs.defaultCountryCode) ? BLFamilyCacheHelper.curtFamilyInfo().getCountryCode() : AppFunctionConfigs.defaultCountryCode;
                        IProductService.Creater.newService(false).productList(countryCode, new ParamGetProductList())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableObserver<GetProductListResult>() {
                                    @Override
                                    public void onNext(final GetProductListResult result) {
                                        if (isViewAttached()) {
                                            // Only a successful, non-empty product list leads to
                                            // the selection screen; anything else falls through to
                                            // failure with step code -9998.
                                            if (result != null && result.isSuccess()) {
                                                if (result.getProductlist() != null && !result.getProductlist().isEmpty()) {
                                                    getMvpView().updateProgess(3);
                                                    // Remaining seconds are computed by dividing the
                                                    // elapsed milliseconds by 1000 first. With a 60 s
                                                    // timeout and 12,500 ms elapsed, 12 is subtracted
                                                    // and 48 is passed.
                                                    int remainTime = (int) (mSmartTimeOut - (System.currentTimeMillis() - mStartSmartTime) / 1000);
                                                    getMvpView().smartConfigList(alist, result.getProductlist(), remainTime);
                                                    BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                                                    steps.setCode("0");
                                                    long cosetTime = System.currentTimeMillis();
                                                    steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                                                    mUploadInfo.getSteps().add(steps);
                                                    mUploadInfo.setTimestamp(cosetTime);
                                                    // The success path uploads the trace as a smart
                                                    // record and returns before the failure code below.
                                                    insertUpload("smart");
                                                    return;
                                                }
                                            }

                                            // Reached for a null or unsuccessful result, or for an
                                            // empty list; the failure step and upload follow.
                                            getMvpView().addFail();
                                            BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                                            steps.setCode("-9998");
                                            long cosetTime = System.currentTimeMillis();
                                            steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                                            mUploadInfo.getSteps().add(steps);
                                            mUploadInfo.setTimestamp(cosetTime);
                                            insertUpload("smart");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed request records the same -9998 step as an empty
                                        // list.
                                        getMvpView().addFail();
                                        BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                                        steps.setCode("-9998");
                                        long cosetTime = System.currentTimeMillis();
                                        steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                                        mUploadInfo.getSteps().add(steps);
                                        mUploadInfo.setTimestamp(cosetTime);
                                        insertUpload("smart");
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                        // Set as soon as the request is issued, not when it answers, so a probe
                        // arriving in between is ignored.
                        mIsSmartConfigFinsih = true;
                    }
                }

            }

            @Override
            public void onFinish() {

                // onFinish ends the run whether or not a device was seen. Failure and the -9999
                // step are recorded only for an empty list, since a non-empty one was already
                // handled by onProbed.
                mIsSmartConfigFinsih = true;
                SmartConfigDeviceContainer.instance().unregisterProbeDeviceListener();
                if (isViewAttached()) {
                    final ArrayList alist = SmartConfigDeviceContainer.instance().getDeviceList();
                    if (alist.isEmpty()) {
                        getMvpView().addFail();
                        BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                        steps.setCode("-9999");
                        long cosetTime = System.currentTimeMillis();
                        steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                        mUploadInfo.getSteps().add(steps);
                        mUploadInfo.setTimestamp(cosetTime);
                        insertUpload("smart");
                    }
                }

            }
        });
        // Progress step 1 and a zero-code step mark that config has started; this step's cost
        // covers the setup above.
        if (isViewAttached()) {
            getMvpView().updateProgess(1);
        }

        BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
        steps.setCode("0");
        long cosetTime = System.currentTimeMillis();
        steps.setCost(cosetTime - mUploadInfo.getTimestamp());
        mUploadInfo.getSteps().add(steps);
        mUploadInfo.setTimestamp(cosetTime);
    }


    /**
     * start smart added device
     */
    public void startFastcon(final BLDNADevice device, final ProductInfo productInfo, final int fastconTimeOut) {
        // Both fastcon flags are reset so the query timer starts from a clean state.
        mFastconResult = false;
        isQueryingFastconResult = false;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                boolean status = false;
                // Up to three fastcon requests back to back, with no pause; the first accepted one
                // ends the loop.
                for (int i = 0; i < 3; i++) {
                    status = fastconNoConfig(device.getpDid(), device.getDid());
                    if (status) {
                        break;
                    }
                }
                // Exactly one boolean is emitted, true when any attempt was accepted.
                emitter.onNext(status);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean status) {
                        if (isViewAttached()) {
                            // Accepted: progress step 1, then one-second polling in
                            // queryFastconResult with the same timeout.
                            if (status) {
                                getMvpView().updateProgess(1);
                                queryFastconResult(device, productInfo, fastconTimeOut);
                            } else {
                                getMvpView().addFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().addFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * start smart added subdevice
     */
    public void startSubDevFastcon(final BLDNADevice device, final ProductInfo productInfo, final int fastconTimeOut) {
        // Resets the shared flags through which addFastconSubDev and the timer below communicate.
        isFastConSubDevAdding = false;
        mFastConSubDevAddResult = null;
        toFastcon = false;
        // Ticks once a second on the main thread. On each tick the timer switches to fastcon,
        // fails at the timeout, reports success, or starts an add attempt if none is running. For
        // example, with timeout 60 and toFastcon seen on tick 7, fastcon starts with 53 seconds
        // left.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Long>() {

                    private int currentTime;

                    @Override
                    public void onNext(Long value) {
                        // A detached view ends the polling without any report.
                        if (!isViewAttached()) {
                            dispose();
                        } else {
                            currentTime++;
                            // The fastcon fallback is checked before the timeout, so it still
                            // happens on the last tick.
                            if (toFastcon) {
                                dispose();
                                startFastcon(device, productInfo, fastconTimeOut - currentTime);
                            } else if (currentTime == fastconTimeOut) {
                                dispose();
                                getMvpView().addFail();
                            } else {
                                if (mFastConSubDevAddResult != null && mFastConSubDevAddResult.succeed()) {
                                    dispose();
                                    // Both progress steps are reported together, since the gateway
                                    // add completes the whole flow.
                                    getMvpView().updateProgess(1);
                                    // fastcon config success
                                    getMvpView().updateProgess(3);
                                    getMvpView().addSuccess(device, productInfo);
                                } else {
                                    // A run that ends with an error clears the flag and is started
                                    // again on a later tick. A run in which no gateway accepts
                                    // sets toFastcon instead.
                                    if (!isFastConSubDevAdding) {
                                        isFastConSubDevAdding = true;
                                        addFastconSubDev(device, productInfo);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * query fastcon result
     */
    private void queryFastconResult(final BLDNADevice device, final ProductInfo productInfo, final int fastconTimeOut) {
        // Same one-second pattern as startSubDevFastcon. It fails when the tick count reaches
        // fastconTimeOut and finishes when mFastconResult turns true; otherwise it keeps one
        // status query in flight.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Long>() {

                    private int currentTime;

                    @Override
                    public void onNext(Long value) {
                        if (!isViewAttached()) {
                            dispose();
                        } else {
                            currentTime++;
                            // The tick count is compared before the result, so a result that
                            // arrives exactly on the last tick is reported as failure.
                            if (currentTime == fastconTimeOut) {
                                dispose();
                                getMvpView().addFail();
                            } else {
                                if (mFastconResult) {
                                    dispose();
                                    // a sub device is done here, other devices must be found in the local list
                                    if (BLProductProfileParser.parseObject(productInfo.getProfile()).getIssubdev() == 1) {
                                        getMvpView().updateProgess(3);
                                        getMvpView().addSuccess(device, productInfo);
                                    } else {
                                        // A non-sub device must then show up in the local scan.
                                        // The time left is passed on: 60 minus 20 ticks gives 40.
                                        findDeviceFromLocal(device.getDid(), fastconTimeOut - currentTime);
                                    }
                                } else {
                                    if (!isQueryingFastconResult) {
                                        isQueryingFastconResult = true;
                                        // Started from the tick; its answer lands in
                                        // mFastconResult for a later tick.
                                        queryFastconConfigStatus(device);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * start query fastcon config status
     *
     * @param device
     */
    private void queryFastconConfigStatus(final BLDNADevice device) {
        // One gateway query runs on an io thread. Its boolean becomes mFastconResult, and the
        // in-flight flag is cleared either way.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(queryFastconNoConfigResult(device.getpDid(), device.getDid()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mFastconResult = aBoolean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isQueryingFastconResult = false;
                    }

                    @Override
                    public void onComplete() {
                        isQueryingFastconResult = false;
                    }

                });
    }

    /**
     * fastcon no config
     *
     * @param gatewayDid gateway device did
     * @param did        subdev did
     * @return true mean config success, otherwise error
     */
    private boolean fastconNoConfig(String gatewayDid, String did) {
        // Builds the command {"did": gateway, "act": 1, "devlist": [device did]} and sends it to
        // the gateway.
        JSONObject json = new JSONObject();
        json.put("did", gatewayDid);
        json.put("act", 1);// fastcon

        JSONArray devlist = new JSONArray();
        devlist.add(did);
        json.put("devlist", devlist);

        String jsonString = json.toJSONString();
        String result = sdkControl(gatewayDid, jsonString, String.class);
        // sdkControl returns the SDK's answer as text. Success means its status field is 0, and an
        // empty answer gives false.
        if (result != null) {
            JSONObject resultJson = JSON.parseObject(result);
            if (resultJson != null && ((int) resultJson.get("status") == 0)) {
                return true;
            }
        }
        return false;
    }


    /**
     * query config result
     *
     * @param gatewayDid gateway device did
     * @param did        device did
     * @return true when the gateway reports the device with status 2
     */
    private boolean queryFastconNoConfigResult(String gatewayDid, String did) {
        // Same command shape with act 2. The answer's data.devlist is then searched for this
        // device.
        JSONObject json = new JSONObject();
        json.put("did", gatewayDid);
        json.put("act", 2);

        JSONArray devlist = new JSONArray();
        devlist.add(did);
        json.put("devlist", devlist);

        String jsonString = json.toJSONString();
        String queryResult = sdkControl(gatewayDid, jsonString, String.class);
        if (queryResult != null) {
            JSONObject resultJson = JSON.parseObject(queryResult);
            if (resultJson != null && (int) resultJson.get("status") == 0) {
                JSONArray configDevlist = (JSONArray) ((JSONObject) resultJson.get("data")).get("devlist");
                if (configDevlist != null && configDevlist.size() > 0) {
                    for (Object object : configDevlist) {
                        JSONObject item = (JSONObject) object;
                        // Only this device's entry counts, and only with status 2; other entries
                        // and other statuses give false.
                        if (((String) item.get("did")).equals(did) && (int) item.get("status") == 2) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Polls the SDK's local device list once a second until an unlocked device with this did
     * appears, or until the tick count reaches fastconTimeOut.
     */
    private void findDeviceFromLocal(final String did, int fastconTimeOut) {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Long>() {

                    public int mCurrentTime = 0;

                    @Override
                    public void onNext(Long value) {
                        if (!isViewAttached()) {
                            dispose();
                        } else {
                            mCurrentTime++;
                            if (mCurrentTime == fastconTimeOut) {
                                getMvpView().addFail();
                                dispose();
                            } else {
                                List<BLDNADevice> localDevicesList = BLEndpointSDKHelper.localDeviceList();

                                // Locked devices are skipped even when their did matches.
                                if (localDevicesList.size() > 0) {
                                    for (final BLDNADevice device : localDevicesList) {
                                        if (!device.isLock()) {
                                            if (device.getDid().equals(did)) {
                                                // Progress step 2 marks that the device was found
                                                // locally.
                                                getMvpView().updateProgess(2);

                                                // Product info is resolved first, and pairDevice
                                                // runs only on a result. Errors are split the same
                                                // way as in startScanBlueDevice.
                                                getProductInfo(device.getPid(), new OnProductGetListener() {
                                                    @Override
                                                    public void onError(BaseResult baseResult) {
                                                        if (isViewAttached()) {
                                                            // -14061: product info not released
                                                            if (baseResult != null && baseResult.getError() == -14061) {
                                                                getMvpView().productInfoNotRelease();
                                                            } else {
                                                                getMvpView().addFail();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onResult(ProductInfo productInfo) {
                                                        if (isViewAttached()) {
                                                            pairDevice(device, productInfo);
                                                        }
                                                    }
                                                });

                                                // The timer is disposed right after the lookup
                                                // starts, so the outcome is left to the callbacks
                                                // and no second match is tried.
                                                dispose();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * pair found device
     *
     * @param device
     */
    private void pairDevice(final BLDNADevice device, final ProductInfo productInfo) {
        // Up to three pair attempts on an io thread, with no pause; the first success is emitted,
        // carrying its key and id.
        Observable.create(new ObservableOnSubscribe<BLPairResult>() {
            @Override
            public void subscribe(ObservableEmitter<BLPairResult> emitter) {
                BLPairResult pairResult = null;
                for (int i = 0; i < 3; i++) {
                    pairResult = BLLet.Controller.pair(device);
                    if (pairResult != null && pairResult.succeed()) {
                        emitter.onNext(pairResult);
                        emitter.onComplete();
                        return;
                    }
                }
                // RxJava 2 does not accept a null item, so after three failures this onNext
                // becomes an error and onError reports the failure.
                emitter.onNext(null);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BLPairResult>() {

                    @Override
                    public void onNext(BLPairResult pairResult) {
                        if (isViewAttached()) {
                            if (pairResult != null && pairResult.succeed()) {
                                // The key and id from pairing are stored on the device before it
                                // goes to the view.
                                device.setKey(pairResult.getKey());
                                device.setId(pairResult.getId());
                                getMvpView().updateProgess(3);
                                getMvpView().addSuccess(device, productInfo);
                            } else {
                                getMvpView().addFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().addFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    private <T> T sdkControl(String dstDid, String jsonCmd, Class<T> clazz) {
        // Sends jsonCmd to dstDid through the SDK's dnaControl under the fastcon_no_config command
        // name. An empty answer gives null; otherwise it is parsed into clazz, and with
        // String.class the callers parse the text once more.
        String result = BLLet.Controller.dnaControl(dstDid, null, jsonCmd, "fastcon_no_config", null);
        if (!TextUtils.isEmpty(result)) {
            return JSON.parseObject(result, clazz);
        }
        return null;
    }

    /**
     * 获取product详情回调接口
     */
    public interface OnProductGetListener {
        /**
         * The product info arrives here after queryType has cached it.
         */
        void onResult(ProductInfo productInfo);

        /**
         * Receives the cloud result when the detail call reports failure, so its error code can be
         * read; otherwise it gets null.
         */
        void onError(BaseResult baseResult);
    }

    private void getProductInfo(String pid, final OnProductGetListener listener) {
        BLLogUtils.d(TAG, "AP Config getProductInfo: " + pid);
        // Cache first, else the cloud product detail. Either way, queryType then decides on the
        // type query and caches the outcome.
        final ProductInfo productInfo = productInfo(pid);
        if (productInfo != null) {
            BLLogUtils.d(TAG, " AP Config getProductInfo from cache: " + BLJSON.toJSONString(productInfo));
            queryType(listener, productInfo);
        } else {
            BLLogUtils.d(TAG, "AP Config getProductInfo from cloud: " + pid);
            ParamGetProductDetail param = new ParamGetProductDetail();
            param.setPid(pid);
            IProductService.Creater.newService(false).productDetail(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ProductInfoResult>() {
                        @Override
                        public void onNext(ProductInfoResult productInfoResult) {
                            BLLogUtils.d(TAG, "AP config productDetail from cloud: " + BLJSON.toJSONString(productInfoResult));
                            if (productInfoResult != null && productInfoResult.isSuccess()) {
                                queryType(listener, productInfoResult.getProductinfo());
                            } else {
                                // The unsuccessful result, or null, is passed on so callers can
                                // check its error code.
                                listener.onError(productInfoResult);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            listener.onError(null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private ProductInfo productInfo(String pid) {
        // Looks up the product in the shared cache, where queryType stores every resolved product.
        return ProductDataCacheProvider.getInstance().productInfo(pid);
    }

    /**
     * 开启定时检查网络工作
     */
    public void startCheckWifiSSidTimer(BLWifiInfo wifiInfo) {

        // Timer and task are created once and kept in the fields. The schedule call makes the
        // first check run after 5 seconds and then every second.
        if (mCheckSSidTimer == null) {
            mCheckSSidTimer = new Timer();
        }

        if (mCheckSSidTimerTask == null) {
            mCheckSSidTimerTask = new checkWifiSSidTimerTask(wifiInfo);
        }

        mCheckSSidTimer.schedule(mCheckSSidTimerTask, 5000, 1000);

    }

    /**
     * 销毁定时任务
     */
    public void destoryCheckWifiSSidTimer() {

        // Cancelling both and clearing the fields lets a later start create new ones.
        if (mCheckSSidTimer != null) {
            mCheckSSidTimer.cancel();
            mCheckSSidTimer = null;
        }

        if (mCheckSSidTimerTask != null) {
            mCheckSSidTimerTask.cancel();
            mCheckSSidTimerTask = null;
        }

    }

    /**
     * 定时校检任务
     */
    public class checkWifiSSidTimerTask extends TimerTask {

        /**
         * Selected network to compare against on every run.
         */
        private BLWifiInfo wifiInfo;

        public checkWifiSSidTimerTask(BLWifiInfo wifiInfo) {
            this.wifiInfo = wifiInfo;
        }

        @Override
        public void run() {
            // Runs on the Timer's thread, not the UI thread, and reports each check to the view
            // while it is attached.
            if (isViewAttached()) {
                boolean result = isSSidRight(wifiInfo);
                BLLogUtils.d(TAG, "检查连接的WiFi是否正确 -> " + wifiInfo.getSsid());
                getMvpView().checkWifiSSidResult(result);
            }
        }
    }


    /**
     * 判断选择的wifi和连接的wifi ssid 是否相同
     *
     * @param wifiInfo
     * @return
     */
    private boolean isSSidRight(BLWifiInfo wifiInfo) {
        // Disabled Wi-Fi gives false. Otherwise the connected SSID, stripped of quotes, must equal
        // the selected one exactly, including case.
        WifiManager wifiManager = (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        //wifi状态
        int state = wifiManager.getWifiState();
        if (state != WifiManager.WIFI_STATE_ENABLED) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = dealSSid(info.getSSID());
        if (!wifiInfo.getSsid().equals(ssid)) {
            return false;
        }
        return true;
    }

    /**
     * Removes one pair of surrounding double quotes, so "Home" gives Home; null, empty or unquoted
     * input comes back unchanged.
     */
    private String dealSSid(String ssid) {

        if (!TextUtils.isEmpty(ssid) && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }

        return ssid;
    }


    //--------------------------------------------------------------------------------------------------

    /**
     * ap 配网上传
     *
     * @param functionId 配网方式：ap：ap配网  smart：一键配网
     */
    private void insertUpload(String functionId) {
        // The total cost spans the whole run from mStartApConfigTimestamp. The record's timestamp
        // becomes that start in whole seconds, so 5,000,123 ms gives 5000.
        long cost = System.currentTimeMillis() - mStartApConfigTimestamp;
        mUploadInfo.setCost(cost);
        mUploadInfo.setTimestamp(mStartApConfigTimestamp / 1000);
        BLDataTraceBean.BLDataTraceItemBean dataTraceItemBean = new BLDataTraceBean.BLDataTraceItemBean();
        dataTraceItemBean.setType(functionId);
        // The record is copied through a JSON round trip and sent with functionId, ap or smart, as
        // its type.
        dataTraceItemBean.setData(BLJSON.parseObject(BLJSON.toJSONString(mUploadInfo)));
        BLLogUtils.i("ApConfig", "apConfigUploadInfo: " + BLJSON.toJSONString(dataTraceItemBean));
        BLBaseHttpAccessor.insertDataTrace(dataTraceItemBean);
    }


    /**
     * 蓝牙配网
     *
     * @param wifiInfo
     * @param device
     * @param timeOut
     */
    public void startBlueCfg(BLWifiInfo wifiInfo, final BLDNADevice device, int timeOut) {
        // Starts the BLE receive service, then config with the SSID and password. timeOut is in
        // seconds and is passed on in milliseconds.
        BLEFastconHelper.getInstance().startBleReceiveService();

        String ssid = wifiInfo.getSsid();
        String password = wifiInfo.getPassword();
        BLEConfigInfo bleConfigInfo = new BLEConfigInfo(ssid, password, "metaserver.example");
        BLLogUtils.d(TAG, "blue start config...");
        BLSBLEConfigApi.startDeviceConfigWithInfo(bleConfigInfo, timeOut * 1000L, new OnBLEConfigCallback() {

            @Override
            public void onConfigResult(BLEConfigCallbackInfo infoItem) {

                // Locks on the callback object, so callbacks for this run are handled one at a
                // time.
                synchronized (this) {
                    BLLogUtils.d(TAG, "blue cfg: state = " + infoItem.getState() + ", mac = " + infoItem.getMac());
                    // state 2: config started
                    if (isViewAttached() && infoItem.getState() == 2) {
                        getMvpView().updateProgess(1);
                    }
                    // state 4: config succeeded
                    if (isViewAttached() && infoItem.getState() == 4
                            && device.getMac().equals(infoItem.getMac())) {
                        // Only the first success for the expected MAC is taken. Filling the key
                        // makes later state-4 callbacks skip this block.
                        if (TextUtils.isEmpty(device.getKey())) {
                            BLEFastconHelper.getInstance().stopDeviceConfig();
                            // Type and token come from the BLE callback; the token becomes the
                            // device key and the id is fixed at 1.
                            device.setType(infoItem.getType());
                            device.setKey(infoItem.getToken());
                            device.setId(1);
                            getMvpView().blueResult(device);
                            // Stores deviceId and pid for queryType, which runs later through
                            // startScanBlueDevice.
                            deviceId = device.getDeviceId();
                            pid = device.getPid();
                            // blue config success
                            getMvpView().updateProgess(2);
                            // Config and the receive service are stopped once the device is filled
                            // in.
                            BLSBLEConfigApi.stopDeviceConfig();
                            BLSBLEConfigApi.stopBleReceiveService();
                        }
                    }
                }
            }

            @Override
            public void onTimeout() {
                // A timeout reports failure; no trace record is uploaded for Bluetooth config.
                if (isViewAttached()) {
                    getMvpView().addFail();
                    BLLogUtils.d(TAG, "blue config超时失败");
                }
            }

            @Override
            public void onStopped() {
            }
        });
    }

    /**
     * 蓝牙配网成功后添加设备并查询产品信息
     *
     * @param device
     */
    public void startScanBlueDevice(final BLDNADevice device) {
        // Registers the configured device with the SDK, then resolves its product info; success
        // reports progress step 3 together with the device.
        stopScanApDevice();

        if (device != null) {
            BLLogUtils.d(TAG, "Add BLDNADevice : " + device.getDid());
            BLLet.Controller.addDevice(device);
            getProductInfo(device.getPid(), new OnProductGetListener() {
                @Override
                public void onError(BaseResult baseResult) {
                    if (isViewAttached()) {
                        // -14061: product info not released
                        if (baseResult != null && baseResult.getError() == -14061) {
                            getMvpView().productInfoNotRelease();
                        } else {
                            BLLogUtils.d(TAG, "蓝牙配网查询产品信息失败");
                            getMvpView().addFail();
                        }
                    }
                }

                @Override
                public void onResult(ProductInfo productInfo) {
                    if (isViewAttached()) {
                        BLLogUtils.d(TAG, "blue config over: success!");
                        getMvpView().updateProgess(3);
                        getMvpView().addSuccess(device, productInfo);
                    }
                }
            });
        } else if (isViewAttached()) {
            // A null device is reported as failure only while the view is attached.
            BLLogUtils.d(TAG, "蓝牙配网设备信息错误");
            getMvpView().addFail();
        }
    }

    /**
     * 发现设备后处理的数据
     *
     * @param configResult ap config result
     */
    public void startScanApDevice(BLAPConfigResult configResult) {
        // Entry after AP config. It stops scanning, then either builds the device and resolves its
        // product or records failure; mIsApScanFinish is set at the end for both outcomes.
        stopScanApDevice();

        if (configResult != null && configResult.succeed()) {
            // deviceId and pid must be set before getProductInfo, since queryType reads them.
            deviceId = configResult.getDid();
            pid = configResult.getPid();// 设备pid
            getMvpView().updateProgess(2);

            {
                // Step for the config-verification stage, costed since the config task's success
                // step.
                BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                steps.setCode("0");
                long cosetTime = System.currentTimeMillis();
                steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                mUploadInfo.getSteps().add(steps);
                mUploadInfo.setTimestamp(cosetTime);
            }

            // Device record built from the config result, with a fixed name, id 1, lock on,
            // password 0 and the type derived from the pid.
            final BLDNADevice blDNADevice = new BLDNADevice();
            blDNADevice.setName("示例空调");
            blDNADevice.setId(1);
            blDNADevice.setDid(configResult.getDid());
            blDNADevice.setPid(configResult.getPid());
            blDNADevice.setKey(configResult.getDevkey());
            blDNADevice.setMac(configResult.getMac());
            blDNADevice.setLock(true);
            blDNADevice.setType((int) EndpointUtils.pid2type(configResult.getPid()));
            blDNADevice.setPassword(0);
            BLLogUtils.d(TAG, "start get ap device product info");
            getProductInfo(blDNADevice.getPid(), new OnProductGetListener() {
                @Override
                public void onError(BaseResult baseResult) {
                    if (isViewAttached()) {

                        // -14061: product info not released
                        if (baseResult != null && baseResult.getError() == -14061) {
                            getMvpView().productInfoNotRelease();
                        } else {
                            BLLogUtils.d(TAG, "AP config 查询产品信息失败");
                            getMvpView().addFail();// 查询产品信息失败
                        }
                        {// upload log
                            // On error, a -9998 step is added and the ap trace is uploaded, but
                            // only while the view is attached.
                            BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                            steps.setCode("-9998");
                            long cosetTime = System.currentTimeMillis();
                            steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                            mUploadInfo.getSteps().add(steps);
                            mUploadInfo.setTimestamp(cosetTime);
                            insertUpload("ap");
                        }
                    }
                }

                @Override
                public void onResult(ProductInfo productInfo) {
                    if (isViewAttached()) {
                        BLLogUtils.d(TAG, "config over: success!");
                        BLLogUtils.d(TAG, "ProductInfo: " + JSON.toJSONString(productInfo));
                        getMvpView().updateProgess(3);
                        getMvpView().addSuccess(blDNADevice, productInfo);


                        {// upload log
                            // On success, a zero-code step for the product lookup is added and the
                            // ap trace is uploaded.
                            BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                            steps.setCode("0");
                            long cosetTime = System.currentTimeMillis();
                            steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                            mUploadInfo.getSteps().add(steps);
                            mUploadInfo.setTimestamp(cosetTime);
                            insertUpload("ap");
                        }
                    }
                }
            });
        } else {
            {// upload log
                // A missing or failed result records a -9999 step and uploads the trace. The view
                // is told only if attached, but the upload happens either way.
                if (isViewAttached()) {
                    BLLogUtils.d(TAG, "AP config配网结果失败 configResult");
                    getMvpView().addFail();
                }

                BLApConfigUploadInfo.StepsBean steps = new BLApConfigUploadInfo.StepsBean();
                steps.setCode("-9999");
                long cosetTime = System.currentTimeMillis();
                steps.setCost(cosetTime - mUploadInfo.getTimestamp());
                mUploadInfo.getSteps().add(steps);
                mUploadInfo.setTimestamp(cosetTime);
                insertUpload("ap");
            }

        }
        mIsApScanFinish = true;
    }


    /**
     * 检查ap设备是否配置成功
     */
    public void checkApDevConfigSuccess(final BLAPConfigResult configResult, final Context context) {
        // A successful config is verified by asking the device for its firmware version before
        // startScanApDevice runs; a failed or null result goes straight there.
        if (configResult != null && configResult.succeed()) {
            final BLDNADevice bLDNADevice = new BLDNADevice();
            bLDNADevice.setName("示例空调");
            bLDNADevice.setDid(configResult.getDid());
            bLDNADevice.setPid(configResult.getPid());
            bLDNADevice.setId(1);
            bLDNADevice.setKey(configResult.getDevkey());
            bLDNADevice.setMac(configResult.getMac());
            bLDNADevice.setLock(true);
            bLDNADevice.setType((int) EndpointUtils.pid2type(configResult.getPid()));
            bLDNADevice.setPassword(0);
            BLLogUtils.d(TAG, "Add BLDNADevice : " + bLDNADevice.getDid());
            // The device is added to the SDK before the polling thread starts.
            BLLet.Controller.addDevice(bLDNADevice);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        BLEndpointInfo endpointInfo = new BLEndpointInfo();
                        endpointInfo.setEndpointId(configResult.getDid());
                        endpointInfo.setProductId(configResult.getPid());
                        endpointInfo.setMac(configResult.getMac());
                        // The original status is saved, so a success can restore it after earlier
                        // failed polls set it to -99.
                        final int okStatus = configResult.getStatus();
                        // Polls every 4 seconds, querying after each wait, until a query succeeds
                        // or mApTimeOut seconds have passed since the config started. The body
                        // always runs at least once. With a 90 s timeout and 30 s already spent,
                        // there is time for about 15 queries.
                        do {
                            Thread.sleep(4000);

                            BLLogUtils.d(TAG, "BLFirmwareVersionResult: start>");

                            BLBaseResult baseResult = mEndpointFwVersionHelper.queryFwVersion(endpointInfo);
                            if (baseResult == null || !baseResult.succeed()) {
                                BLLogUtils.d(TAG, "AP config 查询固件失败");
                                configResult.setStatus(-99);
                            } else if (baseResult.succeed()) {
                                // 固件查询成功，说明配网成功
                                BLLogUtils.d(TAG, "AP config 查询固件成功");
                                configResult.setStatus(okStatus);
                                break;
                            }
                        } while (System.currentTimeMillis() - mStartApConfigTimestamp < mApTimeOut * 1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interruption counts as failure, like a failed query.
                        configResult.setStatus(-99);
                    }

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hands the result to startScanApDevice on the UI thread. Its status
                            // is -99 unless a query succeeded.
                            startScanApDevice(configResult);
                        }
                    });
                }
            }).start();

        } else {
            // No verification for a null or failed result; startScanApDevice records the failure.
            startScanApDevice(configResult);
        }
    }

}
