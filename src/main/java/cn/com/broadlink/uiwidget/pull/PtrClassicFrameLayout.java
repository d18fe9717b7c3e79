/*
 * Installs a PtrClassicDefaultHeader as the frame's header and forwards every position change to
 * it.
 */
package cn.com.broadlink.uiwidget.pull;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A PtrFrameLayout with the classic header (arrow, text, spinner).
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicDefaultHeader mHeader;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new PtrClassicDefaultHeader(context);
        setHeaderView(mHeader);
        // Offset 0 with a height of 1 shows the pull-down text and the unrotated arrow before any
        // layout. A height of 0 would meet 0 >= 0 and show the release state.
        mHeader.onPositionChange(0, 1, false);
    }

    public PtrClassicDefaultHeader getHeader() {
        return mHeader;
    }

    @Override
    protected void onPositionChange(int offset, int headerHeight, boolean refreshing) {
        mHeader.onPositionChange(offset, headerHeight, refreshing);
    }
}
