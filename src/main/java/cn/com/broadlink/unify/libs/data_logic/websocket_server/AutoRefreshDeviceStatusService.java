/*
 * Answers each timer tick in one of two ways. With no refresh implementation, it sends the
 * active-query message for every container endpoint through WBMessageHandler. With one, it polls
 * each eligible endpoint through the SDK on the timer thread, posts changed results to listeners
 * on the handler's thread and updates the snapshot cache.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.os.Handler;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ITriggerQueryDeviceStatusListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description：定时器查询设备状态的心跳包(上报)
 * 如果endpoint已有缓存状态且状态未变化则不上报
 */

public class AutoRefreshDeviceStatusService implements ITriggerQueryDeviceStatusListener {

    private IDeviceAutoRefreshImpl mIDeviceAutoRefreshImpl;

    private Handler mHandler;

    public AutoRefreshDeviceStatusService(IDeviceAutoRefreshImpl iDeviceAutoRefreshImpl) {
        mIDeviceAutoRefreshImpl = iDeviceAutoRefreshImpl;
        // Handler() binds to the Looper of the constructing thread, so this object must be built
        // on a thread that has a Looper, and status callbacks run there rather than on the timer
        // thread.
        mHandler = new Handler();
    }

    private void queryDeviceStatus() {
        if (mIDeviceAutoRefreshImpl == null) {
            return;
        }

        // Built once per pass and reused for every endpoint.
        BLStdControlParam param = queryEndpointStatusParam();

        for (Map.Entry<String, BLEndpointInfo> entry : EndpointInfosContainer.endpointList().entrySet()) {
            String endpointId = entry.getKey();
            BLEndpointInfo endpointInfo = entry.getValue();
            if (endpointInfo == null) {
                return;
            }

            if (mIDeviceAutoRefreshImpl == null || !mIDeviceAutoRefreshImpl.meetRefreshConditions(endpointInfo)) {
                continue;
            }

            // 状态3的设备跳过查询
            int deviceState = BLLet.Controller.queryDeviceState(endpointId);
            if (deviceState == 3) {
                continue;
            }

            // Returns the result directly, so each endpoint's query finishes before the next one
            // starts.
            BLStdControlResult result = BLEndpointSDKHelper.dnaCtrl(endpointInfo, param);

            if (result != null && result.succeed()) {
                HashMap<String, Object> stdData = DeviceStatusSnapshot.stbToHashMap(result.getData());
                // An endpoint with no cached status is always reported; after that, it is reported
                // only when endpointStatusChange says the new data differs. For example, the first
                // tick for a new endpoint posts and caches, and an unchanged second tick does
                // neither.
                if (DeviceStatusSnapshot.getInstance().getCacheStatus(endpointId) == null ||
                        mIDeviceAutoRefreshImpl.endpointStatusChange(endpointInfo, stdData)) {
                    mHandler.post(new PostDeviceStateHander(endpointId, stdData));
                    // The cache is updated on the timer thread right after posting, so the
                    // callback may run before or after the cache holds the new data.
                    DeviceStatusSnapshot.getInstance().setEndpointStatus(endpointId, stdData);
                }
            }
        }
    }

    private BLStdControlParam queryEndpointStatusParam() {
        return EndpointControlDataUtils.queryDeviceStatus();
    }


    private void sendWebSocketMessage() {
        WBMessageHandler.getInstance().sendActiveQueryMessage(EndpointInfosContainer.endpointList());
    }

    /**
     * AppSnapshotServer.init constructs this with null, which selects the WebSocket branch.
     */
    @Override
    public void onTriggerQueryStatus() {
        if (mIDeviceAutoRefreshImpl == null) {
            sendWebSocketMessage();
        } else {
            queryDeviceStatus();
        }
    }

    public class PostDeviceStateHander implements Runnable {

        private HashMap<String, Object> status;
        private String did;

        public PostDeviceStateHander(String devId, HashMap<String, Object> status) {
            this.status = status;
            this.did = devId;
        }

        @Override
        public void run() {
            // Passes 0 as the second argument, as the cached-status replay in AppSnapshotServer
            // does.
            SubscribeListenerManager.getInstance().callbackStatus(did, 0, status);
        }
    }
}
