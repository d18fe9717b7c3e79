package cn.com.broadlink.unify.app.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.inject.DaggerAppComponent;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.DevSDKInitPacker;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs while the app runs: every few seconds it hands the Wi-Fi devices the SDK probes on the LAN
 * in new-config state and not yet added to a family to ProbeDeviceContainer. Starting it again
 * keeps the one running poll.
 */
public class DeviceProbeService extends Service {

    private static final long PROBE_PERIOD = 3000;

    public BLEndpointDataManager mEndpointDataManager;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread, so the container's listener may update its screen.
     */
    private Runnable mProbeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshProbeDevices();
            mHandler.postDelayed(this, PROBE_PERIOD);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.create().inject(this);
        mHandler.post(mProbeRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mProbeRunnable);
    }

    private void refreshProbeDevices() {
        List<BLDNADevice> newDevices = new ArrayList<>();
        for (BLDNADevice device : DevSDKInitPacker.deviceList()) {
            if (device.isNewconfig() && mEndpointDataManager.endpointInfo(device.getDid()) == null) {
                newDevices.add(device);
            }
        }
        ProbeDeviceContainer.instance().setWifiDeviceList(newDevices);
    }
}
