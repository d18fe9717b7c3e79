package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/**
 * Who opens the relay session: {"userid", "loginsession"} of the signed-in account.
 */
public class WBScopeInfo {

    private String userid;

    private String loginsession;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLoginsession() {
        return loginsession;
    }

    public void setLoginsession(String loginsession) {
        this.loginsession = loginsession;
    }
}
