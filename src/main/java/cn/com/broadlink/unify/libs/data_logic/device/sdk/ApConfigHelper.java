/*
 * Wraps the SDK's AP-mode Wi-Fi provisioning: it lists the access points seen by the device, sends
 * network credentials in AP mode, and polls for the configured device afterwards. startScanDevice
 * and stopScanDevice share the timer and task fields, so only one scan runs per helper, and
 * stopping it lets a new scan start.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.content.Context;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLGetAPListResult;
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;

import java.util.List;
import java.util.Timer;

public class ApConfigHelper {

    private Timer              mScanDeviceTimer;
    private ScanNewDeivceTimer mScanNewDeivceTimer;

    /**
     * Reads the AP config protocol from SDKProperties and sends the credentials with no public key
     * and no config param; getAPConfigPublicKey is called on the SDK first.
     */
    public BLAPConfigResult apConfig(Context context, String ssid, String password, int type) {

        SDKProperties sdkProperties = new SDKProperties(context);
        BLLet.Controller.getAPConfigPublicKey();
        byte protocol = (byte) sdkProperties.apConfigProtocol();
        return BLLet.Controller.deviceAPConfig(ssid, password, type, protocol, null, null);
    }

    public BLGetAPListResult apList() {
        // 8000 is passed as the SDK's AP list timeout.
        return BLLet.Controller.deviceAPList(8000);
    }

    public void startScanDevice(String deviceId, List<String> macList, int timeout, IDevConfigListener devConfigListener) {
        // A scan that is already running makes this call a no-op; stopScanDevice clears the timer
        // so the next call can start one.
        if (mScanDeviceTimer == null) {

            // The provider gives the scan task no address, the target device id, and a cancel hook
            // that runs stopScanDevice, so the task can end its own scan.
            mScanNewDeivceTimer = new ScanNewDeivceTimer(macList, timeout, new ScanNewDeivceTimer
                    .ConfigParamProvider() {

                @Override
                public String deviceAddress() {
                    return null;
                }

                @Override
                public String deviceDid() {
                    return deviceId;
                }

                @Override
                public void scanDeviceCancel() {
                    stopScanDevice();
                }
            }, devConfigListener, true);

            mScanDeviceTimer = new Timer();
            // Runs the task at once and then every 1000 ms on the Timer's own thread.
            mScanDeviceTimer.schedule(mScanNewDeivceTimer, 0, 1000);
        }
    }

    public void stopScanDevice() {
        // The task is told to stop before the timer is cancelled; the task field is kept and is
        // replaced on the next start.
        if (mScanNewDeivceTimer != null) {
            mScanNewDeivceTimer.stopConfig();
        }

        if (mScanDeviceTimer != null) {
            mScanDeviceTimer.cancel();
            mScanDeviceTimer = null;
        }
    }

    public BLAPConfigResult apConfig(Context context, String ssid, String password, int type, String publicKey) {

        // This variant fixes protocol 1, forwards the caller's public key and sets a 4000 local
        // timeout; context is not used.
        BLConfigParam param = new BLConfigParam();
        param.put("CONTROLLER_LOCAL_TIMEOUT", "4000");

        return BLLet.Controller.deviceAPConfig(ssid, password, type, (byte) 1, publicKey, param);
    }

}
