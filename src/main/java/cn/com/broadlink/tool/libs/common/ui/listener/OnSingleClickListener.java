package cn.com.broadlink.tool.libs.common.ui.listener;

import android.view.View;

/**
 * Click listener that ignores a second click on the same listener within MIN_CLICK_DELAY_TIME,
 * so a double tap does not run an action twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    private long mLastClickTime = 0;

    public abstract void doOnClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            doOnClick(v);
        }
    }
}
