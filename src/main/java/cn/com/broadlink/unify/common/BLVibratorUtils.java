package cn.com.broadlink.unify.common;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动反馈.
 */
public class BLVibratorUtils {

    private static final long VIBRATE_TIME = 50;

    /**
     * A short vibration, e.g. when a long press picks up an item.
     */
    public static void vibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_TIME);
        }
    }
}
