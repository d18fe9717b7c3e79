package cn.com.broadlink.uiwidget.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose top part scrolls away, up to the max scroll, before its last child (a
 * list or pager) takes the drag. Pulling down brings the top back once the content, as the
 * delegate reports, is at its own top. A drag that starts on the draggable view always moves the
 * layout.
 */
public class ScrollableLayout extends LinearLayout {

    private int mMaxScrollY;
    private View mDraggableView;
    private CanScrollVerticallyDelegate mCanScrollVerticallyDelegate;
    private int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDownOnDraggable;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaxScrollY(int maxScrollY) {
        mMaxScrollY = maxScrollY;
        scrollTo(0, getScrollY());
        requestLayout();
    }

    public void setDraggableView(View view) {
        mDraggableView = view;
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mCanScrollVerticallyDelegate = delegate;
    }

    /**
     * Keeps the scroll within 0 and the max scroll.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, mMaxScrollY)));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < mMaxScrollY;
    }

    /**
     * The children get the max scroll on top of the layout's height, so the last child fills the
     * screen once the top has scrolled away.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxScrollY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDownOnDraggable = false;
                if (mDraggableView != null) {
                    Rect rect = new Rect();
                    mDraggableView.getHitRect(rect);
                    mDownOnDraggable = rect.contains((int) ev.getX(), (int) ev.getY() + getScrollY());
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) < mTouchSlop) {
                    return false;
                }
                mLastY = ev.getY();
                if (dy < 0) {
                    return getScrollY() < mMaxScrollY;
                }
                return getScrollY() > 0 && (mDownOnDraggable || mCanScrollVerticallyDelegate == null
                        || !mCanScrollVerticallyDelegate.canScrollVertically(-1));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (mLastY - ev.getY());
                scrollBy(0, delta);
                mLastY -= delta;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
