// Stand-in for the device SDK's bundled fastjson JSON facade (the public fastjson one); not the vendor's code.
package cn.com.broadlink.base.fastjson;

import com.alibaba.fastjson.JSON;

public class BLJSON {

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static JSONObject parseObject(String text) {
        com.alibaba.fastjson.JSONObject object = JSON.parseObject(text);
        return object == null ? null : new JSONObject(object);
    }
}
