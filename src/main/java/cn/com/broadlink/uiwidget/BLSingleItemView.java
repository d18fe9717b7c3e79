package cn.com.broadlink.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One settings row: a name on the left, a value and an arrow on the right, and a divider under
 * it. The name comes from android:text in the layout or from setText.
 */
public class BLSingleItemView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.text};

    private TextView mNameView;
    private TextView mValueView;
    private ImageView mArrowView;
    private ProgressBar mProgressView;
    private View mDividerView;

    public BLSingleItemView(Context context) {
        this(context, null);
    }

    public BLSingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_bl_single_item_view, this);
        mNameView = (TextView) findViewById(R.id.tv_item_name);
        mValueView = (TextView) findViewById(R.id.tv_item_value);
        mArrowView = (ImageView) findViewById(R.id.iv_item_arrow);
        mProgressView = (ProgressBar) findViewById(R.id.pb_item_progress);
        mDividerView = findViewById(R.id.v_item_divider);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mNameView.setText(a.getText(0));
        a.recycle();
    }

    public void setText(String text) {
        mNameView.setText(text);
    }

    /**
     * Also ends a progress shown by showProgressView.
     */
    public void setValue(String value) {
        mProgressView.setVisibility(View.GONE);
        mValueView.setVisibility(View.VISIBLE);
        mValueView.setText(value);
    }

    public String getValue() {
        return mValueView.getText().toString();
    }

    /**
     * Shows a spinner in place of the value until setValue is called.
     */
    public void showProgressView() {
        mValueView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the image in the arrow's place.
     */
    public void setRightImg(int resId) {
        mArrowView.setImageResource(resId);
        mArrowView.setVisibility(View.VISIBLE);
    }

    public void setRightArrowVisibility(boolean visible) {
        mArrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The row's place in its group: "bottom" is the last row and has no divider under it; any
     * other value shows the divider.
     */
    public void setPosition(String position) {
        mDividerView.setVisibility("bottom".equals(position) ? View.GONE : View.VISIBLE);
    }

    public void setVisibility(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
