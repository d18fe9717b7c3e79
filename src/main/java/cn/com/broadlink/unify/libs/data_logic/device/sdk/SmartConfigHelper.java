/*
 * Drives Wi-Fi smart configuration of devices. smartConfigDeivce starts a SmartConfigThread that
 * runs the SDK's blocking deviceConfig, and at the same time schedules a ScanNewDeivceTimer every
 * second to find and pair the new device. The thread acts as the timer's ConfigParamProvider,
 * exposing the did and address once configuration succeeds, and its cancel hook calls
 * smartConfigCancel. The singleton's constructor also initialises a BLNetwork instance with a
 * network_init request.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import cn.com.broadlink.blnetwork.BLNetwork;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.param.controller.BLDeviceConfigParam;
import cn.com.broadlink.sdk.result.controller.BLDeviceConfigResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Timer;

public class SmartConfigHelper {

    private static final String TAG = "SmartConfigHelper";

    public static String api_id = "api_id";
    public static String command = "command";
    public static  String licenseValue = "YOUR_LICENSE";
    public static  String typeLicenseValue = "YOUR_TYPE_LICENSE";

    public static BLNetwork mBlNetwork;
    private static SmartConfigHelper mSmartConfigHelper;

    private Timer mScanDeviceTimer;
    private ScanNewDeivceTimer mScanNewDeivceTimer;
    /**
     * Passed to deviceConfig as its timeout.
     */
    private final int CONFIG_TIMEOUT = 90 * 1000;

    private SmartConfigHelper() {
        mBlNetwork = BLNetwork.getInstanceBLNetwork(BLAppUtils.getApp().getFilesDir().getAbsolutePath(), null);
        JsonObject params = new JsonObject();
        params.addProperty(api_id, 1);
        params.addProperty(command, "network_init");
        params.addProperty("license", licenseValue);
        params.addProperty("type_license", typeLicenseValue);

        BLLogUtils.d("opensdk", "init: " +  mBlNetwork.requestDispatch(params.toString()));
    }

    /**
     * Flags the current scan task to stop, then cancels its Timer. Timer.cancel lets a run already
     * in progress finish but schedules no further runs.
     */
    private void cancelTimer() {
        if (mScanNewDeivceTimer != null) {
            mScanNewDeivceTimer.stopConfig();
        }
        if (mScanDeviceTimer != null) {
            mScanDeviceTimer.cancel();
            mScanDeviceTimer = null;
        }
    }

    public static SmartConfigHelper getInstance() {
        if (mSmartConfigHelper == null) {
            mSmartConfigHelper = new SmartConfigHelper();
        }
        return mSmartConfigHelper;
    }

    public void smartConfigCancel() {
        BLLet.Controller.deviceConfigCancel();
        cancelTimer();
    }

    /**
     * time_out is counted in timer ticks, one per second under the schedule below, while the
     * config thread uses its own fixed CONFIG_TIMEOUT. autoSearch is passed on as the timer's
     * autoCancel.
     */
    public void smartConfigDeivce(final String ssid, final String password, final int version, List<String> pids, int time_out, IDevConfigListener deviceConfigListener, boolean autoSearch) {
        BLDeviceConfigParam mBLDeviceConfigParam = new BLDeviceConfigParam();
        mBLDeviceConfigParam.setSsid(ssid);
        mBLDeviceConfigParam.setPassword(password);
        mBLDeviceConfigParam.setGatewayaddr(BLNetworkUtils.wifiGateWay(BLAppUtils.getApp()));
        mBLDeviceConfigParam.setVersion(version);

        SmartConfigHelper.SmartConfigThread smartConfigThread = new SmartConfigHelper.SmartConfigThread(mBLDeviceConfigParam);
        smartConfigThread.start();

        // Clears any previous scan; since this leaves mScanDeviceTimer null, the check below
        // always creates the new timer.
        cancelTimer();

        if (mScanDeviceTimer == null) {
            mScanNewDeivceTimer = new ScanNewDeivceTimer(pids, time_out, smartConfigThread, deviceConfigListener, autoSearch);
            mScanDeviceTimer = new Timer();
            // The first run happens immediately, then one every 1000 ms.
            mScanDeviceTimer.schedule(mScanNewDeivceTimer, 0, 1000);
        }
    }

    public class SmartConfigThread extends Thread implements ScanNewDeivceTimer.ConfigParamProvider {

        private BLDeviceConfigParam mBLDeviceConfigParam;
        /**
         * mConfigDid and mDevAddr stay null until deviceConfig succeeds, and the timer thread
         * reads them through the provider methods.
         */
        private String              mConfigDid;
        private String              mDevAddr;

        public SmartConfigThread(BLDeviceConfigParam param) {
            mBLDeviceConfigParam = param;
        }

        @Override
        public String deviceAddress() {
            return mDevAddr;
        }

        @Override
        public String deviceDid() {
            return mConfigDid;
        }

        @Override
        public void run() {
            super.run();
            // Blocks this thread until the SDK call returns.
            BLDeviceConfigResult result = BLLet.Controller.deviceConfig(mBLDeviceConfigParam, CONFIG_TIMEOUT);
            BLLogUtils.d(TAG , "config result:" + result.getDid());
            if (result.succeed()) {
                mDevAddr = result.getDevaddr();
                mConfigDid = result.getDid();
                BLLogUtils.i(TAG, "mConfigDid:" + mConfigDid);
                BLLogUtils.i(TAG, "deviceAddress:" + mDevAddr);
            }
        }

        @Override
        public void scanDeviceCancel() {
            smartConfigCancel();
        }

    }
}
