/*
 * Draws a circular dial of short arc ticks around the view, with the progress shown as a
 * whole-number percentage in the middle. The constructor reads sizes, colors and progress values
 * from XML attributes, falling back to dp defaults, and initView builds three paints from them.
 * onDraw works out every tick angle again from the current view size on each draw. Setters change
 * either a paint or a stored number, then call invalidate so the next onDraw uses it.
 */
package cn.com.broadlink.uiwidget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.com.broadlink.uiwidget.R;

public class BLDialProgressView extends View {

    //当前的百分比文字颜色
    private int             mProgressTextColor;
    //当前的百分比文字的大小
    private float           mProgressTextSize;
    /**
     * Centered paint for the percentage text; onDraw takes its color and size from this paint, and
     * the text setters write straight into it.
     */
    private Paint           mTextPaint;
    //刻度的高度
    private float           mScaleHeight;
    //选中的刻度 刻度的颜色
    private int             mScaleSelectColor;
    /**
     * Stroke paint for ticks whose start angle lies before the progress fraction.
     */
    private Paint           mScaleSelectPaint;
    //未选中的刻度颜色 刻度的颜色
    private int             mScaleColor;
    /**
     * Stroke paint for the remaining ticks.
     */
    private Paint           mScalePaint;
    //刻度的宽度
    private float           mScaleWidth;
    //刻度之间的间隔宽度
    private float           mIntervalWidth;
    //最大的值
    private int             mMaxProgress;
    //进度
    private int             mProgress;


    public BLDialProgressView(Context context) {
        this(context, null);
    }

    /**
     * Scales dp by the display density and truncates toward zero; e.g. 2dp at density 1.75 is 3.5
     * and becomes 3.
     */
    private int getDpValue(final int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public BLDialProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes that are absent fall back to 16dp text size and tick thickness, 2dp tick width
     * and gap, progress 50 of 100, and color 0 (fully transparent) for all three colors. The
     * paints are built from these fields only after the TypedArray is recycled.
     */
    public BLDialProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BLDialProgressView);
        mProgressTextSize = a.getDimensionPixelSize(R.styleable.BLDialProgressView_progressTextSize, getDpValue(16));
        mProgressTextColor = a.getColor(R.styleable.BLDialProgressView_progressTextColor, 0);
        mScaleHeight = a.getDimensionPixelSize(R.styleable.BLDialProgressView_scaleHeight, getDpValue(16));
        mScaleSelectColor = a.getColor(R.styleable.BLDialProgressView_scaleSelectColor, 0);
        mScaleColor = a.getColor(R.styleable.BLDialProgressView_scaleColor, 0);
        mScaleWidth = a.getDimensionPixelSize(R.styleable.BLDialProgressView_scaleWidth, getDpValue(2));
        mIntervalWidth = a.getDimensionPixelSize(R.styleable.BLDialProgressView_intervalWidth, getDpValue(2));
        mProgress = a.getInt(R.styleable.BLDialProgressView_progress, 50);
        mMaxProgress = a.getInt(R.styleable.BLDialProgressView_maxProgress, 100);

        a.recycle();

