/*
 * Shared string constants: two list ids, service codes, and the keys used to pass values between
 * screens in intents.
 */
package cn.com.broadlink.unify.app.main.common;

public class ConstantsMain {


    public final static  String   ID_ALL_DEVICE   = "ID_ALL_DEVICE";
    public final static  String   ID_SHARE_DEVICE = "ID_SHARE_DEVICE";

    /**
     * Codes are held as strings, so callers compare them as text.
     */
    public static final String[] LAMPSRVS        = {"102","272", "314"};
    public static final String   INTENT_URL          = "url";

    public static final String INTENT_TAG            = "INTENT_TAG";
    public static final String INTENT_GROUP          = "INTENT_GROUP";
    public static final String INTENT_ID             = "INTENT_ID";
    public static final String INTENT_ARRAY          = "INTENT_ARRAY";
    public static final String INTENT_TEMP          = "INTENT_TEMP";
    /**
     * The key text differs from the constant name, so both sides must use this constant rather
     * than writing the key by hand.
     */
    public static final String INTENT_VALUE          = "ITENT_VALUE";
    public static final String INTENT_HUM          = "INTENT_HUM";
    public static final String INTENT_WEATHER_NAME           = "INTENT_WEATHER_NAME";
    public static final String INTENT_WEATHER_ICON           = "INTENT_WEATHER_ICON";
    public static final String INTENT_DEVICE             = "INTENT_DEVICE";
    public static final String INTENT_ROOM_INDEX             = "INTENT_ROOM_INDEX";
    public static final String   INTENT_VERSION = "INTENT_VERSION";
}
