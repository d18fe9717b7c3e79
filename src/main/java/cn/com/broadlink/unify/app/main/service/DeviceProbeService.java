/*
 * The main-thread handler starts mProbeRunnable in onCreate, and the runnable re-posts itself
 * after each pass until onDestroy removes it. Each pass filters the SDK's probed device list and
 * publishes it, then hands the fastcon scan to a one-thread executor unless the previous scan is
 * still running. The scan asks every cached endpoint for its sub-devices and posts what it found
 * back to the main thread. Both lists drop any device whose did already has an endpoint record,
 * and onDestroy also interrupts a scan in progress.
 */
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
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointListResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLFastconEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.DevSDKInitPacker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs while the app runs: every few seconds it hands the Wi-Fi devices the SDK probes on the LAN
 * in new-config state and not yet added to a family to ProbeDeviceContainer, and the unconfigured
 * fastcon devices that the family's devices report (asked off the main thread, one query at a time).
 * Starting it again keeps the one running poll.
 */
public class DeviceProbeService extends Service {

    /**
     * Delay in milliseconds. It is counted from the end of one pass, because the next post is made
     * only after refreshProbeDevices returns.
     */
    private static final long PROBE_PERIOD = 3000;

    /**
     * Written by DeviceProbeService_MembersInjector during the inject call in onCreate, so it has
     * to stay non-private.
     */
    public BLEndpointDataManager mEndpointDataManager;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * With a single thread, fastcon scans run one after another and never overlap.
     */
    private ExecutorService mFastconExecutor = Executors.newSingleThreadExecutor();

    /**
     * The last submitted scan, or null before the first pass.
     */
    private Future<?> mFastconQuery;

    /**
     * Runs on the main thread, so the container's listener may update its screen.
     */
    private Runnable mProbeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshProbeDevices();
            // Re-posting from inside run keeps the loop going; removeCallbacks in onDestroy drops
            // the pending post.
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
        // Injection comes before the first post because both runnables read mEndpointDataManager.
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
        mFastconExecutor.shutdownNow();
    }

    private void refreshProbeDevices() {
        List<BLDNADevice> newDevices = new ArrayList<>();
        for (BLDNADevice device : DevSDKInitPacker.deviceList()) {
            // A device is kept only if the SDK marks it new-config and no endpoint with its did is
            // stored, so a probed device that is already in a family is left out.
            if (device.isNewconfig() && mEndpointDataManager.endpointInfo(device.getDid()) == null) {
                newDevices.add(device);
            }
        }
        ProbeDeviceContainer.instance().setWifiDeviceList(newDevices);
        // A scan that has run longer than one period is left alone, and this pass refreshes only
        // the Wi-Fi list.
        if (mFastconQuery == null || mFastconQuery.isDone()) {
            mFastconQuery = mFastconExecutor.submit(mFastconRunnable);
        }
    }

    private Runnable mFastconRunnable = new Runnable() {
        @Override
        public void run() {
            final List<FastconEndpointInfo> newDevices = new ArrayList<>();
            for (BLEndpointInfo endpoint : mEndpointDataManager.endpointCacheList()) {
                FastconEndpointListResult result = BLFastconEndpointHelper.getInstance().queryEndpointList(endpoint);
                // A null result means the endpoint gave no answer, so the loop body is skipped and
                // the next endpoint is asked.
                for (int i = 0; result != null && i < result.getData().getDevlist().size(); i++) {
                    FastconEndpointInfo device = result.getData().getDevlist().get(i);
                    if (mEndpointDataManager.endpointInfo(device.getDid()) == null) {
                        newDevices.add(device);
                    }
                }
            }
            // The list is built on the executor thread and handed to the container on the main
            // thread, the same thread the Wi-Fi list uses.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ProbeDeviceContainer.instance().setFastconDeviceList(newDevices);
                }
            });
        }
    };
}
