package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the devices one smart config run has joined to the Wi-Fi and paired.
 * One listener is kept; the SDK helper calls back on the thread that started the config.
 */
public class SmartConfigDeviceContainer {

    /**
     * Config version handed to the SDK for smart config.
     */
    private static final int CONFIG_VERSION = 2;

    private static volatile SmartConfigDeviceContainer mInstance;

    private ArrayList<BLDNADevice> mDeviceList = new ArrayList<>();

    private ProbeDeviceListener mProbeDeviceListener;

    private boolean mAutoCancel;

    private boolean mProgressFinish;

    private boolean mFinishNotified;

    private SmartConfigDeviceContainer() {
    }

    public static SmartConfigDeviceContainer instance() {
        if (mInstance == null) {
            synchronized (SmartConfigDeviceContainer.class) {
                if (mInstance == null) {
                    mInstance = new SmartConfigDeviceContainer();
                }
            }
        }
        return mInstance;
    }

    /**
     * Starts a new run and forgets the devices of the previous one. With autoCancel the run ends
     * at the first paired device; otherwise it reports the devices until the timeout (seconds).
     */
    public void startConfig(String ssid, String password, int timeout, boolean autoCancel) {
        mDeviceList.clear();
        mAutoCancel = autoCancel;
        mProgressFinish = false;
        mFinishNotified = false;
        BLEndpointSDKHelper.smartConfig(ssid, password, CONFIG_VERSION, null, timeout, new IDevConfigListener() {
            @Override
            public void onConfigProgress(int progress) {
                if (progress >= 100) {
                    mProgressFinish = true;
                    // Without auto cancel the last result came before the final progress.
                    if (!mAutoCancel) {
                        notifyFinish();
                    }
                }
            }

            @Override
            public void onConfigResult(List<BLDNADevice> deviceList) {
                mDeviceList.clear();
                if (deviceList != null) {
                    mDeviceList.addAll(deviceList);
                }
                if (mProbeDeviceListener != null) {
                    mProbeDeviceListener.onProbed();
                }
                if (mAutoCancel && mProgressFinish) {
                    notifyFinish();
                }
            }
        }, autoCancel);
    }

    private void notifyFinish() {
        if (!mFinishNotified) {
            mFinishNotified = true;
            if (mProbeDeviceListener != null) {
                mProbeDeviceListener.onFinish();
            }
        }
    }

    public void stopConfig() {
        BLEndpointSDKHelper.smartConfigCanel();
    }

    /**
     * The live list of the current run.
     */
    public ArrayList<BLDNADevice> getDeviceList() {
        return mDeviceList;
    }

    /**
     * Replaces the previous listener.
     */
    public void registerProbeDeviceListener(ProbeDeviceListener listener) {
        mProbeDeviceListener = listener;
    }

    public void unregisterProbeDeviceListener() {
        mProbeDeviceListener = null;
    }

    public interface ProbeDeviceListener {

        void onProbed();

        void onFinish();
    }
}
