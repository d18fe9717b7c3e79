/*
 * Runs as a periodic timer task during device network configuration, polling the SDK's local
 * device list for devices that match the configured pids and pairing them. Each run counts one
 * tick and picks candidates with checkIsNewDevice, using the did and address reported by the
 * ConfigParamProvider. It pairs them when stopping, a late tick or any candidate allows it; paired
 * devices go into deviceSucessList and are added to the controller. Progress and results are then
 * posted through a Handler to the listener. With autoCancel, the first success or the timeout ends
 * the scan; without it, results are reported every tick after removing devices no longer listed
 * locally.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.os.Handler;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLPairResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointPidConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class ScanNewDeivceTimer extends TimerTask {

    private static final String  TAG = "ScanNewDeivceTimer";

    /**
     * Counts elapsed runs and is compared directly with mConfigTimeOut, so the timeout is measured
     * in ticks, one per run.
     */
    private int                  mConfigTime;
    private int                  mConfigTimeOut;
    private List<String>         configPids;
    private ConfigParamProvider  configDeviceListener;
    private IDevConfigListener   mDeviceConfigListener;
    private Handler              mHandler;
    private boolean              mAutoCancel;

    /**
     * Holds a snapshot of the SDK device list taken at construction.
     */
    private volatile ArrayList<BLDNADevice> deviceCacheList;
    /**
     * Holds the devices paired so far. It is written on the timer thread and read on the Handler
     * thread, so every access synchronizes on this list.
     */
    private volatile ArrayList<BLDNADevice> deviceSucessList;

    /**
     * Set by stopConfig or once the tick count reaches the timeout, and read across threads, hence
     * volatile.
     */
    private volatile boolean mStopConfig = false;

    /**
     * Supplies the did and LAN address of the device being configured, either of which may be null
     * until known, plus a hook to cancel the scan.
     */
    public interface ConfigParamProvider {

        String deviceDid();

        String deviceAddress();

        void scanDeviceCancel();
    }

    public ScanNewDeivceTimer(List<String> configPids, int timeOut, ConfigParamProvider configDeviceListener,
                              IDevConfigListener configListener, boolean autoCancel) {
        mConfigTime = 0;
        deviceCacheList = new ArrayList<>();
        deviceSucessList = new ArrayList<>();
        this.configPids = configPids;
        mConfigTimeOut = timeOut;
        this.configDeviceListener = configDeviceListener;
        mDeviceConfigListener = configListener;
        mAutoCancel = autoCancel;
        deviceCacheList.clear();
        deviceCacheList.addAll(DevSDKInitPacker.deviceList());
        // new Handler() binds to the constructing thread's Looper, so the callbacks posted from
        // run execute on that thread rather than the timer thread. The constructor throws if that
        // thread has no Looper.
        mHandler = new Handler();
    }

    /**
     * Rejects devices that are already paired. Among devices whose pid is accepted, it takes one
     * flagged as newly configured or one matching the reported did or address. Late in the run it
     * also takes any such device that EndpointPidConstants marks as needing a cache.
     */
    private boolean checkIsNewDevice(BLDNADevice blnaDevice, String deviceDid, String deviceAddress) {
        synchronized (deviceSucessList) {
            for (BLDNADevice dev : deviceSucessList) {
                if (dev.getDid().equals(blnaDevice.getDid())) {
                    return false;
                }
            }
        }
        if (judgeDevicePid(blnaDevice, configPids)) {
            if (blnaDevice.isNewconfig()) {
                return true;
            }
            if (deviceDid != null) {
                if (deviceDid.equals(blnaDevice.getDid())) {
                    return true;
                }
            }
            if (deviceAddress != null) {
                if (isSameAddress(deviceAddress, blnaDevice)) {
                    return true;
                }
            }

            // With a timeout of 90, this late-cache case holds from tick 75 onward (75 + 15 >=
            // 90).
            if (mConfigTime + 15 >= mConfigTimeOut && (EndpointPidConstants.isNeedCacheDev(blnaDevice.getPid()) || EndpointPidConstants.isNeedCacheDev(configPids)) ) {
                return true;
            }
        }

        return false;
    }

    private boolean inCacheDeviceList(BLDNADevice blnaDevice) {
        for (BLDNADevice dev : deviceCacheList) {
            if (blnaDevice.getDid().equals(dev.getDid())) {
                BLLogUtils.e("xxxxxxxxxxxx", blnaDevice.getDid());
                return true;
            }
        }
        return false;
    }

    private boolean isSameAddress(String deviceAddress, BLDNADevice blnaDevice) {
        String devicelanaddr = blnaDevice.getLanaddr();
        BLLogUtils.i("dev config progress", "devicelanaddr:" + devicelanaddr);
        if (devicelanaddr != null && devicelanaddr.indexOf("@80") != -1) {
            devicelanaddr = devicelanaddr.substring(0, devicelanaddr.indexOf("@80"));
        }
        return deviceAddress.equals(devicelanaddr);
    }

    /**
     * A null pid list accepts every device, while an empty list accepts none.
     */
    private boolean judgeDevicePid(BLDNADevice blnaDevice, List<String> pids) {
        if (pids == null) {
            return true;
        }

        return pids.contains(blnaDevice.getPid());
    }

    /**
     * Tries pairing up to three times and returns the first successful result, or null after three
     * failures.
     */
    private BLPairResult pairDevice(BLDNADevice dev) {
        int i = 0;
        while (i < 3) {
            BLPairResult result = BLLet.Controller.pair(dev);
            if (result != null && result.succeed()) {
                return result;
            }
            i++;
        }
        return null;
    }

    @Override
    public void run() {
        mConfigTime += 1;
        List<BLDNADevice> localDeviceList = DevSDKInitPacker.deviceList();
        ArrayList<BLDNADevice> newDeviceList = new ArrayList<>();
        for (int i = 0; i < localDeviceList.size(); ++i) {
            String deviceDid = null;
            String deviceAddress = null;
            // The provider is queried again for each device, so a did or address that arrives
            // mid-loop is used for the later devices.
            if (configDeviceListener != null) {
                deviceDid = configDeviceListener.deviceDid();
            }
            if (configDeviceListener != null) {
                deviceAddress = configDeviceListener.deviceAddress();
            }
            BLDNADevice blnaDevice = localDeviceList.get(i);
            if (checkIsNewDevice(blnaDevice, deviceDid, deviceAddress)) {
                newDeviceList.add(blnaDevice);
            }
        }

        BLLogUtils.d(TAG);
        // && binds tighter than ||, so pairing happens when stopping, or when the timeout exceeds
        // 25 ticks and at most 20 remain, or when candidates exist. With a timeout of 90, the
        // middle case starts at tick 70.
        if (mStopConfig || mConfigTimeOut > 25 && (mConfigTime + 20 >= mConfigTimeOut) || !newDeviceList.isEmpty()) {
            if (mAutoCancel) {
                BLLet.Controller.deviceConfigCancel();
            }
            for (BLDNADevice dev : newDeviceList) {
                BLPairResult result = pairDevice(dev);
                if (result != null && result.succeed()) {
                    dev.setId(result.getId());
                    dev.setKey(result.getKey());
                    synchronized (deviceSucessList) {
                        deviceSucessList.add(dev);
                    }
                    BLLet.Controller.addDevice(dev);
                }
            }
        }

        // The stop flag is set on the tick that reaches the timeout, so the callback posted on
        // that same tick reports completion.
        if (mConfigTimeOut <= mConfigTime) {
            mStopConfig = true;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Gives the percentage of ticks used; for example, tick 45 of 90 gives 50.
                // mConfigTime is read when the posted task runs, so it may already reflect a later
                // tick.
                int progress = (int) ((float) mConfigTime / mConfigTimeOut * 100);
                BLLogUtils.i("onConfigProgress:" + progress);
                if (mDeviceConfigListener != null) {
                    mDeviceConfigListener.onConfigProgress(progress);
                    if (mAutoCancel) {
                        // The copy is taken under the lock so the listener gets a list that the
                        // timer thread will not change.
                        ArrayList<BLDNADevice> successList;
                        synchronized (deviceSucessList) {
                            successList = new ArrayList<BLDNADevice>(deviceSucessList);
                        }
                        // Ends the scan on stop or on the first paired device, forcing progress to
                        // 100 before handing over the result.
                        if (mStopConfig || !successList.isEmpty()) {
                            mDeviceConfigListener.onConfigProgress(100);
                            mDeviceConfigListener.onConfigResult(successList);
                            if (configDeviceListener != null) {
                                configDeviceListener.scanDeviceCancel();
                            }
                        }
                    } else {
                        // Without auto-cancel, paired devices missing from this tick's local
                        // device list are dropped before the result is reported.
                        ArrayList<BLDNADevice> toDeleteList = new ArrayList<>();
                        ArrayList<BLDNADevice> successList;
                        synchronized (deviceSucessList) {
                            for (BLDNADevice item : deviceSucessList) {
                                boolean isNotInbl = true;
                                for (BLDNADevice blDevice : localDeviceList) {
                                    if (blDevice.getDid().equals(item.getDid())) {
                                        isNotInbl = false;
                                        break;
                                    }
                                }
                                if (isNotInbl) {
                                    toDeleteList.add(item);
                                }
                            }

                            deviceSucessList.removeAll(toDeleteList);
                            successList = new ArrayList<BLDNADevice>(deviceSucessList);
                        }
                        mDeviceConfigListener.onConfigResult(successList);
                        if (mStopConfig) {
                            mDeviceConfigListener.onConfigProgress(100);
                            if (configDeviceListener != null) {
                                configDeviceListener.scanDeviceCancel();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Only raises the flag; the next run still pairs any candidates and then reports completion
     * through the Handler.
     */
    public void stopConfig() {
        mStopConfig = true;
    }
}
