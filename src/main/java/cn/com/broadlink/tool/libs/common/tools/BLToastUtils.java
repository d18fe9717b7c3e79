/*
 * Shows a short toast from any thread. Off the main thread it posts the toast to the main looper.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast on the main thread; an empty text shows nothing.
 */
public class BLToastUtils {

    public static void show(int resId) {
        show(BLAppUtils.getApp().getString(resId));
    }

    public static void show(final String text) {
        // Both null and empty text return here, so no blank toast appears.
        if (text == null || text.length() == 0) {
            return;
        }
        // A Toast needs a thread with a Looper, so other threads hand the work to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BLAppUtils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BLAppUtils.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
