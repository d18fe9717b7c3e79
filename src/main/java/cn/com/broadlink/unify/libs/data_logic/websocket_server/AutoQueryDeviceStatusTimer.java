/*
 * Shared five-second heartbeat that calls one registered listener on a java.util.Timer thread.
 * register stores the listener and starts the timer once. destory cancels the timer and clears the
 * listener, and a later register then creates a fresh Timer.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ITriggerQueryDeviceStatusListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description：定时查询设备状态
 */

public class AutoQueryDeviceStatusTimer {

    private static volatile AutoQueryDeviceStatusTimer mInstance;

    private Timer                               mDeviceStatusTimer;
    private ITriggerQueryDeviceStatusListener   mITriggerQueryDeviceStatusListener;
    private static final int                    INTERVAL_TIME           = 5 * 1000;

    private AutoQueryDeviceStatusTimer() {

    }

    public static AutoQueryDeviceStatusTimer getInstance() {
        if (mInstance == null) {
            synchronized (AutoQueryDeviceStatusTimer.class) {
                if (mInstance == null) {
                    mInstance = new AutoQueryDeviceStatusTimer();
                }
            }
        }
        return mInstance;
    }

    /**
     * Creates no more than one Timer; the first run is immediate (delay 0) and later runs come
     * every 5000 ms. Each tick reads the listener field afresh, so registering another listener
     * swaps it without creating a new timer.
     */
    private void startQueryDeviceStatusTimer() {
        if (mDeviceStatusTimer == null) {
            mDeviceStatusTimer = new Timer();
            mDeviceStatusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mITriggerQueryDeviceStatusListener != null) {
                        mITriggerQueryDeviceStatusListener.onTriggerQueryStatus();
                    }
                }
            }, 0, INTERVAL_TIME);
        }
    }

    public void destory() {
        if (mDeviceStatusTimer != null) {
            mDeviceStatusTimer.cancel();
            // Nulled because a cancelled Timer cannot schedule again, so the next start must build
            // a new one.
            mDeviceStatusTimer = null;
        }
        mITriggerQueryDeviceStatusListener = null;
    }

    public void register(ITriggerQueryDeviceStatusListener listener) {
        mITriggerQueryDeviceStatusListener = listener;
        // Registering null clears the listener but leaves a running timer ticking with nothing to
        // call.
        if (mITriggerQueryDeviceStatusListener != null) {
            startQueryDeviceStatusTimer();
        }
    }
}
