/*
 * A static registry of endpoints keyed by endpoint id, filled and emptied in batches through the
 * public list methods. Registering an id again replaces the earlier info, and unregistering needs
 * only an info whose id matches. endpointList returns the live map, which is the type
 * sendActiveQueryMessage accepts.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class EndpointInfosContainer {

    private static ConcurrentHashMap<String, BLEndpointInfo> mEndpointMap = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, BLEndpointInfo> endpointList() {
        return mEndpointMap;
    }

    public static void registerEndpoint(List<BLEndpointInfo> endpointInfoList) {
        for (BLEndpointInfo endpointInfo : endpointInfoList) {
            registerEndpoint(endpointInfo);
        }
    }

    public static void unregisterEndpoint(List<BLEndpointInfo> endpointInfoList) {
        for (BLEndpointInfo endpointInfo : endpointInfoList) {
            unregisterEndpoint(endpointInfo);
        }
    }

    private static void registerEndpoint(BLEndpointInfo endpointInfo) {
        mEndpointMap.put(endpointInfo.getEndpointId(), endpointInfo);
    }

    private static void unregisterEndpoint(BLEndpointInfo endpointInfo) {
        mEndpointMap.remove(endpointInfo.getEndpointId());
    }

}
