/*
 * Gives one shared instance, created on first use with double-checked locking on a volatile field.
 * Each read and write builds the preference key from the prefix and the current user id. When
 * another user logs in, the stored unit follows that user.
 */
package cn.com.broadlink.unify.app.account.common;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

/**
 * Settings of the logged-in user, kept in the app's preferences under the user id.
 */
public class APPUserSetting {

    private final static String TEMP_UNIT   = "USER_TEMP_UNIT_";
    private final static String TEMP_UNIT_C = "C";

    private static volatile APPUserSetting mInstance;

    private APPUserSetting() {}

    public static APPUserSetting info() {
        if (mInstance == null) {
            synchronized (APPUserSetting.class) {
                if (mInstance == null) {
                    mInstance = new APPUserSetting();
                }
            }
        }
        return mInstance;
    }

    /**
     * "C" or "F"; Celsius until the user picks another unit.
     */
    public String getTempUnit() {
        // For a user id "42", the key is "USER_TEMP_UNIT_42". A user who never saved a unit gets
        // "C".
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), TEMP_UNIT + BLAccountCacheHelper.userInfo().getUserId(), TEMP_UNIT_C);
    }

    public void setTempUnit(String tempUnit) {
        // The value is stored exactly as given, without checking it.
        BLPreferencesUtils.putString(BLAppUtils.getApp(), TEMP_UNIT + BLAccountCacheHelper.userInfo().getUserId(), tempUnit);
    }

    public boolean tempUnitIsC() {
        // Any stored value other than "C", including "F", returns false.
        return TEMP_UNIT_C.equals(getTempUnit());
    }
}
