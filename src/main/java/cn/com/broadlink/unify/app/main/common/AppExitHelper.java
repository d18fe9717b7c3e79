/*
 * Implements a press-twice-to-exit rule: the first call shows a hint and opens a one-second
 * window, and a second call inside that window finishes the application.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.Timer;
import java.util.TimerTask;

public class AppExitHelper {

    private static Timer   mExitTimer;
    private static boolean mCanExit;

    public static void exit() {
        if (mCanExit) {
            ((UnifyApplication) BLAppUtils.getApp()).finish();
        } else {
            mCanExit = true;
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_click_again_to_exit));
            mExitTimer = new Timer();
            // Runs on the timer's own thread after 1000 ms, closing the window and stopping the
            // timer so it does not linger.
            mExitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mExitTimer.cancel();
                    mCanExit = false;
                }
            }, 1000);
        }
    }
}
