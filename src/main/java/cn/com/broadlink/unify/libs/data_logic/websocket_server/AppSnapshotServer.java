/*
 * Lazily created singleton front for the device-status push machinery. init starts the snapshot
 * service and registers a status poller on the shared timer, destroy stops both, and onResume
 * restarts the service if it is not found running. Listener registration stores callbacks in
 * SubscribeListenerManager maps keyed by caller ID and can replay a cached snapshot at once. The
 * subscribe calls send a message through WBMessageHandler and update EndpointInfosContainer, which
 * the poller reads on each tick.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.app.ActivityManager;
import android.content.Context;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeRTDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeSceneExecuteStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppSnapshotServer implements IAppSnapshotImpl {

    /**
     * Volatile so that the double-checked locking in getInstance does not hand out a partly built
     * object.
     */
    private static volatile AppSnapshotServer mInstance;

    private AppSnapshotServer() {

    }

    public static AppSnapshotServer getInstance() {
        if (mInstance == null) {
            synchronized (AppSnapshotServer.class) {
                if (mInstance == null) {
                    mInstance = new AppSnapshotServer();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looks at no more than the first 30 services that ActivityManager reports and compares class
     * names, so it returns true only if the snapshot service is among them.
     */
    private boolean serviceIsRunning(Context context) {
        String serviceName = WebSocketSnapshotService.class.getName();
        BLLogUtils.i("serviceIsRunning:" + serviceName);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(30);
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void destroy(Context context) {
        context.stopService(WebSocketSnapshotService.getStartIntent(context));
        AutoQueryDeviceStatusTimer.getInstance().destory();
    }

    @Override
    public void init(Context context, boolean fisrtInit, IDeviceAutoRefreshImpl iDeviceAutoRefreshImpl) {
        // Obtains the handler singleton before the timer starts, because the poller's first tick
        // runs at once and sends through it.
        WBMessageHandler.getInstance();
        context.startService(WebSocketSnapshotService.getStartIntent(context));
        // Passes null as the refresh implementation, so each five-second tick sends an
        // active-query message over WBMessageHandler instead of polling devices through the SDK.
        AutoQueryDeviceStatusTimer.getInstance().register(new AutoRefreshDeviceStatusService(null));
    }

    /**
     * Not one of the interface overrides, so callers must invoke it themselves. Starting a service
     * that Android already runs delivers a new start request rather than a second instance.
     */
    public void onResume(Context context) {
        if (!serviceIsRunning(context)) {
            context.startService(WebSocketSnapshotService.getStartIntent(context));
        }
    }

    @Override
    public HashMap<String, Object> queryCacheStatus(String deviceId) {
        return DeviceStatusSnapshot.getInstance().getCacheStatus(deviceId);
    }

    @Override
    public void registerDeviceRTStatusListener(String uniqueID, String devId, ISubscribeRTDeviceStatusListener listener) {
        // A later registration with the same uniqueID replaces the earlier listener.
        SubscribeListenerManager.getInstance().mDeviceRTListenerMap.put(uniqueID, listener);
        if (devId != null) {
            HashMap<String, Object> cacheStatus = DeviceStatusSnapshot.getInstance().getCacheStatus(devId);
            if (cacheStatus != null) {
                // Replays the cached snapshot synchronously on the caller's thread, with 0 as the
                // second argument, the same value PostDeviceStateHander passes to callbackStatus.
                listener.onChanged(devId, 0, cacheStatus);
            }
        }
    }

    @Override
    public void registerDeviceStatusListener(String uniqueID, ISubscribeDeviceStatusListener listener) {
        // Delegates with a null device ID, so no cached status is replayed.
        registerDeviceStatusListener(uniqueID, null, listener);
    }

    @Override
    public void registerSceneExecuteStatusListener(String uniqueID, ISubscribeSceneExecuteStatusListener listener) {
        // Only stores the listener; unlike the device listeners, there is no cached state to
        // replay.
        SubscribeListenerManager.getInstance().mSceneListenerMap.put(uniqueID, listener);
    }

    @Override
    public void setDeviceStatus(String deviceId, BLStdData data) {
        DeviceStatusSnapshot.getInstance().setEndpointStatus(deviceId, data);
    }

    @Override
    public void subscribeDeviceStatus(BLEndpointInfo endpointInfo) {
        // Wraps the single endpoint in a list so the list overload does both the message send and
        // the container update.
        List<BLEndpointInfo> infoList = new ArrayList<>();
        infoList.add(endpointInfo);
        subscribeDeviceStatus(infoList);
    }

    @Override
    public void subscribeDeviceStatusCoverHistory(List<BLEndpointInfo> deviceInfoList) {
        // Goes straight to WBMessageHandler and does not touch EndpointInfosContainer, so the
        // poller's endpoint list stays unchanged.
        WBMessageHandler.getInstance().sendSubscribeDeviceStatusCoverHistory(deviceInfoList);
    }

    @Override
    public void subscribeFamilySceneExecuteStatus(String familyId) {
        WBMessageHandler.getInstance().sendSubscribeFamilyMessage(familyId);
    }

    @Override
    public void unSubscribeDeviceStatus(BLEndpointInfo endpointInfo) {
        List<BLEndpointInfo> infoList = new ArrayList<>();
        infoList.add(endpointInfo);
        unSubscribeDeviceStatus(infoList);
    }

    @Override
    public void unSubscribeFamilySceneExecuteStatus(String familyId) {
        WBMessageHandler.getInstance().sendUnSubscribeFamilyMessage(familyId);
    }


    @Override
    public void unregisterDeviceRTStatusListener(String uniqueID) {
        SubscribeListenerManager.getInstance().mDeviceRTListenerMap.remove(uniqueID);
    }

    @Override
    public void unregisterDeviceStatusListener(String uniqueID) {
        SubscribeListenerManager.getInstance().mDeviceListenerMap.remove(uniqueID);
    }

    @Override
    public void unregisterSceneExecuteStatusListener(String uniqueID) {
        SubscribeListenerManager.getInstance().mSceneListenerMap.remove(uniqueID);
    }

    @Override
    public Object queryCacheStatus(String endpointId, String attributeCode) {
        return DeviceStatusSnapshot.getInstance().getCacheStatus(endpointId, attributeCode);
    }

    @Override
    public void registerDeviceStatusListener(String uniqueID, String devId, ISubscribeDeviceStatusListener listener) {
        SubscribeListenerManager.getInstance().mDeviceListenerMap.put(uniqueID, listener);
        if (devId != null) {
            HashMap<String, Object> cacheStatus = DeviceStatusSnapshot.getInstance().getCacheStatus(devId);
            if (cacheStatus != null) {
                // Uses the two-argument onChanged, unlike the three-argument form used for RT
                // listeners.
                listener.onChanged(devId, cacheStatus);
            }
        }
    }

    @Override
    public void subscribeDeviceStatus(List<BLEndpointInfo> endpointInfoList) {
        WBMessageHandler.getInstance().sendSubscribeDeviceMessage(endpointInfoList);
        // Registers the endpoints after sending, so the next poll tick includes them.
        EndpointInfosContainer.registerEndpoint(endpointInfoList);
    }

    @Override
    public void unSubscribeDeviceStatus(List<BLEndpointInfo> endpointInfoList) {
        // Removes the endpoints from the container before sending the unsubscribe, so later poll
        // ticks stop covering them.
        EndpointInfosContainer.unregisterEndpoint(endpointInfoList);

        WBMessageHandler.getInstance().sendUnSubscribeDeviceMessage(endpointInfoList);
    }
}
