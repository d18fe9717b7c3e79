/*
 * Static wrapper that reports analytics through BLPicker. init registers the key and channel and
 * starts collection, and destory finishes it. App and H5 events are sent under fixed event ids and
 * tags, after the category, event and platform keys have been added to the caller's parameters.
 */
package cn.com.broadlink.unify.libs.data_picker;

import android.content.Context;

import cn.com.broadlink.sdkplugin.BLPicker;

import java.util.HashMap;
import java.util.Map;

public class BLDataPicker {

    private static final String PLATFORM_ANDROID = "android";
    private static final String TAG_DATA_UPLOAD  = "app data";
    private static final String ID_DATA_UPLOAD   = "10003";
    private static final String TAG_H5_UPLOAD    = "h5 data";
    private static final String ID_H5_UPLOAD     = "10004";
    private static final String KEY_CATEGORY_ID  = "categoryId";
    private static final String KEY_PLATFORM     = "platform";
    private static final String KEY_EVENT_ID     = "eventId";

    public static void init(Context context, String key, String channel) {
        BLPicker.init(context, key, channel);
        BLPicker.startPick();
    }

    /**
     * The caller's map is changed in place: the three keys are added, overwriting any existing
     * entries of the same name. A null map is replaced by an empty one.
     */
    public static void appEvent(int categoryId, int eventId, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(KEY_CATEGORY_ID, categoryId);
        params.put(KEY_EVENT_ID, eventId);
        params.put(KEY_PLATFORM, PLATFORM_ANDROID);
        BLPicker.onEvent(ID_DATA_UPLOAD, TAG_DATA_UPLOAD, params);
    }

    /**
     * Like appEvent, but only the platform key is added.
     */
    public static void h5Event(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(KEY_PLATFORM, PLATFORM_ANDROID);
        BLPicker.onEvent(ID_H5_UPLOAD, TAG_H5_UPLOAD, params);
    }

    public static void destory() {
        BLPicker.finish();
    }
}
