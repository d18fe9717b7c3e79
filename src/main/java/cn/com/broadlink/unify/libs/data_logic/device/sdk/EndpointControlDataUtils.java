/*
 * Builds `BLStdControlParam` get and set requests and reads values back from `BLStdData` replies.
 * Both types keep parallel lists: the name at index i of `params` belongs to the value list at
 * index i of `vals`. The builders fill one value per name, and the readers take the first value of
 * each list.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EndpointControlDataUtils {
    private static final String ACT_GET = "get";
    private static final String ACT_SET = "set";

    /**
     * 快捷配置 BLStdControlParam
     */
    public static BLStdControlParam queryDeviceStatus(String itfName) {
        BLStdControlParam ctrlParam = new BLStdControlParam();
        ctrlParam.setAct(ACT_GET);
        ctrlParam.getParams().add(itfName);
        return ctrlParam;
    }

    /**
     * 快捷配置 BLStdControlParam
     */
    public static BLStdControlParam setDevStatus(String itfName, Object values) {
        BLStdControlParam ctrlParam = new BLStdControlParam();
        ctrlParam.setAct(ACT_SET);
        ctrlParam.getParams().add(itfName);
        BLStdData.Value value = new BLStdData.Value();
        value.setVal(values);
        ArrayList<BLStdData.Value> objects = new ArrayList<>();
        objects.add(value);
        ctrlParam.getVals().add(objects);
        return ctrlParam;
    }

    /**
     * 快捷配置 BLStdControlParam
     */
    public static BLStdControlParam queryDeviceStatus() {
        BLStdControlParam blStdControlParam = new BLStdControlParam();
        blStdControlParam.setAct(ACT_GET);
        return blStdControlParam;
    }

    /**
     * 快捷配置 BLStdControlParam
     */
    public static BLStdControlParam setDevStatus(HashMap<String, Object> map) {
        BLStdControlParam blStdControlParam = new BLStdControlParam();
        blStdControlParam.setAct(ACT_SET);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            blStdControlParam.getParams().add(key);
            BLStdData.Value vl = new BLStdData.Value();
            vl.setVal(value);
            ArrayList<BLStdData.Value> objects = new ArrayList<>();
            objects.add(vl);
            blStdControlParam.getVals().add(objects);
        }
        return blStdControlParam;
    }

    /**
     * Returns the first value of the first matching name that has a non-empty value list. A match
     * with an empty list is passed over and the search continues. Gives null for null data or when
     * no name matches.
     */
    public static Object checkOutItfValue(BLStdData data, String propertyName) {
        if (data != null) {
            for (int i = 0; i < data.getParams().size(); i++) {
                String param = data.getParams().get(i);
                if (param.equals(propertyName)) {
                    ArrayList<BLStdData.Value> valueArrayList = (ArrayList<BLStdData.Value>) data.getVals().get(i);
                    if (valueArrayList != null && !valueArrayList.isEmpty()) {
                        return valueArrayList.get(0).getVal();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Expects every value list to hold at least one item, and keeps only its first value; a
     * repeated name keeps the value from the last position.
     */
    public static HashMap<String, Object> convertKeyValue(BLStdData stdData) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < stdData.getParams().size(); i++) {
            String param = stdData.getParams().get(i);
            Object val = ((ArrayList<BLStdData.Value>) stdData.getVals().get(i)).get(0).getVal();
            map.put(param, val);
        }
        return map;
    }
}
