/*
 * Asks the subclass's getDivider for each item's Divider and turns its dp sizes into pixels with
 * the screen density. getItemOffsets reserves room on the right and bottom equal to the line
 * widths, and onDraw paints each line into that room beside every attached child. getDivider gets
 * adapter positions, which may be RecyclerView.NO_POSITION for a child being removed. It must
 * return a non-null Divider in every case, as both callers dereference it.
 */
package cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws, for every item, the right and bottom lines its Divider asks for, and leaves room for them
 * beside the item.
 */
public abstract class BLDividerItemDecoration extends RecyclerView.ItemDecoration {

    private float mDensity;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BLDividerItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public abstract Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Divider divider = getDivider(parent.getChildAdapterPosition(view));
        // Only right and bottom space is reserved; left and top are always 0.
        outRect.set(0, 0, px(divider.rightSideLine), px(divider.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = getDivider(parent.getChildAdapterPosition(child));
            Divider.SideLine right = divider.rightSideLine;
            if (px(right) > 0) {
                mPaint.setColor(right.color);
                // The right line fills the column reserved beside the child, inset from the
                // child's top and bottom by its start and end paddings.
                c.drawRect(child.getRight(), child.getTop() + right.startPaddingDp * mDensity,
                        child.getRight() + px(right), child.getBottom() - right.endPaddingDp * mDensity, mPaint);
            }
            Divider.SideLine bottom = divider.bottomSideLine;
            if (px(bottom) > 0) {
                mPaint.setColor(bottom.color);
                // The bottom line also runs under the right line's column, so the two meet at the
                // corner. Example: at density 2, a 1 dp right line and no end padding extend it 2
                // px past the child's right edge.
                c.drawRect(child.getLeft() + bottom.startPaddingDp * mDensity, child.getBottom(),
                        child.getRight() + px(right) - bottom.endPaddingDp * mDensity, child.getBottom() + px(bottom), mPaint);
            }
        }
    }

    /**
     * A missing or absent line is 0 px; a present one at least 1 px.
     */
    private int px(Divider.SideLine line) {
        if (line == null || !line.isHave) {
            return 0;
        }
        // Example: 0.3 dp at density 2 gives 0.6, truncated to 0 and raised to 1 px; 1.5 dp at
        // density 3 gives 4.5, truncated to 4 px.
        return Math.max(1, (int) (line.widthDp * mDensity));
    }
}
