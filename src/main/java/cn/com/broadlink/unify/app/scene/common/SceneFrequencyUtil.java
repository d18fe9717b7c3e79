package cn.com.broadlink.unify.app.scene.common;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

/**
 * Counts how often a user runs each scene of a family, kept in the app preferences, so the home
 * page can show the most used scenes first.
 */
public class SceneFrequencyUtil {

    private static String key(String sceneId, String familyId, String userId) {
        return "SCENE_FREQUENCY_" + userId + "_" + familyId + "_" + sceneId;
    }

    public static void addFrequency(Context context, String sceneId, String familyId, String userId) {
        int frequency = getFrequency(context, sceneId, familyId, userId);
        BLPreferencesUtils.putString(context, key(sceneId, familyId, userId), String.valueOf(frequency + 1));
    }

    /**
     * 0 for a scene never run.
     */
    public static int getFrequency(Context context, String sceneId, String familyId, String userId) {
        String value = BLPreferencesUtils.getString(context, key(sceneId, familyId, userId), "0");
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
