/*
 * Collects the right and bottom SideLine settings and copies them into a new Divider on create. A
 * side never set stays null, which the decoration treats as no line. Each setter call replaces the
 * earlier setting for that side.
 */
package cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration;

/**
 * Builds the Divider of one item, side by side.
 */
public class BLDividerBuilder {

    private Divider.SideLine mRightSideLine;
    private Divider.SideLine mBottomSideLine;

    public BLDividerBuilder setRightSideLine(boolean isHave, int color, int widthDp, int startPaddingDp, int endPaddingDp) {
        // The int dp width and paddings are widened to float in SideLine.
        mRightSideLine = new Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public BLDividerBuilder setBottomSideLine(boolean isHave, int color, int widthDp, int startPaddingDp, int endPaddingDp) {
        mBottomSideLine = new Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Divider create() {
        Divider divider = new Divider();
        divider.rightSideLine = mRightSideLine;
        divider.bottomSideLine = mBottomSideLine;
        return divider;
    }
}
