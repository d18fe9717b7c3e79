/*
 * Lays a dimmed layer over a chosen view, leaves a clear rectangle around it, and puts an arrow, a
 * tip and a button beneath that rectangle. The setters only store references and sizes. show()
 * reads them, turns the target's window position into the content view's coordinates, fixes mRect,
 * anchors the three children to it, and attaches this view full-size. onDraw then paints around
 * mRect. show() dereferences the content, target, arrow, tip and button views, so each of those
 * setters must run before it; the offset and size setters may be skipped, leaving zeros.
 */
package cn.com.broadlink.unify.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A guide laid over the page: it dims the page except a rectangle around the target view, and
 * puts the arrow, the tip and the OK button under that rectangle. show() adds it to the content
 * view, hide() removes it.
 */
public class BLOneKeyControlGuideView extends RelativeLayout {

    private FrameLayout mContentView;
    private View mTargetView;
    private ImageView mImgArrowView;
    private TextView mGuidTipView;
    private TextView mBtnOk;
    private int mOffsetX, mOffsetY;
    private int mRectWidth, mRectHeight;
    /**
     * The clear area in this view's own coordinates; show() sets it and onDraw reads it.
     */
    private Rect mRect = new Rect();
    private Paint mPaint = new Paint();

    public BLOneKeyControlGuideView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; without this call the dim bands would never be
        // painted.
        setWillNotDraw(false);
        // The single paint that fills all four dim bands.
        mPaint.setColor(0xB3000000);
    }

    public void setContentView(FrameLayout contentView) {
        mContentView = contentView;
    }

    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    public void setImgArrowView(ImageView imgArrowView) {
        mImgArrowView = imgArrowView;
    }

    public void setGuidTipView(TextView guidTipView) {
        mGuidTipView = guidTipView;
    }

    public void setBtnOk(TextView btnOk) {
        mBtnOk = btnOk;
    }

    /**
     * Moves the rectangle from the target's top left corner, in pixels.
     */
    public void setOffSet(int offsetX, int offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
    }

    /**
     * The size of the clear rectangle in pixels; 0 takes the target's own size.
     */
    public void setRectWidthAndHeight(int width, int height) {
        mRectWidth = width;
        mRectHeight = height;
    }

    public void show() {
        int[] target = new int[2];
        int[] content = new int[2];
        mTargetView.getLocationInWindow(target);
        mContentView.getLocationInWindow(content);
        // Subtracting the content view's window position gives coordinates relative to the content
        // view, which this view fills. Example: target at (100,400), content at (0,80) and offset
        // (-10,-10) give left 90 and top 310.
        int left = target[0] - content[0] + mOffsetX;
        int top = target[1] - content[1] + mOffsetY;
        // A width or height of 0 or less falls back to the target's measured size, so a 200-wide
        // target yields right = 90 + 200 = 290.
        int width = mRectWidth > 0 ? mRectWidth : mTargetView.getWidth();
        int height = mRectHeight > 0 ? mRectHeight : mTargetView.getHeight();
        mRect.set(left, top, left + width, top + height);

        // The RelativeLayout BELOW rules below refer to these ids, so both anchors need an id
        // before the rules are added.
        mImgArrowView.setId(View.generateViewId());
        mGuidTipView.setId(View.generateViewId());
        // Each child must already carry RelativeLayout.LayoutParams, or this cast fails.
        LayoutParams arrowParams = (LayoutParams) mImgArrowView.getLayoutParams();
        // The arrow's left edge sits at the rectangle's horizontal centre, and its top touches the
        // rectangle's bottom.
        arrowParams.leftMargin = mRect.centerX();
        arrowParams.topMargin = mRect.bottom;
        LayoutParams tipParams = (LayoutParams) mGuidTipView.getLayoutParams();
        tipParams.addRule(BELOW, mImgArrowView.getId());
        tipParams.addRule(CENTER_HORIZONTAL);
        LayoutParams btnParams = (LayoutParams) mBtnOk.getLayoutParams();
        btnParams.addRule(BELOW, mGuidTipView.getId());
        btnParams.addRule(CENTER_HORIZONTAL);
        // The gap above the button grows with the rectangle: a height of 120 gives a 30-pixel
        // margin.
        btnParams.topMargin = mRect.height() / 4;
        // Android refuses to add a view that already has a parent, so these views must come in
        // detached.
        addView(mImgArrowView, arrowParams);
        addView(mGuidTipView, tipParams);
        addView(mBtnOk, btnParams);

        // MATCH_PARENT makes this view cover the content view, which is what makes mRect's
        // coordinates line up with the page.
        mContentView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        // Only this view is detached; the arrow, tip and button stay its children.
        mContentView.removeView(this);
    }

    /**
     * Dims the four bands around the rectangle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The four bands do not overlap: top and bottom span the full width, and left and right
        // fill only between them. No pixel is painted twice, so the dim stays even.
        canvas.drawRect(0, 0, w, mRect.top, mPaint);
        canvas.drawRect(0, mRect.bottom, w, h, mPaint);
        canvas.drawRect(0, mRect.top, mRect.left, mRect.bottom, mPaint);
        canvas.drawRect(mRect.right, mRect.top, w, mRect.bottom, mPaint);
    }
}
