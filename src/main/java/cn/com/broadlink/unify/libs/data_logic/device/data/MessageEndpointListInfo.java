package cn.com.broadlink.unify.libs.data_logic.device.data;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

/**
 * Event posted when the current family's endpoint list was refreshed, carrying the cached list.
 */
public class MessageEndpointListInfo {

    private List<BLEndpointInfo> endpointList;

    public MessageEndpointListInfo(List<BLEndpointInfo> endpointList) {
        this.endpointList = endpointList;
    }

    public List<BLEndpointInfo> getEndpointList() {
        return endpointList;
    }
}
