/*
 * Inflates the classic header into a centred row at least 60 dp tall and keeps its arrow, spinner
 * and text views. PtrClassicFrameLayout passes it each position change. From that it picks whether
 * the arrow or the spinner shows, which way the arrow points and which of three texts appears.
 */
package cn.com.broadlink.uiwidget.pull;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.tools.UIWidgetTextResourceProvider;
import cn.com.broadlink.uiwidget.R;

/**
 * The header of the classic pull-to-refresh layouts: an arrow and a line of text while pulling,
 * a spinner while refreshing.
 */
public class PtrClassicDefaultHeader extends LinearLayout {

    private ImageView mArrowView;
    private ProgressBar mProgressBar;
    private TextView mTitleView;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        inflate(context, R.layout.layout_bl_ptr_header, this);
        mArrowView = (ImageView) findViewById(R.id.iv_ptr_arrow);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_ptr_progress);
        mTitleView = (TextView) findViewById(R.id.tv_ptr_title);
    }

    /**
     * Sets the arrow image, the text colour and the spinner's drawable.
     */
    public void setStyle(int arrowResId, int textColor, Drawable progressDrawable) {
        mArrowView.setImageResource(arrowResId);
        mTitleView.setTextColor(textColor);
        mProgressBar.setIndeterminateDrawable(progressDrawable);
    }

    /**
     * Package-private; PtrClassicFrameLayout calls it on each pull, refresh and reset.
     */
    void onPositionChange(int offset, int headerHeight, boolean refreshing) {
        mArrowView.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        int textId;
        if (refreshing) {
            textId = R.string.uiwidget_ptr_refreshing;
        } else if (offset >= headerHeight) {
            textId = R.string.uiwidget_ptr_release_to_refresh;
        } else {
            textId = R.string.uiwidget_ptr_pull_down_to_refresh;
        }
        // The arrow flips at the same threshold. While refreshing it is hidden but keeps its
        // rotation.
        mArrowView.setRotation(offset >= headerHeight ? 180 : 0);
        String text = UIWidgetTextResourceProvider.getInstance().getText(textId);
        // Text from UIWidgetTextResourceProvider is used when it has one for the id; null falls
        // back to the app's own string resource.
        mTitleView.setText(text != null ? text : getContext().getString(textId));
    }
}