        initView();
    }

    //初始化画笔
    private void initView() {
        mTextPaint = new Paint();
        mTextPaint.setColor(mProgressTextColor);
        mTextPaint.setTextSize(mProgressTextSize);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);


        mScaleSelectPaint = new Paint();
        mScaleSelectPaint.setStyle(Paint.Style.STROKE);
        mScaleSelectPaint.setAntiAlias(true);
        mScaleSelectPaint.setColor(mScaleSelectColor);
        mScaleSelectPaint.setStrokeWidth(mScaleHeight);

        mScalePaint = new Paint();
        mScalePaint.setStyle(Paint.Style.STROKE);
        mScalePaint.setAntiAlias(true);
        mScalePaint.setColor(mScaleColor);
        mScalePaint.setStrokeWidth(mScaleHeight);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float top = fm.top;
        float bottom = fm.bottom;
        // Centers the text vertically: top is negative and bottom positive, so subtracting their
        // mean moves the baseline below the middle; e.g. height 200, top -40 and bottom 10 give
        // 100 + 20 - 5 = 115.
        int baseline = (int) (getHeight() / 2 - top/2 - bottom/2);
        int center = getWidth() / 2;
        // Integer math truncates: progress 1 of 3 gives 100 / 3 = 33, shown as 33%.
        canvas.drawText(mProgress * 100 / mMaxProgress + "%", center, baseline, mTextPaint);


        // The smaller side sets the radius, and the dial square is centered in the view; e.g.
        // 300x200 gives radius 100 and a left edge of 50.
        int radius = getWidth() > getHeight() ? getHeight()/2 : getWidth()/2;
        float l = getWidth() / 2 - radius;
        float t = getHeight() / 2 - radius;
        // Inset by half the stroke width on every side, because a stroke is centered on its path.
        RectF oval = new RectF(l + mScaleHeight / 2, t + mScaleHeight / 2, l + radius * 2 - mScaleHeight / 2, t + radius * 2 - mScaleHeight / 2);
        // 每个刻度加间隔所占的角度
        double percent = 360  / (Math.PI * radius * 2 / (mScaleWidth + mIntervalWidth));
        // percent is the angle one tick plus one gap takes on the circle, split here by their
        // widths; e.g. radius 100 with a 2px tick and a 2px gap gives 628.3 / 4 ≈ 157 slots, about
        // 2.29 degrees each, split 1.15 tick and 1.15 gap.
        float scaleAngle = (float) (percent * (mScaleWidth / (mScaleWidth + mIntervalWidth)));
        float intervalAngle = (float) (percent * (mIntervalWidth / (mScaleWidth + mIntervalWidth)));
        // Ticks start at the top (-90, since 0 degrees points right) and go clockwise. The slot
        // count is rarely whole, so the last tick can run past 360 and overlap the first.
        for (float angle = 0; angle < 360;) {
            // Float division here, unlike the text: at 50 of 100, ticks starting before 180
            // degrees use the selected paint.
            if ((angle / 360) < (float) mProgress / (float) mMaxProgress) {
                canvas.drawArc(oval, angle - 90, scaleAngle, false, mScaleSelectPaint);
            } else {
                canvas.drawArc(oval, angle - 90, scaleAngle, false, mScalePaint);
            }
            angle += scaleAngle + intervalAngle;
        }
    }

    /**
     * 设置进度显示文字的颜色
     * @param progressTextColor
     */
    public void setProgressTextColor(int progressTextColor){
        mTextPaint.setColor(progressTextColor);
        invalidate();
    }

    /**
     * 设置进度文字的大小
     * @param progressTextSize
     */
    public void setProgressTextSize(float progressTextSize){
        mTextPaint.setTextSize(progressTextSize);
        invalidate();
    }

    /**
     * 设置选中的刻度颜色
     * @param scaleSelectColor
     */
    public void setScaleSelectColor(int scaleSelectColor) {
        mScaleSelectPaint.setColor(scaleSelectColor);
        invalidate();
    }

    /**
     * 设置未选中的刻度颜色
     * @param scaleColor
     */
    public void setScaleColor(int scaleColor) {
        mScalePaint.setColor(scaleColor);
        invalidate();
    }

    /**
     * 设置宽度
     *
     * @param scaleWidth
     */
    public void setScaleWidth(float scaleWidth) {
        // Only changes the angle math in onDraw.
        mScaleWidth = scaleWidth;
        invalidate();
    }

    /**
     * 设置高度
     *
     * @param scaleHeight
     */
    public void setScaleHeight(float scaleHeight) {
        // Both tick paints take the new stroke width, and onDraw reads the field for the oval
        // inset.
        mScaleHeight = scaleHeight;
        mScaleSelectPaint.setStrokeWidth(mScaleHeight);
        mScalePaint.setStrokeWidth(mScaleHeight);
        invalidate();
    }

    /**
     * 设置间隔
     *
     * @param width
     */
    public void setIntervalWidth(float width) {
        mIntervalWidth = width;
        invalidate();
    }

    /**
     * 设置最大的进度
     *
     * @param maxProgress
     */
    public void setMaxProgress(int maxProgress) {
        // Must be nonzero, because onDraw divides by it.
        mMaxProgress = maxProgress;
        invalidate();
    }

    /**
     * 设置当前的进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

}
