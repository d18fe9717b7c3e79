package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/**
 * A frame sent to the relay: {"msgtype", "messageid"}; a ping is only this.
 */
public class WBScopeBaseParamInfo {

    private String msgtype;

    private String messageid;

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }
}
