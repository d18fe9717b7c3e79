package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

import java.util.HashMap;

/**
 * Hears every status reply of an endpoint; recvChannel is 0 (WBMessageHandler.SUCCESS) for a
 * successful read, otherwise the status code the server returned, with a null status.
 */
public interface ISubscribeRTDeviceStatusListener {

    void onChanged(String endpointId, int recvChannel, HashMap<String, Object> status);
}
