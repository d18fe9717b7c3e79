/*
 * Keeps a polled cache of endpoint online states and notifies one listener per device when a state
 * changes. Registering the first listener starts a 5-second Timer, which queries the SDK for every
 * listened device, stores the result and posts changes through a Handler; removing the last
 * listener stops it. State reads never call the SDK and only return what the poll has cached.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.os.Handler;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.IEndpointOnlineStatusModel;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class BLEndpointOnlineStatusHelper implements IEndpointOnlineStatusModel {

    /**
     * Process-wide singleton, created by getInstance.
     */
    private static BLEndpointOnlineStatusHelper  mDeviceStatusModel;
    private Handler                              mHandler;
    /**
     * Last polled state per device id; entries stay after a listener is removed, so reads keep
     * returning the last value seen.
     */
    private volatile ConcurrentHashMap<String, Integer>                        mDeviceStatusCacheMap      = new ConcurrentHashMap<>();
    /**
     * One listener per device id; registering again for the same id replaces the earlier listener.
     */
    private volatile ConcurrentHashMap<String, IDevOnlineStatusChangerListener> mDeviceStatusListenerHashMap = new ConcurrentHashMap<>();
    private              Timer                                       mDeviceStatusTimer;
    private static final int INTERVAL_TIME = 5 * 1000;

    private BLEndpointOnlineStatusHelper() {
        // The no-arg Handler binds to the Looper of the thread that first calls getInstance, so
        // poll callbacks run on that thread, which must have a Looper.
        mHandler = new Handler();
    }

    public static BLEndpointOnlineStatusHelper getInstance() {
        synchronized (BLEndpointOnlineStatusHelper.class) {
            if (mDeviceStatusModel == null) {
                mDeviceStatusModel = new BLEndpointOnlineStatusHelper();
            }
        }
        return mDeviceStatusModel;
    }

    private void initTimer() {
        // Called after every register and unregister, so the timer runs only while at least one
        // listener exists.
        if (mDeviceStatusListenerHashMap.size() > 0) {
            startQueryDeviceStatusTimer();
        } else {
            stopQueryDeviceStatusTimer();
        }
    }

    private void queryDeviceStatus() {
        Iterator<Map.Entry<String, IDevOnlineStatusChangerListener>> iterator = mDeviceStatusListenerHashMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,IDevOnlineStatusChangerListener> next = iterator.next();
            String deviceId = next.getKey();
            IDevOnlineStatusChangerListener listener = next.getValue();
            int state = BLLet.Controller.queryDeviceState(deviceId);
            Integer cacheFirmState = mDeviceStatusCacheMap.get(deviceId);
            BLLogUtils.d("DeviceStatusModel","query did:"+deviceId+" state:"+state);
            // Notifies on the first poll of a device and on any change; an unchanged state is
            // cached again without a callback.
            if(cacheFirmState == null || cacheFirmState != state){
                if(listener != null){
                    mHandler.post(new PostDeviceStateHander(listener,deviceId,state));
                }
            }
            mDeviceStatusCacheMap.put(deviceId, state);
        }
    }

    /**
     * Carries the device id and the state captured at poll time over to the Handler thread.
     */
    public class PostDeviceStateHander implements Runnable{
        private IDevOnlineStatusChangerListener listener;
        private String                          did;
        private int                             status;

        public PostDeviceStateHander(IDevOnlineStatusChangerListener listener,String did,int status){
            this.listener = listener;
            this.status = status;
            this.did = did;
        }

        @Override
        public void run() {
            listener.onStatusChange(did,status);
        }
    }

    private void startQueryDeviceStatusTimer() {
        // A running timer is left alone. The first poll runs at once on the Timer thread.
        if(mDeviceStatusTimer == null){
            mDeviceStatusTimer = new Timer();
            mDeviceStatusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    queryDeviceStatus();
                }
            }, 0, INTERVAL_TIME);
        }
    }

    private void stopQueryDeviceStatusTimer() {
        if (mDeviceStatusTimer != null) {
            mDeviceStatusTimer.cancel();
            // A cancelled Timer cannot be reused, so the field is cleared for
            // startQueryDeviceStatusTimer to build a new one.
            mDeviceStatusTimer = null;
        }
    }


    @Override
    public boolean isLocal(String deviceId) {
        return queryDeviceState(deviceId) == 1;
    }

    @Override
    public boolean isOffline(String deviceId) {
        return queryDeviceState(deviceId) == 3;
    }

    @Override
    public int queryDeviceState(String deviceId) {
        Integer integer = mDeviceStatusCacheMap.get(deviceId);
        // 0 means the device has not been polled yet; isLocal checks for state 1 and isOffline for
        // state 3 from this same cache.
        return integer == null ? 0 : integer;
    }

    public int queryGroupDeviceOfflineCount(BLEndpointInfo info){
        int count = 0;

        // Members never polled read as 0 and are not counted as offline.
        for (BLGroupItemInfo groupItemInfo : info.getGroupdevice()){
            int state = queryDeviceState(groupItemInfo.getEndpointId());
            if(state == 3){
                count++;
            }
        }
        return count;
    }

    @Override
    public void registerDevStatusListener(String deviceId, IDevOnlineStatusChangerListener listener) {
        if(deviceId != null && listener != null){
            mDeviceStatusListenerHashMap.put(deviceId, listener);
            //lookup cache state
            Integer integer = mDeviceStatusCacheMap.get(deviceId);
            // A known cached state is delivered at once, on the caller's thread rather than
            // through the Handler.
            if(integer != null){
                listener.onStatusChange(deviceId,integer);
            }
        }
        // Runs even when the id or listener was null and nothing was added.
        initTimer();
    }

    @Override
    public void unregisterDevStatusListener(String deviceId) {
        if(deviceId == null){
            // A null id removes every listener, which stops the timer.
            mDeviceStatusListenerHashMap.clear();
        }else{
            mDeviceStatusListenerHashMap.remove(deviceId);
        }
        initTimer();
    }

}
