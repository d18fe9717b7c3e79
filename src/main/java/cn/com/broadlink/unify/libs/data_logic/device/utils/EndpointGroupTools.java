/*
 * Keeps a list of BLDevGroupInfo entries as a JSON array under the vGroups key of a device's
 * extend JSON string. parseGroupInfoList reads that array, and queryGroupInfo finds an entry whose
 * params form the same set as a given list. rePackageVGroup uses both to replace or append an
 * entry, then writes the array back into the extend object and leaves its other keys in place.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备分组Tools
 */
public class EndpointGroupTools {

    private static final String EXTEND_KET_VGROUPS = "vGroups";

    /**
     * 设备分组打包
     *
     * @param groupInfo 分组下的单个设备信息
     * @return 打包后的分组信息jsonFormat
     */
    public static String packageVGroup(BLDevGroupInfo groupInfo) {
        return rePackageVGroup(null, groupInfo);
    }

    /**
     * 获取物理分组信息
     *
     * @param extend extend
     * @return VGroupInfos
     */
    public static List<BLDevGroupInfo> parseGroupInfoList(String extend) {
        // Returns null when extend is empty, is not valid JSON, or has no vGroups array.
        if (!TextUtils.isEmpty(extend)) {
            try {
                JSONObject extendObj = new JSONObject(extend);
                JSONArray vGroupsJson = extendObj.optJSONArray(EXTEND_KET_VGROUPS);
                if (vGroupsJson != null) {
                    return JSON.parseArray(vGroupsJson.toString(), BLDevGroupInfo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 查找参数完全一致的vg
     */
    public static BLDevGroupInfo queryGroupInfo(List<BLDevGroupInfo> groupInfoList, List<String> params) {
        if (groupInfoList != null && params != null) {
            for (BLDevGroupInfo vGroupInfo : groupInfoList) {
                // Containment in both directions compares params as sets, ignoring order and
                // repeats: [a, b] matches [b, a, a]. Only the first match is returned.
                if (vGroupInfo.getParams().containsAll(params) && params.containsAll(vGroupInfo.getParams())) {
                    return vGroupInfo;
                }
            }
        }
        return null;
    }

    /**
     * 重组设备分组信息
     *
     * @param extend 分组信息
     * @return 打包后的分组信息jsonFormat
     */
    public static String rePackageVGroup(String extend, BLDevGroupInfo groupInfo) {
        List<BLDevGroupInfo> mVGroupInfos = parseGroupInfoList(extend);
        // A null parse result starts a new list; otherwise any entry with the same param set is
        // dropped and the new entry is appended at the end.
        if (mVGroupInfos == null) {
            mVGroupInfos = new ArrayList<>();
            mVGroupInfos.add(groupInfo);
        } else {
            BLDevGroupInfo oldGroupInfo = queryGroupInfo(mVGroupInfos, groupInfo.getParams());
            if (oldGroupInfo != null) {
                mVGroupInfos.remove(oldGroupInfo);
            }
            mVGroupInfos.add(groupInfo);
        }
        try {
            JSONObject rootObj = null;
            // An empty extend gets a fresh object, so packageVGroup yields a root holding only
            // vGroups. If a non-empty extend cannot be parsed, the caught exception leaves extend
            // unchanged and it is returned as given.
            if (TextUtils.isEmpty(extend)) {
                rootObj = new JSONObject();
            } else {
                rootObj = new JSONObject(extend);
            }
            rootObj.put(EXTEND_KET_VGROUPS, new JSONArray(JSON.toJSONString(mVGroupInfos)));
            extend = rootObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extend;
    }
}
