package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

/**
 * A list of endpoints, as the cloud's endpoint list replies it and as the add and modify calls
 * send it.
 */
public class DataEndpointList {

    private List<BLEndpointInfo> endpoints;

    public DataEndpointList() {
    }

    public DataEndpointList(List<BLEndpointInfo> endpoints) {
        this.endpoints = endpoints;
    }

    public List<BLEndpointInfo> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(List<BLEndpointInfo> endpoints) {
        this.endpoints = endpoints;
    }
}
