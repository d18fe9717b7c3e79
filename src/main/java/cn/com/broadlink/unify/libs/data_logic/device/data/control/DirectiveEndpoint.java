/*
 * A chain of plain beans: endpoint id, then paired info, then a cookie, then the DirectiveDevice
 * to contact. Getters return the held objects themselves, so a change made through them alters
 * this directive. Any level may be null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data.control;

/**
 * The endpoint part of a control directive: the endpoint id and its paired info, whose cookie
 * carries the device to talk to.
 */
public class DirectiveEndpoint {

    private String endpointId;

    /**
     * Callers reaching the device must null-check here, then at cookieInfo, then at device.
     */
    private PairedInfo devicePairedInfo;

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public PairedInfo getDevicePairedInfo() {
        return devicePairedInfo;
    }

    public void setDevicePairedInfo(PairedInfo devicePairedInfo) {
        this.devicePairedInfo = devicePairedInfo;
    }

    /**
     * did, pid and mac of the device the endpoint is paired with.
     */
    public static class PairedInfo {

        private String did;

        private String pid;

        private String mac;

        /**
         * Wraps the DirectiveDevice whose keys and session the cloud uses.
         */
        private CookieInfo cookieInfo;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public CookieInfo getCookieInfo() {
            return cookieInfo;
        }

        public void setCookieInfo(CookieInfo cookieInfo) {
            this.cookieInfo = cookieInfo;
        }
    }

    public static class CookieInfo {

        private DirectiveDevice device;

        public DirectiveDevice getDevice() {
            return device;
        }

        public void setDevice(DirectiveDevice device) {
            this.device = device;
        }
    }
}
