/*
 * Hidden debug switch: a process-wide singleton counts quick successive taps. On the fifth tap,
 * with no more than one second between taps, it flips a debug flag, stores it in shared
 * preferences under KEY_APP_DEBUG and notifies the single subscribed callback. The flag is read
 * back from preferences when the instance is first created, so it survives restarts.
 */
package cn.com.broadlink.unify.common;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AppDebugHelper {

    public interface AppDebugModeCallBack {
        void onDebugModeChanged(boolean debugMode);
    }

    /**
     * volatile so the double-checked locking in getInstance hands out a fully built instance.
     */
    private static volatile AppDebugHelper mInstance;

    /**
     * Milliseconds of idle time after which the tap count falls back to zero.
     */
    private static final int               mDelay      = 1000;

    private boolean                        mDebugEnable;

    private static final String            KEY_APP_DEBUG = "KEY_APP_DEBUG";

    private Timer                          mDelayTimer;

    private AppDebugModeCallBack           mAppDebugModeCallBack;

    private int                            mClickCount;

    private AppDebugHelper() {
        mClickCount = 0;
        mDebugEnable = false;
        mDebugEnable = BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), KEY_APP_DEBUG, false);
    }

    /**
     * Restarts the idle countdown on every tap: the previous Timer is cancelled and a new one
     * scheduled, so the count resets only after a full second with no tap.
     */
    private void delayTimer() {
        if (mDelayTimer != null) {
            mDelayTimer.cancel();
            mDelayTimer = null;
        }
        mDelayTimer = new Timer();
        mDelayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mClickCount = 0;
            }
        }, mDelay);
    }

    public static AppDebugHelper getInstance() {
        if (mInstance == null) {
            synchronized (AppDebugHelper.class) {
                if (mInstance == null) {
                    mInstance = new AppDebugHelper();
                }
            }
        }
        return mInstance;
    }

    public boolean isDebugEnable() {
        return mDebugEnable;
    }

    /**
     * Replaces any earlier subscriber, since only one is held, and immediately reports the current
     * flag so the subscriber starts in step with the stored state; passing null clears it.
     */
    public void subcribeAppDebugModeCallBack(AppDebugModeCallBack appDebugModeCallBack) {
        this.mAppDebugModeCallBack = appDebugModeCallBack;
        if (mAppDebugModeCallBack != null) {
            mAppDebugModeCallBack.onDebugModeChanged(mDebugEnable);
        }
    }

    public void triggerDebugMode() {
        mClickCount++;
        delayTimer();
        BLLogUtils.d("triggerDebugMode clickCount:" + mClickCount);
        // Taps one to four only raise the counter. For example, five taps at 0.5s intervals reach
        // past here with a count of 5, while a 1.2s pause between taps resets the count to 0
        // first.
        if (mClickCount < 5) {
            return;
        }
        mClickCount = 0;
        mDebugEnable = !mDebugEnable;
        BLLogUtils.d("triggerDebugMode debugEnable:" + mDebugEnable);
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), KEY_APP_DEBUG, mDebugEnable);
        if (mAppDebugModeCallBack != null) {
            mAppDebugModeCallBack.onDebugModeChanged(mDebugEnable);
        }

    }

}
