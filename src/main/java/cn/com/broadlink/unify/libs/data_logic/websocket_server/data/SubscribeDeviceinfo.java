/*
 * Carries the four identifying strings of one endpoint in a subscription frame.
 * DataDeviceStatusInfo extends it, so status pushes reuse the same fields and add the status data.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/**
 * One endpoint in a sub/unsub/subreset frame: {"endpointId", "gatewayId", "pid", "devSession"}.
 */
public class SubscribeDeviceinfo {

    private String endpointId;

    private String gatewayId;

    private String pid;

    /**
     * Plain bean with no validation: any field the caller leaves unset stays null.
     */
    private String devSession;

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDevSession() {
        return devSession;
    }

    public void setDevSession(String devSession) {
        this.devSession = devSession;
    }
}
