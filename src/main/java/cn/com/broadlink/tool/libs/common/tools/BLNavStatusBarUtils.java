/*
 * Sets the status bar background colour and the tone of its icons, each only on the API level that
 * supports it. Older systems are left unchanged without an error.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tone of an activity.
 */
public class BLNavStatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorResId) {
        setStatusBarIntColor(activity, activity.getResources().getColor(colorResId));
    }

    public static void setStatusBarIntColor(Activity activity, int color) {
        // Window.setStatusBarColor exists from API 21; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The colour only shows when translucency is off and the window draws the system bar
            // backgrounds itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * light: dark icons for a light status bar background; otherwise light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag exists from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // OR sets only the light-bar bit and AND with its complement clears only that bit, so
            // every other system UI flag already on the decor view is kept.
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }
}
