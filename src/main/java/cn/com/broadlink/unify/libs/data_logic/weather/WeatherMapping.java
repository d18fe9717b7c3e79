/*
 * Fixed lookup table from decimal strings to two-digit strings, filled once when the class loads.
 * Each whole value and its half value map to the same result, so "16.0" and "16.5" both give "61".
 */
package cn.com.broadlink.unify.libs.data_logic.weather;

import java.util.HashMap;
import java.util.Map;

public class WeatherMapping {

    /**
     * Keys must match exactly: "16" or "15.5" are absent, and get returns null for them. The map
     * is a public HashMap, so a put anywhere changes lookups everywhere.
     */
    public static final Map<String, String> MAP = new HashMap<>();

    static {
        MAP.put("16.0", "61");
        MAP.put("17.0", "62");
        MAP.put("18.0", "64");
        MAP.put("19.0", "66");
        MAP.put("20.0", "68");
        MAP.put("21.0", "69");
        MAP.put("22.0", "71");
        MAP.put("23.0", "73");
        MAP.put("24.0", "75");
        MAP.put("25.0", "77");
        MAP.put("26.0", "78");
        MAP.put("27.0", "80");
        MAP.put("28.0", "82");
        MAP.put("29.0", "84");
        MAP.put("30.0", "86");
        MAP.put("31.0", "87");

        MAP.put("16.5", "61");
        MAP.put("17.5", "62");
        MAP.put("18.5", "64");
        MAP.put("19.5", "66");
        MAP.put("20.5", "68");
        MAP.put("21.5", "69");
        MAP.put("22.5", "71");
        MAP.put("23.5", "73");
        MAP.put("24.5", "75");
        MAP.put("25.5", "77");
        MAP.put("26.5", "78");
        MAP.put("27.5", "80");
        MAP.put("28.5", "82");
        MAP.put("29.5", "84");
        MAP.put("30.5", "86");
        MAP.put("31.5", "87");
    }

}
