package cn.com.broadlink.uiwidget.scrollview;

/**
 * Tells a ScrollableLayout whether its scrolling content can still scroll in a direction
 * (negative: up, positive: down), as View.canScrollVertically does.
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
