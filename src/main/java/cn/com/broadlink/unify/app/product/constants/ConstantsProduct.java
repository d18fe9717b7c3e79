/*
 * Holds string keys for intent extras passed between the product and device-adding screens, plus
 * product identifier strings. A value only arrives if the sender and the receiver use the same
 * constant. The identifiers are plain strings with no lookup logic attached.
 */
package cn.com.broadlink.unify.app.product.constants;

public class ConstantsProduct {
    /**
     * The extra key stored here is "mProductInfo", not the constant's own name. Any code that
     * reads this extra through a literal string must use that exact text.
     */
    public static final String INTENT_PRODUCT   = "mProductInfo";

    public static final String INTENT_CONFIG_TYPE   = "INTENT_CONFIG_TYPE";
    public static final String INTENT_WIFI_SSID   = "INTENT_WIFI_SSID";
    public static final String INTENT_TITLE   = "INTENT_TITLE";
    public static final String INTENT_WIFI   = "INTENT_WIFI";
    public static final String INTENT_ACTION   = "INTENT_ACTION";
    public static final String INTENT_DEVICE   = "INTENT_DEVICE";
    public static final String INTENT_FAMILY   = "INTENT_FAMILY";
    public static final String INTENT_ROOM   = "INTENT_ROOM";
    public static final String INTENT_TIME_OUT   = "INTENT_TIME_OUT";
    public static final String INTENT_APPLIANCE   = "INTENT_APPLIANCE";
    public static final String INTENT_ENDPOINT   = "INTENT_ENDPOINT";
    public static final String INTENT_VALUE   = "INTENT_VALUE";

    public static final String INTENT_TYPE   = "INTENT_TYPE";
    public static final String INTENT_ID   = "INTENT_ID";
    public static final String INTENT_NAME   = "INTENT_NAME";
    public static final String INTENT_GROUP   = "INTENT_GROUP";

    /**
     * The stored text is INTENT_CATEGORYID, which differs from this constant's name. Always look
     * the value up through the constant rather than retyping the name.
     */
    public static final String INTENT_CATEORYID   = "INTENT_CATEGORYID";

    public static final String INTENT_ARRAY   = "INTENT_ARRAY";

    /**
     * Product identifiers are kept as 32-character strings. Any match against them needs the exact
     * characters, including all the leading zeros.
     */
    public final static String PID_D2AC                         = "000000000000000000000000d2ac0000";
    public final static String PID_14AE                         = "00000000000000000000000014ae0000";
    public final static String PID_9069                         = "00000000000000000000000090690000";
    public final static String PID_9169                         = "00000000000000000000000091690000";
    public final static String PID_1D52                         = "0000000000000000000000001d520000";
    public final static String PID_1C52                         = "0000000000000000000000001c520000";

    /**
     * Each of these is one of the identifiers above followed by an underscore and a 0x tag. An
     * equality check against the plain identifier will therefore not match.
     */
    public final static String PID_D2AC_0X1200                         = "000000000000000000000000d2ac0000_0x1200";
    public final static String PID_D2AC_0X1000                         = "000000000000000000000000d2ac0000_0x1000";
    public final static String PID_D2AC_0X3000                         = "000000000000000000000000d2ac0000_0x3000";
    public final static String PID_14AE_0X1200                         = "00000000000000000000000014ae0000_0x1200";
}
