/*
 * Holds one push message; setting the raw data string also derives its type and parsed payload
 * through PushMessageParser, so msgType and msgInfo reflect the last setData call unless their own
 * setters run afterwards.
 */
package cn.com.broadlink.unify.libs.notification.model.message;

import cn.com.broadlink.unify.libs.notification.tools.PushMessageParser;

public class PushMessageInfo {
    private String          data;
    private String          msg;
    private Object          msgInfo;
    /**
     * Stays NOMARL until setData runs and the parser's result replaces it.
     */
    private PushMessageType msgType = PushMessageType.NOMARL;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getMsgInfo() {
        return msgInfo;
    }

    public PushMessageType getMsgType() {
        return msgType;
    }

    public void setData(String data) {
        this.data = data;
        setMsgType(PushMessageParser.messageType(this.data));
        setMsgInfo(PushMessageParser.pushMsgDataInfo(this.data));
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgInfo(Object msgInfo) {
        this.msgInfo = msgInfo;
    }

    public void setMsgType(PushMessageType msgType) {
        this.msgType = msgType;
    }
}
