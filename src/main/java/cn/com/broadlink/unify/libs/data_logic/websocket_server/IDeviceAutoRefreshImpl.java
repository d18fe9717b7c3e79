/*
 * Callbacks a caller hands to IAppSnapshotImpl.init: one decides per endpoint whether its status
 * needs a network refresh, the other receives a status change.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.HashMap;

public interface IDeviceAutoRefreshImpl {

    /**
     * 设备状态是否是要网络刷新
     *
     * @param endpointInfo
     * @return
     */
    public boolean meetRefreshConditions(BLEndpointInfo endpointInfo);

    public boolean endpointStatusChange(BLEndpointInfo endpointInfo, HashMap<String,Object> newStatus);

}
