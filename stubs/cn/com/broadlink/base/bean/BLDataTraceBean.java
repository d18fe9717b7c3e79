// Stand-in for the device SDK's data-trace bean; not the vendor's code.
package cn.com.broadlink.base.bean;

import cn.com.broadlink.base.fastjson.JSONObject;

public class BLDataTraceBean {

    public static class BLDataTraceItemBean {
        private String type;
        private JSONObject data;

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public JSONObject getData() { return data; }
        public void setData(JSONObject data) { this.data = data; }
    }
}
