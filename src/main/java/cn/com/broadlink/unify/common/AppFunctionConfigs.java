/*
 * Holds the app's feature switches as static fields with built-in defaults and overwrites them
 * once from the JSON asset config/app_function.cfg. init reads the asset, parses it with fastjson
 * into FunctionConfigInfo, logs the raw text and copies the result into the fields through clone.
 * Other code then reads the fields directly, so init should run before those reads or they see the
 * defaults. Object and string settings keep their defaults when the file leaves them empty or
 * null, while push and the boolean flags are taken as parsed.
 */
package cn.com.broadlink.unify.common;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.unify.common.data.ConfigAccount;
import cn.com.broadlink.unify.common.data.ConfigDevice;
import cn.com.broadlink.unify.common.data.ConfigDeviceAdd;
import cn.com.broadlink.unify.common.data.ConfigFamily;
import cn.com.broadlink.unify.common.data.ConfigPush;
import cn.com.broadlink.unify.common.data.ConfigScene;
import cn.com.broadlink.unify.common.data.ConfigSetting;
import cn.com.broadlink.unify.common.data.FunctionConfigInfo;
import cn.com.broadlink.unify.libs.logger.BLLogger;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class AppFunctionConfigs {

    /**
     * Default language code, kept unless the config file gives a non-empty one.
     */
    public static String                defaultLanguage            = "zh-cn";

    /**
     * Stays null until the config supplies a non-empty country code.
     */
    public static String                defaultCountryCode;

    public static ConfigAccount         account                    = new ConfigAccount();

    public static ConfigDevice          device                     = new ConfigDevice();

    public static ConfigFamily          family                     = new ConfigFamily();

    public static ConfigScene           scene                      = new ConfigScene();

    public static ConfigSetting         setting                    = new ConfigSetting();

    public static ConfigDeviceAdd       deviceAdd                  = new ConfigDeviceAdd();

    public static ConfigPush            push                       = new ConfigPush();

    /**
     * True only when the config enables it and the device also has an infrared emitter.
     */
    public static boolean               androidIREnable;

    public static boolean               widgetEnable;

    public static boolean               voiceServiceEnable;

    public static boolean               supportFae;

    public static boolean               weather;

    public static boolean               scanToActivate;

    public static boolean               autoUpdateRes;

    public static boolean               helpCenter;

    /**
     * Replaced as a whole list by the config's list when that list is present.
     */
    public static List<String>          virtualExperience          = new ArrayList<>();

    private AppFunctionConfigs() {

    }

    /**
     * Copies the parsed config over the static fields; a null argument changes nothing. Each
     * object setting is replaced only when present, so a missing section in the JSON leaves the
     * default instance created at class load.
     */
    private static void clone(FunctionConfigInfo functionConfigInfo) {
        if (null != functionConfigInfo) {
            if (!TextUtils.isEmpty(functionConfigInfo.getDefaultLanguage())) {
                AppFunctionConfigs.defaultLanguage = functionConfigInfo.getDefaultLanguage();
            }
            if (!TextUtils.isEmpty(functionConfigInfo.getDefaultCountryCode())) {
                AppFunctionConfigs.defaultCountryCode = functionConfigInfo.getDefaultCountryCode();
            }
            if (null != functionConfigInfo.getAccount()) {
                AppFunctionConfigs.account = functionConfigInfo.getAccount();
            }
            if (null != functionConfigInfo.getDevice()) {
                AppFunctionConfigs.device = functionConfigInfo.getDevice();
            }
            if (null != functionConfigInfo.getFamily()) {
                AppFunctionConfigs.family = functionConfigInfo.getFamily();
            }
            if (null != functionConfigInfo.getScene()) {
                AppFunctionConfigs.scene = functionConfigInfo.getScene();
            }
            if (null != functionConfigInfo.getSetting()) {
                AppFunctionConfigs.setting = functionConfigInfo.getSetting();
            }
            if (null != functionConfigInfo.getDeviceAdd()) {
                AppFunctionConfigs.deviceAdd = functionConfigInfo.getDeviceAdd();
            }
            // Unlike the sections above, push and each boolean are copied with no check, so a flag
            // absent from the file takes whatever FunctionConfigInfo's getter returns for it.
            AppFunctionConfigs.push = functionConfigInfo.getPush();
            AppFunctionConfigs.androidIREnable = functionConfigInfo.isAndroidIR() && hasIrEmitter();
            AppFunctionConfigs.voiceServiceEnable = functionConfigInfo.isVoiceService();
            AppFunctionConfigs.widgetEnable = functionConfigInfo.isWidget();
            AppFunctionConfigs.supportFae = functionConfigInfo.isFae();
            AppFunctionConfigs.weather = functionConfigInfo.isWeather();
            AppFunctionConfigs.scanToActivate = functionConfigInfo.isScanToActivate();
            AppFunctionConfigs.autoUpdateRes = functionConfigInfo.isAutoUpdateRes();
            AppFunctionConfigs.helpCenter = functionConfigInfo.isHelpCenter();
            if (null != functionConfigInfo.getVirtualExperience()) {
                AppFunctionConfigs.virtualExperience = functionConfigInfo.getVirtualExperience();
            }
        }
    }

    /**
     * Asks the system ConsumerIrManager; a device without that service counts as having no
     * emitter.
     */
    private static boolean hasIrEmitter() {
        ConsumerIrManager consumerIrManager = (ConsumerIrManager) BLAppUtils.getApp().getSystemService(Context.CONSUMER_IR_SERVICE);
        return consumerIrManager != null && consumerIrManager.hasIrEmitter();
    }

    public static void init() {
        try {
            // Any exception while reading or parsing is caught below and ignored, and clone is
            // then never reached, so all fields keep their defaults.
            String content = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "config/app_function.cfg");

            FunctionConfigInfo appFunctionConfigInfo = JSON.parseObject(content, FunctionConfigInfo.class);

            BLLogger.i("AppFunctionConfigs", content);

            clone(appFunctionConfigInfo);
        } catch (Exception e) {
        }
    }

}
