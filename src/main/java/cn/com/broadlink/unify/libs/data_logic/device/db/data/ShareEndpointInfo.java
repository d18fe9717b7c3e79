package cn.com.broadlink.unify.libs.data_logic.device.db.data;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An endpoint another user (ownerUserId) shared with userId, cached in table "ShareEndpointInfo".
 * The endpoint itself is kept as JSON in one column.
 */
@DatabaseTable(tableName = "ShareEndpointInfo")
public class ShareEndpointInfo {

    /**
     * Primary key: one row per shared endpoint.
     */
    @DatabaseField(id = true)
    private String endpointId;

    /**
     * Queried by the column name "userId".
     */
    @DatabaseField
    private String userId;

    @DatabaseField
    private String ownerUserId;

    @DatabaseField
    private String endpoint;

    public ShareEndpointInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    /**
     * Null when no endpoint is stored.
     */
    public BLEndpointInfo getEndpointInfo() {
        return endpoint == null ? null : JSON.parseObject(endpoint, BLEndpointInfo.class);
    }

    /**
     * Also takes the row's key from the endpoint.
     */
    public void setEndpointInfo(BLEndpointInfo endpointInfo) {
        this.endpoint = endpointInfo == null ? null : JSON.toJSONString(endpointInfo);
        this.endpointId = endpointInfo == null ? null : endpointInfo.getEndpointId();
    }
}
