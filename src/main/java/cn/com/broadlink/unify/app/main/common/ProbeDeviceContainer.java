/*
 * Holds the latest device discovery results in four lists (Wi-Fi devices, Wi-Fi devices without a
 * product, sub-devices and Fastcon endpoints) and persists a list of device ids to ignore. Setters
 * replace a list's contents and notify the one registered listener; the remove methods drop one
 * device by id and also notify. Getters return the live lists, so callers see later changes. The
 * ignore list is stored as a JSON array of strings in a file under the cache path.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ProbeDeviceContainer {

    private List<BLDNADevice>        wifiDeviceList        = new ArrayList<>();
    private List<BLDNADevice>        noProductWifiDeviceList = new ArrayList<>();
    private List<BLDNADevice>        subDeviceList         = new ArrayList<>();
    private List<FastconEndpointInfo> fastconDeviceList = new ArrayList<>();
    /**
     * Volatile so that the double-checked locking in instance() publishes a fully built object.
     */
    private static volatile ProbeDeviceContainer mInstance;
    private ProbeDeviceListener mProbeDeviceListener;

    private static String IGNORE_LIST_FILE_PATH = "/homepage_ignore_did_list";

    private ProbeDeviceContainer() {

        // The prefix is applied only once, because the constructor runs a single time for the one
        // instance.
        IGNORE_LIST_FILE_PATH = LocalFileManager.CACHE_PATH + IGNORE_LIST_FILE_PATH;
    }

    public static ProbeDeviceContainer instance() {

        if (mInstance == null) {
            synchronized (ProbeDeviceContainer.class) {
                if (mInstance == null)
                    mInstance = new ProbeDeviceContainer();
            }

        }

        return mInstance;
    }

    private void notifyProbeDeviceDataChanaged() {

        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    /**
     * Reads the whole file, appends the id and rewrites it, with no duplicate check. For example,
     * a file holding ["a"] becomes ["a","b"] after adding "b", and adding "a" again stores it
     * twice.
     */
    public void addIgnoreDid(String did) {
        String json = BLFileIOUtils.readFile2String(IGNORE_LIST_FILE_PATH);

        JSONArray array;
        if (json != null && json.length() > 0) {

            array = JSON.parseArray(json);
        } else {
            array = new JSONArray();
        }
        array.add(did);

        BLFileIOUtils.writeFileFromString(IGNORE_LIST_FILE_PATH, array.toJSONString());

    }

    /**
     * Clears only three lists: noProductWifiDeviceList is kept, and the listener is not called.
     */
    public void clear() {
        wifiDeviceList.clear();
        
        subDeviceList.clear();

        fastconDeviceList.clear();
    }

    public List<FastconEndpointInfo> getFastconDeviceList() {
        return fastconDeviceList;
    }

    /**
     * Returns null rather than an empty list when the file is missing or empty.
     */
    public List<String> getIgnoreDidList() {

        String json = BLFileIOUtils.readFile2String(IGNORE_LIST_FILE_PATH);
        if (json == null || json.length() <= 0) {
            return null;
        }
        return JSON.parseArray(json, String.class);

    }

    public List<BLDNADevice> getNoProductWifiDeviceList() {
        return noProductWifiDeviceList;
    }

    public List<BLDNADevice> getSubDeviceList() {
        return subDeviceList;
    }

    public List<BLDNADevice> getWifiDeviceList() {
        return wifiDeviceList;
    }

    /**
     * There is a single slot, so a new registration replaces the previous listener.
     */
    public void registerProbeDeviceListener(ProbeDeviceListener listener) {
        mProbeDeviceListener = listener;
    }

    public void removeDeviceFromFastconList(String did) {
        List<FastconEndpointInfo> list = fastconDeviceList;
        // Only the first device with a matching id is removed, and the break stops iteration right
        // after the removal. The listener is called even when nothing matched.
        for (FastconEndpointInfo pre : list) {
            if (pre.getDid().equals(did)) {
                list.remove(pre);
                break;
            }
        }
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }

    }
    
    public void removeDeviceFromSubDevList(String did) {
        List<BLDNADevice> list = subDeviceList;

        for (BLDNADevice pre : list) {
            if (pre.getDid().equals(did)) {
                list.remove(pre);
                break;
            }
        }

        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    public void removeDeviceFromWifiList(String did) {
        List<BLDNADevice> list = wifiDeviceList;

        for (BLDNADevice pre : list) {
            if (pre.getDid().equals(did)) {
                list.remove(pre);
                break;
            }
        }
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    /**
     * Copies the elements into the held list, keeping the same list object the getter handed out;
     * the argument must not be null.
     */
    public void setFastconDeviceList(List<FastconEndpointInfo> deviceList) {
        fastconDeviceList.clear();
        fastconDeviceList.addAll(deviceList);
        notifyProbeDeviceDataChanaged();
    }
    
    public void setNoProductWifiDeviceList(List<BLDNADevice> deviceList) {
        noProductWifiDeviceList.clear();
        noProductWifiDeviceList.addAll(deviceList);
        notifyProbeDeviceDataChanaged();
    }
    
    public void setSubDeviceList(List<BLDNADevice> deviceList) {
        subDeviceList.clear();
        subDeviceList.addAll(deviceList);
        notifyProbeDeviceDataChanaged();
    }

    public void setWifiDeviceList(List<BLDNADevice> deviceList) {
        wifiDeviceList.clear();
        wifiDeviceList.addAll(deviceList);

        notifyProbeDeviceDataChanaged();
    }

    public void unregisterProbeDeviceListener() {
        mProbeDeviceListener = null;
    }

    public interface ProbeDeviceListener {
        public void onProbed();
    }

}
