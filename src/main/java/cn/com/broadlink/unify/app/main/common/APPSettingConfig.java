/*
 * Keeps app-wide settings in shared preferences through a lazily created singleton that holds no
 * other state. It stores the server host and country code in use, a first default host, a host per
 * account, a group display flag per logged-in user, a privacy-term withdrawal flag per area, a
 * language first-detection flag and vibration. Every getter and setter goes straight to
 * preferences via the application context, so values survive restarts and all callers see the same
 * data.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

public class APPSettingConfig {

    /**
     * Key for the language first-detection flag, which reads true until setFirstDetectioned stores
     * false.
     */
    private final static String APP_LANGUAGE_USE            = "I18N_APP_LANGUAGE_FIRST_DETECTION";
    private final static String CURRENT_USE_HOST            = "CURRENT_USE_HOST";
    private final static String SERVER_COUNTRY_CODE         = "SERVER_COUNTRY_CODE";
    private final static String FIRST_DEFAULT_HOST          = "FIRST_DEFAULT_HOST";
    private final static String ACCOUNT_HOST                = "ACCOUNT_HOST";
    private final static String ACCOUNT_PRIVACYTERM_AREEN   = "ACCOUNT_PRIVACYTERM_AREEN";
    /**
     * Prefix only: the current user id is appended, so id 42 gives the key GROUP_SHOW_SETTING_42.
     */
    private final static String GROUP_SHOW_SETTING          = "GROUP_SHOW_SETTING_";
    private final static String KEY_VIBRATE                 = "vibrate";

    /**
     * volatile so the double-checked creation in info() publishes a fully built instance to other
     * threads.
     */
    private static volatile APPSettingConfig mInstance;

    private APPSettingConfig() {}

    public static APPSettingConfig info() {
        if (mInstance == null) {
            synchronized (APPSettingConfig.class) {
                if (mInstance == null) {
                    mInstance = new APPSettingConfig();
                }
            }
        }
        return mInstance;
    }

    /**
     * Saves host, then country code, as two separate preference writes, so a reader between them
     * can see the new host with the old code.
     */
    public void commmint(String host, String countryCode) {
        setHost(host);
        setCountryCode(countryCode);
    }

    public boolean getVibrateStatus() {
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), KEY_VIBRATE);
    }

    public void setVibrate(boolean enable) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), KEY_VIBRATE, enable);
    }

    public String getHost() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), CURRENT_USE_HOST);
    }

    public void setHost(String host) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), CURRENT_USE_HOST, host);
    }


    public String getCountryCode() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), SERVER_COUNTRY_CODE);
    }

    public void setCountryCode(String countryCode) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), SERVER_COUNTRY_CODE, countryCode);
    }

    public String getDefaultHost() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), FIRST_DEFAULT_HOST);
    }

    public void setDefaultHost(String host) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), FIRST_DEFAULT_HOST, host);
    }

    public String getAccountHost(String userName) {
        // The user name comes first in the key, so user u1 reads u1ACCOUNT_HOST and each account
        // keeps its own host.
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), userName + ACCOUNT_HOST);
    }

    public void setAccountHost(String userName, String host) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), userName + ACCOUNT_HOST, host);
    }

    public boolean isGroupShow() {
        // Reads the cached account's user id on every call, so the flag follows whoever is logged
        // in and reads false for a user who never set it.
        final String userId = BLAccountCacheHelper.userInfo().getUserId();
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), GROUP_SHOW_SETTING + userId, false);
    }

    public void setGroupShow(boolean isShow) {
        final String userId = BLAccountCacheHelper.userInfo().getUserId();
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), GROUP_SHOW_SETTING + userId, isShow);
    }

    public boolean isPrivacyTermWithdraw(String areen) {
        // Reads true for an area that was never stored.
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), ACCOUNT_PRIVACYTERM_AREEN + areen, true);
    }

    public void setPrivacyTermWithdraw(String areen, boolean isWithdraw) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), ACCOUNT_PRIVACYTERM_AREEN + areen, isWithdraw);
    }

    public boolean isFirstDetection() {
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), APP_LANGUAGE_USE, true);
    }

    public void setFirstDetectioned() {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), APP_LANGUAGE_USE, false);
    }
}
