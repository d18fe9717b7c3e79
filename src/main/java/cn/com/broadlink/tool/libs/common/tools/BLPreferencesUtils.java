/*
 * Stores strings and booleans by key in one private preferences file shared by every caller in the
 * app. Writes are saved before the put methods return.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's one shared preferences file.
 */
public class BLPreferencesUtils {

    /**
     * Changing this name starts a new empty file, and values stored under the old name are no
     * longer read.
     */
    private static final String PREFERENCE_NAME = "bl_app_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key has never been stored.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes to disk on the calling thread and returns whether the write succeeded.
        return preferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key never stored reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return preferences(context).edit().putBoolean(key, value).commit();
    }
}
