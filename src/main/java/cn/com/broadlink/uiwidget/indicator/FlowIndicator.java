/*
 * Draws evenly spaced dots sized from the screen density; setCount and setSeletion store their
 * value and redraw. onMeasure asks for just enough room for the dots plus padding, and onDraw
 * centres the row across the view's full width.
 */
package cn.com.broadlink.uiwidget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view; the selected page's dot is drawn solid and
 * the others faint.
 */
public class FlowIndicator extends View {

    private int mCount;
    private int mSelection;
    private float mRadius;
    private float mSpace;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowIndicator(Context context) {
        this(context, null);
    }

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The radius is 3 dp and the gap 8 dp, so at density 2 they are 6 px and 16 px.
        mRadius = 3 * density;
        mSpace = 8 * density;
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setSeletion(int index) {
        mSelection = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus count minus one gaps: 3 dots at density 2 need 36 + 32 =
        // 68 px, and 0 dots need only the padding.
        int width = (int) (mCount * 2 * mRadius + Math.max(mCount - 1, 0) * mSpace) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = mCount * 2 * mRadius + Math.max(mCount - 1, 0) * mSpace;
        // x starts at the first dot's centre: in a 100 px wide view the 68 px row begins at 16, so
        // the centres fall at 22, 50 and 78.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            // A selection outside 0 to count minus 1 leaves every dot faint.
            mPaint.setColor(i == mSelection ? 0xFF3F8CFF : 0xFFCCCCCC);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpace;
        }
    }
}
