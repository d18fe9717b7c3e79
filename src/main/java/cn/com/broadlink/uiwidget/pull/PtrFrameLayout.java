/*
 * Lays out the header and the other children, all shifted down by the current offset, with the
 * header just above the content. onInterceptTouchEvent takes over a downward drag only when the
 * PtrHandler agrees. onTouchEvent then moves the offset with the finger, and on release either
 * starts a refresh or springs back to 0. Every offset change goes through moveTo, which notifies
 * onPositionChange and requests a layout. The refreshing flag blocks new pulls until
 * refreshComplete() clears it.
 */
package cn.com.broadlink.uiwidget.pull;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh frame: its content child moves down with a pull, showing the header above it.
 * Released past the header's height, the frame stays open and calls the handler's onRefreshBegin;
 * refreshComplete() closes it again.
 */
public class PtrFrameLayout extends ViewGroup {

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    private ViewPager mViewPager;
    private boolean mRefreshing;
    private int mOffset;
    private int mTouchSlop;
    private float mDownX, mDownY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * With a pager inside, a mostly sideways drag is left to the pager.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * How far, in pixels, the content is pulled down now; 0 when closed.
     */
    public int getCurryPostion() {
        return mOffset;
    }

    public void autoRefresh() {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        // The flag is cleared before moving, so the header is told it is no longer refreshing as
        // the frame closes.
        mRefreshing = false;
        moveTo(0);
    }

    /**
     * Called as the pull, the refresh and the reset change; subclasses update their header here.
     */
    protected void onPositionChange(int offset, int headerHeight, boolean refreshing) {
    }

    private void startRefresh() {
        mRefreshing = true;
        // The flag is set before moving, so the header is told it is refreshing, and the content
        // holds at exactly the header's height.
        moveTo(headerHeight());
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        // requestLayout makes onLayout place the children at the new offset; the content jumps
        // there with no animation.
        onPositionChange(mOffset, headerHeight(), mRefreshing);
        requestLayout();
    }

    private int headerHeight() {
        if (mHeaderView == null) {
            return 0;
        }
        // A header not yet measured is measured unbounded here, so autoRefresh before the first
        // layout still opens to a real height.
        if (mHeaderView.getMeasuredHeight() == 0) {
            mHeaderView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        }
        return mHeaderView.getMeasuredHeight();
    }

    private View content() {
        // Caches the first child that is not the header and never looks again. Children inflated
        // from XML are added only after the constructor runs, so the lookup waits until first use.
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // The header may be at most the frame's height and takes what it needs; the other
                // children fill the frame exactly.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With a 120 px header and offset 50, the header spans -70 to 50 and the content
            // starts at 50. At offset 0 the header lies wholly above the frame.
            int top = child == mHeaderView ? mOffset - child.getMeasuredHeight() : mOffset;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A dy below the touch slop covers both short moves and upward ones, so only a
                // downward drag of at least the slop can be taken over.
                if (mRefreshing || mPtrHandler == null || dy < mTouchSlop) {
                    return false;
                }
                if (mViewPager != null && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                return mPtrHandler.checkCanDoRefresh(this, content(), mHeaderView);
            default:
                return false;
        }
    }

    /**
     * The content follows half the finger's travel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mRefreshing && mPtrHandler != null
                        && (mOffset > 0 || mPtrHandler.checkCanDoRefresh(this, content(), mHeaderView))) {
                    moveTo(Math.max(0, (int) ((ev.getY() - mDownY) / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mRefreshing) {
                    // The headerHeight() > 0 test stops a zero-height header from starting a
                    // refresh on every release, since 0 >= 0. With a 120 px header, a release at
                    // 150 refreshes and holds at 120; a release at 100 springs back to 0.
                    if (mOffset >= headerHeight() && headerHeight() > 0) {
                        startRefresh();
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
