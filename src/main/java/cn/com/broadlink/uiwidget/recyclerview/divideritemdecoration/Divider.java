package cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration;

/**
 * The lines drawn around one RecyclerView item, on its right and bottom sides; built with BLDividerBuilder.
 */
public class Divider {

    SideLine rightSideLine;
    SideLine bottomSideLine;

    /**
     * One side's line: its colour, its width in dp and the dp left free at its start and end.
     */
    static class SideLine {
        boolean isHave;
        int color;
        float widthDp;
        float startPaddingDp;
        float endPaddingDp;

        SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
