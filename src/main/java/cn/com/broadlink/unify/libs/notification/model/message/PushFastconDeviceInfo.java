/*
 * Holds the fields PushMessageParser.pushMsgDataInfo binds from a FASTCON_CONFIG message with
 * fastjson, which matches the JSON keys familyID, masterDid and clientInfo to these properties by
 * name.
 */
package cn.com.broadlink.unify.libs.notification.model.message;

/**
 * Data of a FASTCON_CONFIG message: the gateway (master) in a family that found a device not yet
 * added.
 */
public class PushFastconDeviceInfo {

    private String     familyID;
    private String     masterDid;
    private ClientInfo clientInfo;

    public String getFamilyID() {
        return familyID;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public String getMasterDid() {
        return masterDid;
    }

    public void setMasterDid(String masterDid) {
        this.masterDid = masterDid;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * Bound from the nested clientInfo object; with no such key in the message, clientInfo stays
     * null.
     */
    public static class ClientInfo {

        private String did;
        private String pid;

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
    }
}
