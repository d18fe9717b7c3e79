package cn.com.broadlink.tool.libs.common.data_manager;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

/**
 * The family the app currently shows, kept in preferences so that a later start finds it. The
 * family-switch logic writes it through cacheFamily().
 */
public class BLFamilyCacheHelper {

    private static final String PREFERENCE_NAME  = "bl_family_cache";
    private static final String KEY_FAMILY_ID    = "familyid";
    private static final String KEY_COUNTRY_CODE = "countrycode";

    private static SharedPreferences preferences() {
        return BLAppUtils.getApp().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null familyId clears the current family.
     */
    public static void cacheFamily(String familyId, String countryCode) {
        preferences().edit().putString(KEY_FAMILY_ID, familyId).putString(KEY_COUNTRY_CODE, countryCode).commit();
    }

    /**
     * The current family's id, or null when none is chosen.
     */
    public static String curtFamilyID() {
        return preferences().getString(KEY_FAMILY_ID, null);
    }

    /**
     * The current family, or null when none is chosen.
     */
    public static FamilyInfo curtFamilyInfo() {
        if (curtFamilyID() == null) {
            return null;
        }
        return new FamilyInfo(preferences().getString(KEY_COUNTRY_CODE, null));
    }

    public static class FamilyInfo {

        private final String countryCode;

        public FamilyInfo(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }
}
