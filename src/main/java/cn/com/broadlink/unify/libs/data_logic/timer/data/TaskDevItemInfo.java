package cn.com.broadlink.unify.libs.data_logic.timer.data;

import cn.com.broadlink.sdk.data.controller.BLStdData;

import com.alibaba.fastjson.JSON;

/**
 * A device action of a timer task: the device it controls and, in content, the control data
 * (a BLStdData as JSON). name is the command's readable name.
 */
public class TaskDevItemInfo {

    private String did;
    private String endpointId;
    private String gatewayid;
    private String name;
    private String content;

    public String getContent() {
        return content;
    }

    public String getDid() {
        return did;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getGatewayid() {
        return gatewayid;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public void setGatewayid(String gatewayid) {
        this.gatewayid = gatewayid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The control data parsed from content; null when content is empty.
     */
    public BLStdData contentInfo() {
        return JSON.parseObject(content, BLStdData.class);
    }
}
