package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

import java.util.HashMap;

/**
 * Hears the latest status of an endpoint (parameter name to value), only for successful reads.
 */
public interface ISubscribeDeviceStatusListener {

    void onChanged(String endpointId, HashMap<String, Object> status);
}
