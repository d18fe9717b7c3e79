/*
 * Resolves file paths inside a device's UI resource folder, which BLLet.Controller.queryUIPath
 * gives per pid, and reads small JSON configs from it. Most lookups go through languageFolder,
 * which picks a language subfolder by trying the phone language, then its part before the first
 * hyphen, then the default_lang named in desc.json at the folder root. h5IndexPath,
 * deviceParamPath and navBarDefaultConfig build on that result and return null when no folder is
 * found. Other helpers pass script and UI paths straight through or read the tag version from
 * desc.json.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.text.TextUtils;

import cn.com.broadlink.base.BLFileUtils;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备资源文件路径提供类
 */
public class EndpointResPathProvider {


    private static final String H5_INDEX_PAGE = "app.html";
    private static final String H5_CUSTOM_PAGE = "custom.html";
    private static final String NABAR_CONFIG = "navbar.json";
    private static final String DESC_CONFIG = "desc.json";

    /**
     * Private so that the class, made only of static members, is never instantiated.
     */
    private EndpointResPathProvider() {

    }

    /**
     * 设备网页存储路径
     */
    public static String h5IndexPath(String pid) {
        String folder = languageFolder(pid);
        if (folder == null) {
            return null;
        }
        return folder + File.separator + H5_INDEX_PAGE;
    }


    /**
     * 设备自定义页面存储路径
     */
    public static String deviceParamPath(String pid) {
        String folder = languageFolder(pid);
        if (folder == null) {
            return null;
        }
        return folder + File.separator + H5_CUSTOM_PAGE;
    }

    /**
     * 设备navBar默认配置
     */
    public static NativeTitleInfo navBarDefaultConfig(String pid) {
        String folder = languageFolder(pid);
        if (folder == null) {
            return null;
        }
        // Prefers navbar.json in the language folder and falls back to desc.json at the UI folder
        // root when that read is empty; the content is parsed into NativeTitleInfo with fastjson.
        String contentCfg = navConfigContent(folder + File.separator + NABAR_CONFIG);
        if (TextUtils.isEmpty(contentCfg)) {
            contentCfg = navConfigContent(uiFolder(pid) + File.separator + DESC_CONFIG);
        }
        NativeTitleInfo navInfo = null;
        if (contentCfg != null) {
            navInfo = JSON.parseObject(contentCfg, NativeTitleInfo.class);
        }
        return navInfo;
    }

    /**
     * navConfig内容
     */
    private static String navConfigContent(String filePath) {
        String contentCfg = null;
        // An empty path skips the read and yields null.
        if (!TextUtils.isEmpty(filePath)) {
            contentCfg = BLFileIOUtils.readFile2String(filePath);
        }
        return contentCfg;
    }


    /**
     * 判断指定pid的H5资源是否缺失
     */
    public static boolean h5ResIsMissing(String pid) {
        String h5IndexPath = h5IndexPath(pid);
        String scriptPath = scriptPath(pid);
        // Resources count as missing when no language folder resolves, or when the index page or
        // the script file does not exist.
        if (TextUtils.isEmpty(h5IndexPath)
                || !new File(h5IndexPath).exists() || !new File(scriptPath).exists()) {
            return true;
        }
        return false;
    }

    /**
     * 设备JS脚本存储路径
     */
    public static String scriptPath(String pid) {
        return BLLet.Controller.queryScriptPath(pid);
    }

    /**
     * 获取UI基础路径
     */
    public static String uiBaseFolder() {
        return BLLet.Controller.queryUIPath();
    }

    /**
     * H5资源存储根文件夹
     */
    public static String uiFolder(String pid) {
        return BLLet.Controller.queryUIPath(pid);
    }

    /**
     * 语言相关的资源文件夹
     */
    public static String languageFolder(String pid) {
        String lang = BLPhoneUtils.getLanguage();
        String targetFolder = BLLet.Controller.queryUIPath(pid) + File.separator + lang;
        if (new File(targetFolder).exists()) {
            return targetFolder;
        }
        // For a language such as en-us this tries <ui>/en-us, then <ui>/en, then
        // <ui>/<default_lang>; the last path is returned without checking that it exists.
        String[] split = lang.split("-");
        targetFolder = BLLet.Controller.queryUIPath(pid) + File.separator + split[0];
        if (new File(targetFolder).exists()) {
            return targetFolder;
        }

        String contentDesc = BLFileIOUtils.readFile2String(uiFolder(pid) + "/" + DESC_CONFIG);

        if (contentDesc != null) {
            try {
                JSONObject descObj = new JSONObject(contentDesc);
                String defaultLang = descObj.optString("default_lang");
                return BLLet.Controller.queryUIPath(pid) + File.separator + defaultLang;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * UI资源版本号
     */
    public static String uiVersion(String pid) {
        String contentDesc = BLFileIOUtils.readFile2String(uiFolder(pid) + "/" + DESC_CONFIG);

        if (contentDesc != null) {
            try {
                JSONObject descObj = new JSONObject(contentDesc);
                // getString throws when tag is absent, and the catch turns that, like any parse
                // failure, into null.
                return descObj.getString("tag");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 根据语言地区获取对应语言的 strings js 路径，按照优先级：语言+地区、语言、默认语言
     */
    public static String uiStringJSPath(String pid) {
        String lang = BLPhoneUtils.getLanguage();
        String targetFolder = BLLet.Controller.queryUIPath(pid) + File.separator + String.format(Locale.ENGLISH, "strings-%1$s.js", lang);
        if (new File(targetFolder).exists()) {
            return targetFolder;
        }
        // Unlike languageFolder, the first two candidates are files in the UI root, for example
        // strings-en-us.js and then strings-en.js. The fallback is strings.js inside the
        // default_lang subfolder.
        String[] split = lang.split("-");
        targetFolder = BLLet.Controller.queryUIPath(pid) + File.separator + String.format(Locale.ENGLISH, "strings-%1$s.js", split[0]);
        if (new File(targetFolder).exists()) {
            return targetFolder;
        }

        String localPath = uiFolder(pid);

        // Without an existing UI folder there is no desc.json to read, so null is returned before
        // the fallback.
        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            return null;
        }

        String contentDesc = BLFileUtils.readTextFileContent(localPath + "/" + DESC_CONFIG);

        if (contentDesc != null) {
            try {
                JSONObject descObj = new JSONObject(contentDesc);
                String defaultLang = descObj.optString("default_lang");
                return BLLet.Controller.queryUIPath(pid) + File.separator + defaultLang + File.separator + "strings.js";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
