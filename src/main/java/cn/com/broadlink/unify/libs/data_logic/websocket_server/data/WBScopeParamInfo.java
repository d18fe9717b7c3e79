package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/**
 * A frame sent to the relay with its topic, the sender (scope, on init) and the data of the
 * message type. Fields left null are not sent.
 */
public class WBScopeParamInfo extends WBScopeBaseParamInfo {

    private String topic;

    private WBScopeInfo scope;

    private Object data;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public WBScopeInfo getScope() {
        return scope;
    }

    public void setScope(WBScopeInfo scope) {
        this.scope = scope;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
