package cn.com.broadlink.unify.libs.data_logic.device.data.control;

/**
 * The device a cloud control directive is sent to: its ids and the credentials the cloud needs
 * to reach it (for a sub-device, those of its gateway).
 */
public class DirectiveDevice {

    private String did;

    private String pid;

    private String mac;

    private int id;

    private String aeskey;

    private String devSession;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public String getDevSession() {
        return devSession;
    }

    public void setDevSession(String devSession) {
        this.devSession = devSession;
    }
}
