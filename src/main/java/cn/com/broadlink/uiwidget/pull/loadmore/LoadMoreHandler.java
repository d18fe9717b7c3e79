package cn.com.broadlink.uiwidget.pull.loadmore;

/**
 * Loads the next page when the list reaches its end; the page reports back with loadMoreFinish or
 * loadMoreError on the container.
 */
public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
