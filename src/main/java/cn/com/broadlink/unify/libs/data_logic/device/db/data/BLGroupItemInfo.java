package cn.com.broadlink.unify.libs.data_logic.device.db.data;

import java.io.Serializable;

/**
 * One member endpoint of a group device (an endpoint with devicetypeFlag 2). Stored serialized
 * inside the group's BLEndpointInfo row.
 */
public class BLGroupItemInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String endpointId;

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }
}
