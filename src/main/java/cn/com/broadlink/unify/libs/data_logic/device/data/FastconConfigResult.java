package cn.com.broadlink.unify.libs.data_logic.device.data;

/**
 * Progress of adding a fastcon sub-device: the reply status and message, the config state and the
 * token the device reported.
 */
public class FastconConfigResult {

    private int status;

    private String msg;

    private int configStatus;

    private String key;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getConfigStatus() {
        return configStatus;
    }

    public void setConfigStatus(int configStatus) {
        this.configStatus = configStatus;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
