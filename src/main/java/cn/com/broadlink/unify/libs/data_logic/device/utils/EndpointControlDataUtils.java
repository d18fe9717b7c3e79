/*
 * Builds BLStdControlParam requests that read or write device state, and reads a single value back
 * out of a BLStdData reply. Both sides use two parallel lists. getParams holds the keys, and
 * getVals holds, at the same index, a list whose first element carries the value. Every builder
 * appends a key and its value list together, and checkOutItfValue relies on that index alignment
 * when it looks up a key.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备状态查询和设置参数工具类
 */
public class EndpointControlDataUtils {
    /**
     * Action strings passed to setAct: every query builder uses get and every write builder uses
     * set.
     */
    private static final String ACT_GET = "get";
    private static final String ACT_SET = "set";

    /**
     * 检测出指令携带的属性
     *
     * @param data 指令
     * @param key 获取属性的key
     * @return 属性值
     */
     public static Object checkOutItfValue(BLStdData data, String key) {
        // Finds the key's index in getParams and returns the first value in the getVals list at
        // that index; for params [pwr, temp] and vals [[1], [26]], key temp matches at index 1 and
        // yields 26. A match whose list is null or empty does not end the search, so a later
        // repeat of the key can still supply the value. Null is returned for null data, an absent
        // key, or no usable list.
        if (data != null) {
            ArrayList<BLStdData.Value> valList;
            List<String> itfParams = data.getParams();
            for (int i = 0; i < itfParams.size() ; i++) {
                String itfParam = itfParams.get(i);
                if(itfParam.equals(key)){
                    valList = (ArrayList<BLStdData.Value>) data.getVals().get(i);
                    if (valList != null && !valList.isEmpty()) {
                        return  valList.get(0).getVal();
                    }
                }
            }
        }
        return null;
    }


    /**
     * 用于获取设备状态的FA指令
     *
     * @param param 需要获取的字段参数
     */
    public static BLStdControlParam getDevStatus(HashMap<String, Object> param) {
        BLStdControlParam p = new BLStdControlParam();
        p.setAct(ACT_GET);
        // Entries come in HashMap iteration order, not insertion order, so each key's position in
        // the request is not fixed; each value gets its own one-element list to keep vals aligned
        // with params.
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();
            p.getParams().add(key);
            BLStdData.Value dataVal = new BLStdData.Value();
            dataVal.setVal(val);
            ArrayList<BLStdData.Value> values = new ArrayList<>();
            values.add(dataVal);
            p.getVals().add(values);
        }

        return p;
    }

    /**
     * 查询设备指定属性的状态
     */
    public static BLStdControlParam queryDeviceStatus(String modelName) {
        BLStdControlParam p = new BLStdControlParam();
        p.setAct(ACT_GET);
        // Only the key is added and no value list is appended, so getVals stays empty.
        p.getParams().add(modelName);
        return p;
    }


    /**
     * 设置设备状态
     */
    public static BLStdControlParam setDevStatus(String key, Object val) {
        BLStdControlParam p = new BLStdControlParam();
        p.setAct(ACT_SET);
        p.getParams().add(key);
        BLStdData.Value dataVal = new BLStdData.Value();
        dataVal.setVal(val);
        ArrayList<BLStdData.Value> values = new ArrayList<>();
        values.add(dataVal);
        p.getVals().add(values);
        return p;
    }


    /**
     * 查询设备全部状态
     */
    public static BLStdControlParam queryDeviceStatus() {
        // A get request with neither params nor vals added.
        BLStdControlParam p = new BLStdControlParam();
        p.setAct(ACT_GET);
        return p;
    }


    /**
     * 设置设备状态
     */
    public static BLStdControlParam setDevStatus(HashMap<String, Object> param) {
        BLStdControlParam p = new BLStdControlParam();
        p.setAct(ACT_SET);
        // Same packing as the map form of getDevStatus but with the set action; an empty map
        // yields a set request with no keys.
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();
            p.getParams().add(key);
            BLStdData.Value dataVal = new BLStdData.Value();
            dataVal.setVal(val);
            ArrayList<BLStdData.Value> values = new ArrayList<>();
            values.add(dataVal);
            p.getVals().add(values);
        }

        return p;
    }
}
