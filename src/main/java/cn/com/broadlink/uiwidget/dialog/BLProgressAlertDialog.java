package cn.com.broadlink.uiwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

/**
 * A BLAlertDialog whose body is a progress bar with a hint line and a flag image (hidden until
 * set). dialog() gives the alert for title, buttons and showing.
 */
public class BLProgressAlertDialog {

    private BLAlertDialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mHintView;
    private ImageView mFlagView;

    public BLProgressAlertDialog(Context context) {
        View body = LayoutInflater.from(context).inflate(R.layout.layout_bl_progress_alert, null);
        mProgressBar = (ProgressBar) body.findViewById(R.id.pb_progress);
        mHintView = (TextView) body.findViewById(R.id.tv_progress_hint);
        mFlagView = (ImageView) body.findViewById(R.id.iv_flag);
        mDialog = BLAlertDialog.Builder(context).setView(body);
    }

    public static BLProgressAlertDialog Builder(Context context) {
        return new BLProgressAlertDialog(context);
    }

    public BLAlertDialog dialog() {
        return mDialog;
    }

    public void setMaxProgress(int max) {
        mProgressBar.setMax(max);
    }

    /**
     * Showing progress again hides a flag image set before.
     */
    public void setProgress(int progress) {
        mFlagView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
    }

    public void setProgressHint(String hint) {
        mHintView.setText(hint);
    }

    /**
     * Shows the image in place of the progress bar.
     */
    public void showFlagImage(int resId) {
        mFlagView.setImageResource(resId);
        mFlagView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }
}
