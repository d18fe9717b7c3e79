package cn.com.broadlink.uiwidget.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's tab strip: the design library's TabLayout, bound to a ViewPager by the callers.
 */
public class BLTabLayout extends TabLayout {

    public BLTabLayout(Context context) {
        super(context);
    }

    public BLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
