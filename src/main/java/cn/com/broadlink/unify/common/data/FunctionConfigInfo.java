/*
 * Root object for the function config: two default strings, one object per section (account,
 * device, family, scene, setting, deviceAdd, push), a set of top-level flags and a list. It has no
 * logic. Until a setter runs, the strings, sections and list are null and the flags are false, so
 * a reader must null-check a section before calling its getters.
 */
package cn.com.broadlink.unify.common.data;

import java.util.List;

/**
 * assets/config/app_function.cfg 的内容.
 */
public class FunctionConfigInfo {

    /**
     * Null until set; no default language is chosen here.
     */
    private String          defaultLanguage;

    private String          defaultCountryCode;

    private ConfigAccount   account;

    private ConfigDevice    device;

    /**
     * ConfigFamily declares no fields, so this section only shows whether it was set.
     */
    private ConfigFamily    family;

    private ConfigScene     scene;

    private ConfigSetting   setting;

    private ConfigDeviceAdd deviceAdd;

    private ConfigPush      push;

    private boolean         androidIR;

    private boolean         voiceService;

    private boolean         widget;

    private boolean         fae;

    private boolean         weather;

    private boolean         scanToActivate;

    private boolean         autoUpdateRes;

    private boolean         helpCenter;

    /**
     * Null until set, not an empty list.
     */
    private List<String>    virtualExperience;

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public String getDefaultCountryCode() {
        return defaultCountryCode;
    }

    public void setDefaultCountryCode(String defaultCountryCode) {
        this.defaultCountryCode = defaultCountryCode;
    }

    /**
     * Returns the section object itself, so changes made through it change this config.
     */
    public ConfigAccount getAccount() {
        return account;
    }

    public void setAccount(ConfigAccount account) {
        this.account = account;
    }

    public ConfigDevice getDevice() {
        return device;
    }

    public void setDevice(ConfigDevice device) {
        this.device = device;
    }

    public ConfigFamily getFamily() {
        return family;
    }

    public void setFamily(ConfigFamily family) {
        this.family = family;
    }

    public ConfigScene getScene() {
        return scene;
    }

    public void setScene(ConfigScene scene) {
        this.scene = scene;
    }

    public ConfigSetting getSetting() {
        return setting;
    }

    public void setSetting(ConfigSetting setting) {
        this.setting = setting;
    }

    public ConfigDeviceAdd getDeviceAdd() {
        return deviceAdd;
    }

    public void setDeviceAdd(ConfigDeviceAdd deviceAdd) {
        this.deviceAdd = deviceAdd;
    }

    public ConfigPush getPush() {
        return push;
    }

    public void setPush(ConfigPush push) {
        this.push = push;
    }

    /**
     * By bean naming, isAndroidIR gives the property name androidIR.
     */
    public boolean isAndroidIR() {
        return androidIR;
    }

    public void setAndroidIR(boolean androidIR) {
        this.androidIR = androidIR;
    }

    public boolean isVoiceService() {
        return voiceService;
    }

    public void setVoiceService(boolean voiceService) {
        this.voiceService = voiceService;
    }

    public boolean isWidget() {
        return widget;
    }

    public void setWidget(boolean widget) {
        this.widget = widget;
    }

    public boolean isFae() {
        return fae;
    }

    public void setFae(boolean fae) {
        this.fae = fae;
    }

    public boolean isWeather() {
        return weather;
    }

    public void setWeather(boolean weather) {
        this.weather = weather;
    }

    public boolean isScanToActivate() {
        return scanToActivate;
    }

    public void setScanToActivate(boolean scanToActivate) {
        this.scanToActivate = scanToActivate;
    }

    public boolean isAutoUpdateRes() {
        return autoUpdateRes;
    }

    public void setAutoUpdateRes(boolean autoUpdateRes) {
        this.autoUpdateRes = autoUpdateRes;
    }

    public boolean isHelpCenter() {
        return helpCenter;
    }

    public void setHelpCenter(boolean helpCenter) {
        this.helpCenter = helpCenter;
    }

    /**
     * Returns the stored list itself; a caller that edits it edits this config.
     */
    public List<String> getVirtualExperience() {
        return virtualExperience;
    }

    public void setVirtualExperience(List<String> virtualExperience) {
        this.virtualExperience = virtualExperience;
    }
}
