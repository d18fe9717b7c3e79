/*
 * Forwards log lines to android.util.Log. The overloads without a tag log under TAG, and every
 * message is turned into a string first.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; messages without a tag go under TAG.
 */
public class BLLogUtils {

    private static final String TAG = "BLLogUtils";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The Throwable overload logs the stack trace after the message.
     */
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
