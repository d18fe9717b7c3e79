/*
 * Copies bundled device resources from the config/product_res asset folder into local storage. Zip
 * names give ids of device UI packages, which are unpacked along with a matching script, and json
 * names give ids of product data files. Both kinds are copied on a new background thread per call.
 * Copies skip whatever already exists locally, so a fixed bundled version string stored in
 * preferences is what forces the UI and script folders to be cleared and filled again.
 */
package cn.com.broadlink.unify.app.main.common;

import android.content.Context;

import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.base.BLFileStorageUtils;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BLAssetUICopyHelper {
    /**
     * One folder holds all three kinds per id: id.zip, id.script and id.json.
     */
    private static final String ASSETS_DEVICE_RES_PATH   = "config/product_res";
    /**
     * Preference keys holding the bundled version last applied for UI packages and for product
     * data.
     */
    private static final String RES_PRODUCT_VERSION_NAME = "RES_PRODUCT_VERSION_NAME";
    private static final String RES_PRODUCTINFO_VERSION_NAME = "RES_PRODUCTINFO_VERSION_NAME";

    /**
     * @return 扫描assets目录下的文件列表
     */
    private List<String> getAssetsResPids(Context context, String path) {
        List<String> pidList = new ArrayList<>();
        try {
            List<String> resNames = Arrays.asList(context.getAssets().list(path));
            if (resNames != null && resNames.size() > 0) {
                for (String res : resNames) {
                    if (res.endsWith(".zip")) {
                        // Cuts at the first .zip, so a.zip gives a; duplicate ids are dropped and
                        // an IOException leaves the list built so far.
                        String pid = res.substring(0, res.indexOf(".zip"));
                        if (!pidList.contains(pid)) {
                            pidList.add(pid);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pidList;
    }

    private List<String> getAssetsResProductPids(Context context, String path) {
        List<String> pidList = new ArrayList<>();
        try {
            List<String> resNames = Arrays.asList(context.getAssets().list(path));
            if (resNames != null && resNames.size() > 0) {
                for (String res : resNames) {
                    if (res.endsWith(".json")) {
                        // Same as the zip scan but for .json, so a.json gives a.
                        String pid = res.substring(0, res.indexOf(".json"));
                        if (!pidList.contains(pid)) {
                            pidList.add(pid);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pidList;
    }

    public boolean assetsExistPidRes(Context context, String pid) {
        // Lists the asset folder again on every call rather than caching.
        List<String> assetsResPids = getAssetsResPids(context, ASSETS_DEVICE_RES_PATH);
        if (assetsResPids.contains(pid)) {
            return true;
        }
        return false;
    }


    public void copyAllAssetDevRes(final Context context) {
        final List<String> assetsResPids = getAssetsResPids(context, ASSETS_DEVICE_RES_PATH);
        // Without any zip asset no thread is started.
        if (assetsResPids.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String assetsVersion = "2.0.0_6510eaa";
                    String oldVersion = BLPreferencesUtils.getString(BLAppUtils.getApp(), RES_PRODUCT_VERSION_NAME, "");
                    if (!oldVersion.equalsIgnoreCase(assetsVersion)) {
                        // Clearing these folders is what makes the copies below run again, because
                        // the copy returns early when files are already in place; the version is
                        // stored only after the clear.
                        BLFileUtils.deleteAllInDir(BLFileStorageUtils.mUIPath);
                        BLFileUtils.deleteFilesInDir(BLFileStorageUtils.mScriptPath);
                        BLPreferencesUtils.putString(BLAppUtils.getApp(), RES_PRODUCT_VERSION_NAME, assetsVersion);
                    }
                    for (String pid : assetsResPids) {
                        // The result is only logged; a failed id is not retried.
                        BLLogUtils.d("copyAssetRes", pid + copyAssetDevUiScirptToLocal(context, pid));
                    }
                }
            }).start();
        }
    }

    public void copyAllAssetProductRes(final Context context) {
        final List<String> assetsResPids = getAssetsResProductPids(context, ASSETS_DEVICE_RES_PATH);
        if (assetsResPids.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String assetsVersion = "2.0.0_6510eaa";
                    String oldVersion = BLPreferencesUtils.getString(BLAppUtils.getApp(), RES_PRODUCTINFO_VERSION_NAME, "");
                    // Only the stored version changes here; nothing is deleted, so existing
                    // product files are kept as they are.
                    if (!oldVersion.equalsIgnoreCase(assetsVersion)) {
                        BLPreferencesUtils.putString(BLAppUtils.getApp(), RES_PRODUCTINFO_VERSION_NAME, assetsVersion);
                    }
                    for (String pid : assetsResPids) {
                        BLLogUtils.d("copyAssetResProduct", pid + copyAssetDevProductToLocal(context, pid));
                    }
                }
            }).start();
        }
    }


    /**
     * 拷贝产品数据
     */
    public boolean copyAssetDevProductToLocal(Context context, String deviceCode) {
        try {
            //数据文件
            String assetsResProductPath = ASSETS_DEVICE_RES_PATH + "/" + deviceCode + ".json";
            String localDataPath = ProductDataCacheProvider.getInstance().productFilePath(deviceCode);

            String localProductPath = ProductDataCacheProvider.getInstance().productFilePath();
            // Creates the product folder before the copy so the destination's parent exists.
            if(!new File(localProductPath).exists()){
                new File(localProductPath).mkdirs();
            }

            // An existing file counts as done, without comparing its content to the asset.
            if (new File(localDataPath).exists()) {
                return true;
            }
            if (!BLFileUtils.copyAssertFile(context, assetsResProductPath, localDataPath)) {
                return false;
            }
        } catch (Exception e) {
            // Any exception, including one from the copy, is reported as false.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 拷贝到内部存储
     */
    public boolean copyAssetDevUiScirptToLocal(Context context, String deviceCode) {
        try {
            //ui path 目录
            String localUIPath = EndpointResPathProvider.scriptPath(deviceCode);
            String uiIndexHtmlPath = EndpointResPathProvider.h5IndexPath(deviceCode);
            // Treated as installed only when both the script path and the H5 index page exist.
            if (new File(localUIPath).exists() && uiIndexHtmlPath != null && new File(uiIndexHtmlPath).exists()) {
                return true;
            }
            //ui 资源文件
            String assetsResUIPath = ASSETS_DEVICE_RES_PATH + "/" + deviceCode + ".zip";
            String assetsResScriptPath = ASSETS_DEVICE_RES_PATH + "/" + deviceCode + ".script";
            //临时目录
            String localTempUIPath = BLFileStorageUtils.mTempPath + File.separator + deviceCode + ".zip";
            //ui脚本路径
            uiIndexHtmlPath = BLFileStorageUtils.getDefaultLuaScriptPath(deviceCode);

            //拷贝之前删掉临时文件
            File file = new File(localTempUIPath);
            // A leftover temp zip is removed first so the copy starts fresh; from here
            // uiIndexHtmlPath holds the Lua script destination, not the index page.
            if (file.exists()) {
                file.delete();
            }
            //拷贝UI到内部存储
            if (BLFileUtils.copyAssertFile(context, assetsResUIPath, localTempUIPath)) {
                //解压到内部存储
                BLCommonTools.upZipFile(new File(localTempUIPath), BLFileStorageUtils.getDefaultUIPath(deviceCode));
                // The temp zip is deleted once it has been unpacked into the default UI folder.
                new File(localTempUIPath).delete();
                //拷贝脚本到内部存储
                if (new File(uiIndexHtmlPath).exists()) {
                    // An existing script is kept; otherwise success depends on copying id.script.
                    return true;
                }
                return BLFileUtils.copyAssertFile(context, assetsResScriptPath, uiIndexHtmlPath);

            } else {
                // A missing or failed zip copy returns false, and no script is copied.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
