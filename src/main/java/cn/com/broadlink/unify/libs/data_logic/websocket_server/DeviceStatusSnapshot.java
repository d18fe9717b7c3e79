/*
 * Keeps one in-memory table for the whole process, mapping each endpoint id to that endpoint's
 * latest flat status map (parameter name to value). The table is loaded from a JSON file under
 * BLSettings.BASE_PATH when the single instance is first created. It is written back only when
 * cacheDeviceStatusToFile is called. Maps arrive either directly or as BLStdData converted by
 * stbToHashMap. Each set replaces the endpoint's whole map instead of merging into it, and readers
 * get the live maps rather than copies.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceStatusSnapshot {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DeviceStatusSnapshot mInstance;

    /**
     * Keyed by endpoint id; the inner maps are plain HashMaps and are stored exactly as passed in.
     */
    private volatile ConcurrentHashMap<String, HashMap<String, Object>> mCacheEndpointStatusMap = new ConcurrentHashMap<>();

    private DeviceStatusSnapshot() {
        initDeviceCacheStatus();
    }

    private String deviceStatusCacheFilePath() {
        return BLSettings.BASE_PATH + "/cache/main/deviceStatus.json";
    }

    public static DeviceStatusSnapshot getInstance() {
        if (mInstance == null) {
            synchronized (DeviceStatusSnapshot.class) {
                if (mInstance == null) {
                    mInstance = new DeviceStatusSnapshot();
                }
            }
        }
        return mInstance;
    }

    private void initDeviceCacheStatus() {
        // A missing or empty file leaves the cache empty, with no error.
        String result = BLFileIOUtils.readFile2String(deviceStatusCacheFilePath());
        if (!TextUtils.isEmpty(result)) {
            JSONObject deviceStatusJson = JSON.parseObject(result);
            // Each top-level key is used as an endpoint id. Its value is the flat parameter map
            // that was saved, read back through JSON as a HashMap.
            for (Map.Entry<String, Object> subStatusEntity : deviceStatusJson.entrySet()) {
                HashMap<String, Object> statusMap = JSON.parseObject(JSON.toJSONString(subStatusEntity.getValue()), new TypeReference<HashMap<String, Object>>() {});
                // 构造过程中单例尚未赋值，直接写入当前实例
                setEndpointStatus(subStatusEntity.getKey(), statusMap);
            }
        }
    }

    /**
     * 将标准数据转换为键值表，每个参数取其值列表中的第一个值
     * @param stdControlParam
     * @return
     */
    public static HashMap<String,Object> stbToHashMap(BLStdData stdControlParam) {
        HashMap<String,Object> statucMap = new HashMap<>();
        if (stdControlParam != null) {
            //将key值和val值进行提取，组合成hash
            for (int i = 0; i < stdControlParam.getParams().size(); i++) {
                String key = stdControlParam.getParams().get(i);
                ArrayList<BLStdData.Value> valueList = stdControlParam.getVals().get(i);
                if(valueList == null || valueList.isEmpty()){
                    continue;
                }
                //取第一个值进行处理
                int index = 0;
                Object value = valueList.get(index).getVal();
                statucMap.put(key,value);
            }
        }
        return statucMap;
    }

    /**
     * Writes on a new thread, so this returns before the file exists. The JSON is built from the
     * table as it stands when the thread runs.
     */
    public void cacheDeviceStatusToFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BLFileIOUtils.writeFileFromString(deviceStatusCacheFilePath(), JSON.toJSONString(DeviceStatusSnapshot.getInstance().getAllCacheStatus()));
            }
        }).start();
    }

    /**
     * Returns the live map, so later sets are visible through it and changes made through it alter
     * the cache.
     */
    public ConcurrentHashMap<String, HashMap<String, Object>> getAllCacheStatus() {
        return mCacheEndpointStatusMap;
    }

    public HashMap<String, Object> getCacheStatus(String endpointId) {
        return mCacheEndpointStatusMap.get(endpointId);
    }

    /**
     * Returns null both when the endpoint has no entry and when its map lacks the key.
     */
    public Object getCacheStatus(String endpointId, String key) {
        HashMap<String, Object> statusMap = mCacheEndpointStatusMap.get(endpointId);
        if (statusMap != null) {
            return statusMap.get(key);
        } else {
            return null;
        }
    }

    public void setEndpointStatus(String endpointId, BLStdData statusParam) {
        setEndpointStatus(endpointId, stbToHashMap(statusParam));
    }

    /**
     * Replaces any earlier map for this id. ConcurrentHashMap rejects a null key or map with a
     * NullPointerException.
     */
    public void setEndpointStatus(String endpointId, HashMap<String, Object> statusMap) {
        mCacheEndpointStatusMap.put(endpointId, statusMap);
    }
}
