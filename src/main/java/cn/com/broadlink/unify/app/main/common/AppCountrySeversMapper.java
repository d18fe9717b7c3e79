/*
 * Builds, once per process, a map from server id to the country codes that server covers. It reads
 * these from a JSON asset whose top-level keys are server ids and whose values are arrays of
 * codes. serverInfo looks a country up in that map and turns the matched id into server details
 * through AppServiceManager, falling back to its default server.
 */
package cn.com.broadlink.unify.app.main.common;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppCountrySeversMapper {

    private HashMap<String, List<String>>  mServerCountryMap;

    private static volatile AppCountrySeversMapper mInstance;

    private AppCountrySeversMapper() {
        mServerCountryMap = new HashMap<>();
        initData();
    }

    public static AppCountrySeversMapper getInstance() {
        if (mInstance == null) {
            synchronized (AppCountrySeversMapper.class) {
                if (mInstance == null) {
                    mInstance = new AppCountrySeversMapper();
                }
            }
        }
        return mInstance;
    }

    private void initData() {
        //json 反序列化根据数组添加参数到对应的服务器
        String countryInfoStr = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "config/servers_country_map.json");
        if (!TextUtils.isEmpty(countryInfoStr)) {
            // Each value must be a JSON array, since any other type makes the cast throw during
            // construction.
            JSONObject object = JSON.parseObject(countryInfoStr);
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                String serverId = entry.getKey();
                JSONArray temp = (JSONArray) entry.getValue();
                mServerCountryMap.put(serverId, JSON.parseArray(JSON.toJSONString(temp), String.class));
            }
        }
    }

    /**
     * Scans every server's list; a code listed under several ids resolves to whichever one HashMap
     * iteration reaches first, and an unknown or null code gets the default server.
     */
    public APPServerInfo serverInfo(String countryCode) {
        Iterator<Map.Entry<String, List<String>>> it = mServerCountryMap.entrySet().iterator();
        while (it.hasNext()) {
            String serverId = it.next().getKey();
            List<String> serverList = mServerCountryMap.get(serverId);
            if (serverList != null && serverList.contains(countryCode)) {
                return AppServiceManager.getInstance().serverInfoById(BLAppUtils.getApp(), serverId);
            }
        }
        return AppServiceManager.getInstance().defaultServer(BLAppUtils.getApp());
    }

}
