/*
 * On API 19 and above it turns on the translucent status bar flag and places a full-width tint
 * view at the top of the decor view. The view is as tall as the status bar, hidden until enabled,
 * and can be given a colour. Below API 19 no view is made and the setters do nothing.
 */
package cn.com.broadlink.tool.libs.common.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Makes the status bar translucent (API 19+) and paints a tint view of the status bar's height
 * behind it, so content can reach under the status bar.
 */
public class SystemBarTintManager {

    private final boolean mStatusBarAvailable;

    private final int mStatusBarHeight;

    /**
     * Stays null below API 19, and that is why both setters check it.
     */
    private View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window window = activity.getWindow();
        mStatusBarAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (mStatusBarAvailable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Read before the view is built because it sets the view's height.
        mStatusBarHeight = statusBarHeight(activity);
        if (mStatusBarAvailable) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            mStatusBarTintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStatusBarHeight);
            params.gravity = Gravity.TOP;
            mStatusBarTintView.setLayoutParams(params);
            // Hidden until setStatusBarTintEnabled(true), so only callers that enable it see it.
            mStatusBarTintView.setVisibility(View.GONE);
            // Added last to the decor view, so it draws over the top of the window content.
            decorView.addView(mStatusBarTintView);
        }
    }

    /**
     * The system status bar height in px, 0 when the platform does not name one.
     */
    public static int statusBarHeight(Activity activity) {
        // getIdentifier returns 0 when the platform has no such dimension, and then the height is
        // 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    public boolean isStatusBarAvailable() {
        return mStatusBarAvailable;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (mStatusBarTintView != null) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (mStatusBarTintView != null) {
            mStatusBarTintView.setBackgroundColor(color);
        }
    }
}
