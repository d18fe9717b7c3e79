/*
 * Footer view for a pull-to-load-more list, which the container drives through the
 * LoadMoreUIHandler callbacks. It inflates its own layout into itself and starts hidden. Each
 * callback switches the progress bar, the text and the two side views to match one state: loading,
 * waiting for a click, finished with or without more data, or failed.
 */
package cn.com.broadlink.unify.app.push.view.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreContainer;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreUIHandler;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/**
 * @ClassName ILoadMoreFooterView
 * @Description 上拉加载更多组件
 */
public class ILoadMoreFooterView extends ConstraintLayout implements LoadMoreUIHandler {

    private ProgressBar mPbLoading;
    private TextView    mTvLoading;
    /**
     * Side views shown only in the end-of-list state and hidden again when loading starts.
     */
    private View        vNoMoreLeft;
    private View        vNoMoreRight;

    public ILoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ILoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ILoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_loadmore_footer, this);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_load_more_footer);
        mTvLoading = (TextView) findViewById(R.id.tv_load_more_footer);
        vNoMoreLeft = findViewById(R.id.v_load_no_more_left);
        vNoMoreRight = findViewById(R.id.v_load_no_more_right);
        // The progress drawable is set in code, replacing whatever indeterminate drawable the
        // layout declares.
        mPbLoading.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.animated_progress_style2));
        // Hidden until the container reports its first state, so an idle list shows no footer.
        setVisibility(GONE);
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMsg) {
        // Only the spinner and text change; visibility and the side views stay as the previous
        // callback left them.
        mPbLoading.setVisibility(View.GONE);
        mTvLoading.setText(errorMsg);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean isSuccess, boolean hasMore) {
        // With more data the footer ends INVISIBLE, keeping its space but drawing nothing; with
        // none it stays visible with the end-of-list text and side views.
        setVisibility(View.VISIBLE);
        if (!hasMore) {
            setVisibility(View.VISIBLE);
            mPbLoading.setVisibility(View.GONE);
            vNoMoreLeft.setVisibility(View.VISIBLE);
            vNoMoreRight.setVisibility(View.VISIBLE);
            mTvLoading.setText(BLMultiResourceFactory.text(R.string.common_general_in_the_end));
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        // The side views are cleared here because a previous no-more state may have shown them.
        vNoMoreLeft.setVisibility(View.GONE);
        vNoMoreRight.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        mTvLoading.setText(BLMultiResourceFactory.text(R.string.common_general_load_ing));
        mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        // Used when loading waits for a user click; the spinner is hidden and the prompt text
        // shown.
        setVisibility(View.VISIBLE);
        mTvLoading.setText(BLMultiResourceFactory.text(R.string.common_general_load_more_by_click));
        mPbLoading.setVisibility(View.GONE);
    }

}
