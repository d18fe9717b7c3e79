/*
 * Holds string constants for the device module. Each INTENT_ constant's value spells out its own
 * field name, while the two TYPE_ constants carry lower-case labels.
 */
package cn.com.broadlink.unify.app.device.common;

public class ConstantsDevice {
    public static final String INTENT_ICON_PATH = "INTENT_ICON_PATH";
    public static final String INTENT_GROUP = "INTENT_GROUP";
    public static final String INTENT_ID = "INTENT_ID";
    public static final String INTENT_APPLIANCE = "INTENT_APPLIANCE";
    public static final String INTENT_DEVICE = "INTENT_DEVICE";
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String INTENT_VALUE = "INTENT_VALUE";
    /**
     * Unlike the INTENT_ keys, these values are lower case. Compare against the constants rather
     * than retyped text, since any difference in case will not match.
     */
    public static final String TYPE_HEX = "type_hex";
    public static final String TYPE_INT = "type_int";

}
