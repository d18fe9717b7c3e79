/*
 * Passes an item click on to doOnClick unless this same listener accepted another click less than
 * MIN_CLICK_DELAY_TIME ago.
 */
package cn.com.broadlink.tool.libs.common.ui.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores a second click on the same listener within
 * MIN_CLICK_DELAY_TIME.
 */
public abstract class OnSingleItemClickListener implements AdapterView.OnItemClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * Starts at 0, so the first click always passes.
     */
    private long mLastClickTime = 0;

    public abstract void doOnClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // A click at 1000 ms sets the time; one at 1300 is dropped and keeps 1000, so a click at
        // 1500 runs.
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            doOnClick(parent, view, position, id);
        }
    }
}
