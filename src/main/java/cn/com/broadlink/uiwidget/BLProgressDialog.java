package cn.com.broadlink.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * A small waiting dialog: a spinner with an optional message under it. Back closes it; a touch
 * outside does not.
 */
public class BLProgressDialog extends Dialog {

    private TextView mMsgView;

    public BLProgressDialog(Context context) {
        super(context, R.style.BLTheme_Dialog);
        setContentView(R.layout.layout_bl_progress_dialog);
        mMsgView = (TextView) findViewById(R.id.tv_progress_msg);
        setCanceledOnTouchOutside(false);
    }

    public static BLProgressDialog createDialog(Context context) {
        return createDialog(context, null);
    }

    public static BLProgressDialog createDialog(Context context, String message) {
        BLProgressDialog dialog = new BLProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * A null or empty message hides the text line.
     */
    public void setMessage(String message) {
        mMsgView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mMsgView.setText(message);
    }
}
