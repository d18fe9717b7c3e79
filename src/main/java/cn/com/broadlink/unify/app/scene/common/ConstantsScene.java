/*
 * Shared keys and values for the scene screens. It holds extra names for passing data between
 * activities, the tab key, an edit-or-new marker, an all-devices id, query strings appended to H5
 * page URLs and a request code.
 */
package cn.com.broadlink.unify.app.scene.common;

/**
 * 常量
 */
public class ConstantsScene {
    public static final String TAB_SCENE = "TAB_SCENE";
    public static final String INTENT_DATA = "INTENT_DATA";
    /**
     * The stored key string differs from the constant's name, so sender and receiver must both use
     * this constant rather than typing the key.
     */
    public static final String INTENT_SCENE_ITEM_LIST = "INTENE_SCENE_ITEM_LIST";
    public static final String INTENT_PROTOCOL_LIST = "INTENT_PROTOCOL_LIST";
    public static final String INTENT_PID_LIST = "INTENT_PID_LIST";
    public static final String INTENT_CALLBACK = "INTENT_CALLBACK";
    public static final String INTENT_DID_LIST = "INTENT_DID_LIST";
    public static final String INTENT_SCENE = "INTENT_SCENE";
    public static final String INTENT_CAT = "INTENT_CAT";
    public static final String INTENT_ID = "INTENT_ID";
    public static final String INTENT_TAG = "INTENT_TAG";
    public static final String INTENT_NAME = "INTENT_NAME";
    public static final String INTENT_SCENE_TIMER = "INTENT_SCENE_TIMER";
    public static final String INTENT_DEVICE = "INTENT_DEVICE";
    /**
     * Marks whether a screen works on an existing scene or a new one.
     */
    public enum FROM_WHERE {
        EDIT,
        NEW
    }

    public static final String ID_ALL_DEVICE = "ID_ALL_DEVICE";
    public static final String H5_PARAM_SCENE = "?type=scene";
    /**
     * Format string with one %s slot that String.format fills with the data value; for example, a
     * value x gives ?type=scene&data=x.
     */
    public static final String H5_PARAM_SCENE_WITH_CMD = "?type=scene&data=%s";
    public static final int    REQUEST_CODE_ACTION                            = 1002;
}
