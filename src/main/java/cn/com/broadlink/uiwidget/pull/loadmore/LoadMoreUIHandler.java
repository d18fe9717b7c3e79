/*
 * Callbacks the container makes as a load starts, waits for a tap, finishes or fails, each passing
 * the container itself.
 */
package cn.com.broadlink.uiwidget.pull.loadmore;

/**
 * The footer's view of the load-more states.
 */
public interface LoadMoreUIHandler {

    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
