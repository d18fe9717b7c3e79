package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import com.alibaba.fastjson.JSONObject;

/**
 * One endpoint of a status push: the subscribed endpoint plus "data", its status as
 * {parameter name: value}.
 */
public class DataDeviceStatusInfo extends SubscribeDeviceinfo {

    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
