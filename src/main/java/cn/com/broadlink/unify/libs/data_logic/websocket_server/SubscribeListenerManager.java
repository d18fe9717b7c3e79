/*
 * Holds three listener tables in one lazily created singleton: device status, real-time device
 * status and scene execution. Each table is keyed by a caller-chosen string, so registering under
 * an existing key replaces that listener. The tables are public fields filled from outside. The
 * two callbackStatus overloads send an update to every listener in the matching table.
 * WBMessageHandler calls the device overload on the main thread and the scene overload on the
 * thread that parsed the message.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeRTDeviceStatusListener;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeSceneExecuteStatusListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubscribeListenerManager {

    private static volatile SubscribeListenerManager mInstance;

    public ConcurrentHashMap<String, ISubscribeDeviceStatusListener> mDeviceListenerMap = new ConcurrentHashMap<>();

    public ConcurrentHashMap<String, ISubscribeRTDeviceStatusListener> mDeviceRTListenerMap = new ConcurrentHashMap<>();

    public ConcurrentHashMap<String, ISubscribeSceneExecuteStatusListener> mSceneListenerMap = new ConcurrentHashMap<>();

    private SubscribeListenerManager() {
    }

    public static SubscribeListenerManager getInstance() {
        if (mInstance == null) {
            synchronized (SubscribeListenerManager.class) {
                if (mInstance == null) {
                    mInstance = new SubscribeListenerManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * recvChannel carries a status code where 0 means success. For example, 0 reaches both tables,
     * while 3 reaches only the real-time listeners, together with the code.
     */
    public void callbackStatus(String endpointId, int recvChannel, HashMap<String, Object> statusMap) {
        if (recvChannel == 0) {
            for (Map.Entry<String, ISubscribeDeviceStatusListener> statusListener : mDeviceListenerMap.entrySet()) {
                ISubscribeDeviceStatusListener listener = statusListener.getValue();
                if (listener != null) {
                    listener.onChanged(endpointId, statusMap);
                }
            }
        }
        // Iterating a ConcurrentHashMap does not throw if listeners are added or removed during
        // the loop; such changes may or may not be seen.
        for (Map.Entry<String, ISubscribeRTDeviceStatusListener> statusListener : mDeviceRTListenerMap.entrySet()) {
            ISubscribeRTDeviceStatusListener listener = statusListener.getValue();
            if (listener != null) {
                listener.onChanged(endpointId, recvChannel, statusMap);
            }
        }
    }

    /**
     * sceneTask is null when the push carried no task list, so listeners must handle null.
     */
    public void callbackStatus(HashMap<String, SceneExecuteTaskInfo> sceneTask) {
        for (Map.Entry<String, ISubscribeSceneExecuteStatusListener> statusListener : mSceneListenerMap.entrySet()) {
            ISubscribeSceneExecuteStatusListener listener = statusListener.getValue();
            if (listener != null) {
                listener.onChanged(sceneTask);
            }
        }
    }

}
