/*
 * Turns scrolling of the ListView child into paged loading. The scroll listener records whether
 * the last row is visible, and when scrolling goes idle there, onReachBottom either starts a load
 * or asks the UI handler to show a wait-to-load state. performLoadMore sets mLoading, tells the UI
 * handler, then calls the LoadMoreHandler, which must later call loadMoreFinish or loadMoreError
 * to clear mLoading. Until then neither a scroll nor a footer tap starts another load.
 * setLoadMoreView uses the ListView found in onFinishInflate, so it has to be called after
 * inflation.
 */
package cn.com.broadlink.uiwidget.pull.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Wraps the ListView from its layout. When a scroll stops at the last row, it loads more (or,
 * without auto load, waits for a tap on the footer), one load at a time, until a finish reports
 * no more.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {

    private ListView mListView;
    private View mFooterView;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    private LoadMoreHandler mLoadMoreHandler;
    private boolean mAutoLoadMore = true;
    /**
     * True from performLoadMore until loadMoreFinish or loadMoreError, so overlapping loads are
     * refused.
     */
    private boolean mLoading;
    private boolean mHasMore = true;
    /**
     * Set on every onScroll and read only when scrolling goes idle, so a load starts once a fling
     * settles at the end, not while it passes through.
     */
    private boolean mAtEnd;

    public LoadMoreListViewContainer(Context context) {
        this(context, null);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If several children are ListViews, the last one is kept.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                mListView = (ListView) getChildAt(i);
            }
        }
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && mAtEnd) {
                    onReachBottom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 rows, first visible 15 and 5 visible, 15 + 5 >= 20, so it is at
                // the end. An empty list never counts as at the end.
                mAtEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
            }
        });
    }

    private void onReachBottom() {
        // A finished result with hasMore false stops every later scroll from loading.
        if (mLoading || !mHasMore) {
            return;
        }
        if (mAutoLoadMore) {
            performLoadMore();
        } else if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onWaitToLoadMore(this);
        }
    }

    private void performLoadMore() {
        // Set before the handlers run, so a finish reported synchronously inside onLoadMore still
        // clears it afterwards.
        mLoading = true;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /**
     * The view goes under the last row; tapping it loads more when not loading already.
     */
    @Override
    public void setLoadMoreView(View view) {
        if (mFooterView != null) {
            mListView.removeFooterView(mFooterView);
        }
        mFooterView = view;
        mListView.addFooterView(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the scroll path, so a tap cannot start a second load while one is
                // running.
                if (!mLoading && mHasMore) {
                    performLoadMore();
                }
            }
        });
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        // mHasMore only changes here, so once it is false only a later loadMoreFinish with hasMore
        // true turns loading back on.
        mHasMore = hasMore;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        // mHasMore is left as it was, so a later scroll or tap can retry the page.
        mLoading = false;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }
}
