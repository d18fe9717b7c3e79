package cn.com.broadlink.unify.libs.ircode;

import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;
import cn.com.broadlink.unify.libs.ircode.data.AcStatusCacheInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

/**
 * Air-conditioner code files, one per download URL, in the app folder's /ircode, and the last state
 * sent to each IR air conditioner (device id to AcStatusCacheInfo), kept in STATUS_FILE there.
 */
public class IRAcCodeFileManager {

    private static final String STATUS_FILE = "ac_status.json";

    private static String sCodeDir;

    private static JSONObject sStatusCache = new JSONObject();

    /**
     * Creates the code folder and reads the saved AC states.
     */
    public static void init() {
        sCodeDir = LocalFileManager.rootPath("/ircode");
        new File(sCodeDir).mkdirs();
        String content = BLFileIOUtils.readFile2String(sCodeDir + File.separator + STATUS_FILE);
        JSONObject saved = content == null ? null : JSON.parseObject(content);
        sStatusCache = saved == null ? new JSONObject() : saved;
    }

    /**
     * Local path of the code file downloaded from codeUrl.
     */
    public static String irCodePath(String codeUrl) {
        return sCodeDir + File.separator + BLEncryptUtils.md5HexStr(String.valueOf(codeUrl)) + ".json";
    }

    /**
     * The last state sent to the device, null when none was sent yet.
     */
    public static synchronized AcStatusCacheInfo getAcCacheStatus(String deviceId) {
        JSONObject status = sStatusCache.getJSONObject(deviceId);
        return status == null ? null : status.toJavaObject(AcStatusCacheInfo.class);
    }

    public static synchronized void setAcCacheStatus(String deviceId, AcStatusCacheInfo statusInfo) {
        sStatusCache.put(deviceId, JSON.toJSON(statusInfo));
        BLFileIOUtils.writeFileFromString(sCodeDir + File.separator + STATUS_FILE, sStatusCache.toJSONString());
    }
}
