package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import com.alibaba.fastjson.JSONObject;

/**
 * A frame received from the relay: {"msgtype", "messageid", "topic", "data": {...}}. A reply
 * carries the messageid of the frame it answers.
 */
public class WBBaseResult {

    private String msgtype;

    private String messageid;

    private String topic;

    private JSONObject data;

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

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * The data object as an object of cls, or null when the frame has none.
     */
    public <T> T dataInfo(Class<T> cls) {
        if (data == null) {
            return null;
        }
        return data.toJavaObject(cls);
    }
}
