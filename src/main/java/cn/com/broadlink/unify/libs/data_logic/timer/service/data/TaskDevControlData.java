/*
 * Plain mutable holder for one device-control entry: a content string, an int flag, and endpoint
 * and gateway ids, each read and written through a getter and setter with no checks.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.service.data;

public class TaskDevControlData {

    private String content;
    /**
     * Defaults to 0 when never set; the string fields default to null.
     */
    private int devicetypeFlag;
    private String endpointId;
    private String gatewayId;

    public String getContent() {
        return content;
    }

    public int getDevicetypeFlag() {
        return devicetypeFlag;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevicetypeFlag(int devicetypeFlag) {
        this.devicetypeFlag = devicetypeFlag;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }
}
