/*
 * Turns a device's raw status value into display text, picking the format from the function name.
 * Temperature is divided by ten and shown in the user's chosen unit, and humidity gets a percent
 * sign. The door sensor and power functions map 1 to a localized open or on string, and any other
 * value to closed or off. A single lazily created instance serves all callers and keeps no state
 * of its own.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.APPUserSetting;
import cn.com.broadlink.unify.app.main.common.EndpointPwrStatusQueryHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/**
 * Text shown in a device row for the value of its status function (see
 * EndpointPwrStatusQueryHelper.supportFunc). Temperatures come in tenths of a degree Celsius.
 */
public class EndpointStatusTextHelper {

    private static final String FUNC_PWR         = "pwr";
    private static final String FUNC_HUM_SENSOR  = "envhumid";
    private static final String FUNC_DOOR_SENSOR = "doorsensor_status";

    /**
     * Volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    private static volatile EndpointStatusTextHelper mInstance;

    private EndpointStatusTextHelper() {
    }

    public static EndpointStatusTextHelper getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (mInstance == null) {
            synchronized (EndpointStatusTextHelper.class) {
                if (mInstance == null) {
                    mInstance = new EndpointStatusTextHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null for an unknown function or no value, e.g. envtemp 265 gives "26.5℃" (or "79.7℉").
     */
    public String statusText(String pid, String func, Integer value) {
        if (func == null || value == null) {
            return null;
        }
        if (EndpointPwrStatusQueryHelper.FUNC_TEMP_SENSOR.equals(func)) {
            // Dividing by 10.0 keeps the tenth: 265 becomes 26.5, where integer division would
            // give 26.
            double temp = value / 10.0;
            if (APPUserSetting.info().tempUnitIsC()) {
                // String.valueOf always keeps one decimal, so 260 shows as "26.0℃".
                return String.valueOf(temp) + "\u2103";
            }
            // The result is rounded to one decimal. For 265: 26.5 × 9 / 5 + 32 = 79.7, times 10 is
            // 797 after rounding, and 797 / 10.0 gives "79.7℉".
            return String.valueOf(Math.round((temp * 9 / 5 + 32) * 10) / 10.0) + "\u2109";
        } else if (FUNC_HUM_SENSOR.equals(func)) {
            return value + "%";
        } else if (FUNC_DOOR_SENSOR.equals(func)) {
            // Only 1 counts as open; 0 and every other value show closed.
            return BLMultiResourceFactory.text(value == 1 ? R.string.common_main_door_open : R.string.common_main_door_closed);
        } else if (FUNC_PWR.equals(func)) {
            // Only 1 counts as on; 0 and every other value show off.
            return BLMultiResourceFactory.text(value == 1 ? R.string.common_main_on : R.string.common_main_off);
        }
        return null;
    }
}
