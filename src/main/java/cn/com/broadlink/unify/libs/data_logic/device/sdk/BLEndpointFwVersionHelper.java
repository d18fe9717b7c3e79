/*
 * Finds and installs firmware updates for endpoints. Current versions come from the SDK, directly
 * for standalone devices or through the gateway for sub-devices. Candidate versions come from a
 * cloud service keyed by product type, filtered to those in the device's version family that are
 * newer in their low digits. updateFwVersion starts an upgrade, then polls the device until its
 * version matches the target, the time runs out, or exitUpdate is called from another thread.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLUrlUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointFwVersionService;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class BLEndpointFwVersionHelper {

    /**
     * Set by exitUpdate and read by the polling loop in updateFwVersion on another thread, hence
     * volatile; reset at the start of each update.
     */
    private volatile boolean mExitUpdate = false;

    private ArrayList<BLFwVersionInfo> getSupportVerList(String ver, int minor, int numModel) {
        ArrayList<BLFwVersionInfo> infoList = new ArrayList<>();
        try {

            // numModel splits a version into a family key and a low part. Example: minor 12345
            // with numModel 1000 gives key 12 and v 345, so only the entries under "12" are read.
            int key = minor / numModel;
            int v = minor % numModel;

            JsonObject jsonObject = new JsonParser().parse(ver).getAsJsonObject();
            JsonObject versionObject = jsonObject.get(String.valueOf(key)).getAsJsonObject();
            JsonArray versionArray = versionObject.get("versions").getAsJsonArray();

            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<BLFwVersionInfo>>() { }.getType();
            ArrayList<BLFwVersionInfo> versions = gson.fromJson(versionArray, type);
            for (BLFwVersionInfo e : versions) {
                // Keeps versions whose low part is strictly greater. With v 345, "12350" gives 350
                // - 345 = 5 and is kept, "12340" is dropped, and an equal low part is dropped too.
                if (Integer.parseInt(e.getVersion()) % numModel - v > 0) {
                    infoList.add(e);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing key or a non-numeric version, is logged, and the list
            // gathered so far is returned.
            BLLogUtils.e("BLFwVersionModel", e.getMessage(), e);
        }
        return infoList;
    }

    public void exitUpdate() {
        this.mExitUpdate = true;
    }

    public BLFwVersionInfo isCloudMaxNewFwVersion(ArrayList<BLFwVersionInfo> infoList) {
        // Precondition: the list is non-empty, as get(0) throws otherwise. The largest numeric
        // version wins; on a tie the earlier entry stays.
        BLFwVersionInfo maxInfo = infoList.get(0);
        for (BLFwVersionInfo e : infoList) {
            if (Integer.parseInt(e.getVersion()) > Integer.parseInt(maxInfo.getVersion())) {
                maxInfo = e;
            }
        }
        return maxInfo;
    }

    public boolean isUpdateNewFwVersion(int curt, int apply) {
        // True when the last three or the last four digits match. Example: 12350 against 99350
        // matches on 350, while 12350 against 12351 does not.
        return ((curt % 1000) == (apply % 1000) || (curt % 10000) == (apply % 10000));
    }

    public ArrayList<BLFwVersionInfo> queryCloudFwVersion(String fwVer, int pid) {
        ArrayList<BLFwVersionInfo> infoList = new ArrayList<>();
        try {
            // A blocking Retrofit execute, so this method waits on the network on the calling
            // thread.
            Call<JSONObject> call = IEndpointFwVersionService.Creator.newService().fwversion(pid);
            Response<JSONObject> response = call.execute();
            if (response != null && response.body() != null) {
                String fwVerStr = response.body().toString();
                // A non-numeric fwVer throws here and yields an empty list.
                int minorVer = Integer.parseInt(fwVer);
                if (!TextUtils.isEmpty(fwVerStr)) {
                    // Tries the 1000 split first and falls back to the 10000 split only when the
                    // first finds nothing.
                    infoList.addAll(getSupportVerList(fwVerStr, minorVer, 1000));
                    if (infoList.isEmpty()) {
                        infoList.addAll(getSupportVerList(fwVerStr, minorVer, 10000));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public BLFirmwareVersionResult queryFwVersion(BLEndpointInfo endpointInfo) {
        // No gateway id means a standalone device, queried directly; otherwise the sub-device
        // version is asked of its gateway.
        if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
            return BLLet.Controller.queryFirmwareVersion(endpointInfo.getEndpointId());
        }
        return BLLet.Controller.devSubDevVersion(endpointInfo.getGatewayId(), endpointInfo.getEndpointId(), null);
    }

    public BLFwVersionInfo queryNewFwVersion(BLEndpointInfo endpointInfo) {
        return queryNewFwVersion(endpointInfo, queryFwVersion(endpointInfo));
    }

    public BLBaseResult updateFirmware(BLEndpointInfo endpointInfo, String url) {
        if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
            return BLLet.Controller.updateFirmware(endpointInfo.getEndpointId(), url);
        }
        return BLLet.Controller.devSubDevUpgradeFirmware(endpointInfo.getGatewayId(), endpointInfo.getEndpointId(), url, null);
    }

    public BLFirmwareVersionResult updateFwVersion(BLEndpointInfo endpointInfo, BLFwVersionInfo fwVersionInfo, long timeOut) {
        long curTime = System.currentTimeMillis();

        mExitUpdate = false;

        String url = AppServiceFactory.urlCorrect(fwVersionInfo.getUrl());
        String httpStr = "http://";
        String httpsStr = "https://";
        // Before it goes to the device, the download URL is corrected, forced from https to http,
        // and has its host replaced by the resolved IP when one is found.
        url = url.replace(httpsStr, httpStr);
        String host = BLUrlUtils.host(url);
        String domainIp = BLUrlUtils.hostInetAddress(host);
        if (!TextUtils.isEmpty(domainIp)) {
            url = url.replace(host, domainIp);
        }
        BLBaseResult result = updateFirmware(endpointInfo, url);
        // A null SDK result ends the update with null. A failed one is copied into a
        // BLFirmwareVersionResult, so callers read status and message from one type.
        if (result == null) {
            return null;
        } else if (!result.succeed()) {
            BLFirmwareVersionResult blFirmwareVersionResult = new BLFirmwareVersionResult();
            blFirmwareVersionResult.setStatus(result.getStatus());
            blFirmwareVersionResult.setMsg(result.getMsg());
            return blFirmwareVersionResult;
        }

        // Polls every 3 s until timeOut ms have passed since the start or exitUpdate is set; the
        // first query comes 3 s after the upgrade is sent.
        while ((System.currentTimeMillis() - curTime) < timeOut && !this.mExitUpdate) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and stops polling, so the method returns null.
                Thread.currentThread().interrupt();
                break;
            }
            BLFirmwareVersionResult fwResult = queryFwVersion(endpointInfo);
            // Null, failed or version-less answers are skipped, and polling goes on until the next
            // 3 s tick.
            if (fwResult == null) {
                continue;
            }

            if (!fwResult.succeed()) {
                continue;
            }

            if (fwResult.getVersion() == null) {
                continue;
            }

            // Success is judged by isUpdateNewFwVersion's digit match, not by equal versions.
            if (isUpdateNewFwVersion(Integer.parseInt(fwResult.getVersion()), Integer.parseInt(fwVersionInfo.getVersion()))) {
                return fwResult;
            }
        }
        return null;
    }

    public BLFwVersionInfo queryNewFwVersion(BLEndpointInfo endpointInfo, BLFirmwareVersionResult fwResult) {
        if (fwResult != null && fwResult.succeed()) {
            // The endpoint type is used as the cloud product id.
            ArrayList<BLFwVersionInfo> infoList = queryCloudFwVersion(fwResult.getVersion(), endpointInfo.getType());
            if (!infoList.isEmpty()) {
                // Null means no update: the current version string already equals the cloud
                // maximum. The maximum is recomputed on the return path.
                if (isCloudMaxNewFwVersion(infoList).getVersion().equals(fwResult.getVersion())) {
                    return null;
                } else {
                    return isCloudMaxNewFwVersion(infoList);
                }
            }
        }
        return null;
    }
}
