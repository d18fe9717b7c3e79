/*
 * Stores Wi-Fi credentials in a private SharedPreferences file with one entry per SSID. Each
 * BLWifiInfo is kept as a fastjson string under its SSID as the key. A write replaces any entry
 * with the same SSID, and reads parse the JSON back into BLWifiInfo objects.
 */
package cn.com.broadlink.unify.app.product.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WifiInfoModel {

    /**
     * Name of the preferences file; getAllWifiInfo parses every non-empty value in it as a
     * JSON-encoded BLWifiInfo.
     */
    private static final String WIFI_INFO = "bl_wifi_info";
    private SharedPreferences mSPF;

    public WifiInfoModel(Context context) {
        mSPF = context.getSharedPreferences(WIFI_INFO, Context.MODE_PRIVATE);
    }

    /**
     * 创建或更新单个纪录
     *
     * @param wifiInfo BLWifiInfo
     */
    public void createOrUpdateWifiInfo(BLWifiInfo wifiInfo) {
        SharedPreferences.Editor editor = mSPF.edit();
        String data = JSON.toJSONString(wifiInfo);
        editor.putString(wifiInfo.getSsid(), data);
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after this sees the new value.
        editor.apply();
    }

    /**
     * 创建或更新多个纪录
     *
     * @param list List<BLWifiInfo>
     */
    public void createOrUpdateWifiInfo(List<BLWifiInfo> list) {
        for (BLWifiInfo wifiInfo : list) {
            createOrUpdateWifiInfo(wifiInfo);
        }
    }

    /**
     * 根据SSID获取记录
     *
     * @param SSID String
     * @return BLWifiInfo
     */
    public BLWifiInfo getWifiInfoBySSID(String SSID) {
        // A missing key and a stored empty string both come back empty and give null.
        String data = mSPF.getString(SSID, "");
        if (!TextUtils.isEmpty(data)) {
            return JSON.parseObject(data, BLWifiInfo.class);
        }
        return null;
    }

    /**
     * 获取所有WiFi记录
     *
     * @return List<BLWifiInfo>
     */
    public List<BLWifiInfo> getAllWifiInfo() {
        List<BLWifiInfo> list = new ArrayList<>();
        // The keys are SSIDs, and each value is read again and skipped if empty; the list order
        // follows the map returned by getAll.
        Map<String, String> all = (Map<String, String>)mSPF.getAll();
        for (String shortcutId: all.keySet()) {
            String data =  mSPF.getString(shortcutId, "");
            if (!TextUtils.isEmpty(data)) {
                list.add(JSON.parseObject(data, BLWifiInfo.class));
            }
        }
        return list;
    }
}
