// Stand-in for the device SDK's bundled fastjson JSONObject (the public fastjson one); not the vendor's code.
package cn.com.broadlink.base.fastjson;

import java.util.Map;

public class JSONObject extends com.alibaba.fastjson.JSONObject {

    public JSONObject() {
    }

    public JSONObject(Map<String, Object> map) {
        super(map);
    }
}
