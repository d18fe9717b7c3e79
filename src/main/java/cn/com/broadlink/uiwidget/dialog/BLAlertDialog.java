/*
 * Wraps one themed Dialog around an inflated alert layout. The constructor finds the views and
 * wires both buttons, so the setters change the views directly, before or after show. On a button
 * tap, the dismiss listener decides whether the dialog closes, and then the button's own listener
 * runs. show sets the window gravity and the cancel flags, attaches the layout and returns the
 * Dialog.
 */
package cn.com.broadlink.uiwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

/**
 * Holds a Dialog with a title, a message or custom body, and confirm and cancel buttons. A button
 * shows only once a text is set for it. Setters return this for chaining and also work on a dialog
 * that is already showing.
 */
public class BLAlertDialog {

    private Context mContext;
    private Dialog mDialog;

    private View mDialogLayout;
    private TextView mTitleView;
    private TextView mMsgView;
    private LinearLayout mBodyView;
    private Button mConfimBtn, mCancelBtn;
    private OnBLDialogBtnListener mOnConfimBtnListener;
    private OnBLDialogBtnListener mOnCancelBtnListener;

    /**
     * Optional hook that can keep the dialog open after a button tap; while it is null, both
     * buttons close it.
     */
    private BLDialogDismissListener mBLDialogDismissListener;

    /**
     * initView must run before setListener, because the click listeners are set on the buttons
     * that initView looks up.
     */
    public BLAlertDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BLTheme_Dialog);
        initView();
        setListener();
    }

    public static BLAlertDialog Builder(Context context) {
        return new BLAlertDialog(context);
    }

    private void initView() {
        mDialogLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_bl_alert_dialog, null);
        // A minimum width far above any screen width makes the layout take the full width the
        // dialog window allows, instead of wrapping its content.
        mDialogLayout.setMinimumWidth(10000);
        mBodyView = (LinearLayout) mDialogLayout.findViewById(R.id.body_view);
        mTitleView = (TextView) mDialogLayout.findViewById(R.id.dialog_title);
        mMsgView = (TextView) mDialogLayout.findViewById(R.id.dialog_msg);
        mConfimBtn = (Button) mDialogLayout.findViewById(R.id.dialog_yes);
        mCancelBtn = (Button) mDialogLayout.findViewById(R.id.dialog_no);
    }

    private void setListener() {
        // The dialog closes first (unless the dismiss listener keeps it), then the button listener runs.
        mConfimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button listener runs whether or not the dialog closed. A dismiss listener
                // that returns false, for example while checking input in a custom body, leaves
                // the dialog showing.
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.confimBtnDismiss()) {
                    mDialog.dismiss();
                }
                if (mOnConfimBtnListener != null) {
                    mOnConfimBtnListener.onClick(mConfimBtn);
                }
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.cancelBtnDismiss()) {
                    mDialog.dismiss();
                }
                if (mOnCancelBtnListener != null) {
                    mOnCancelBtnListener.onClick(mCancelBtn);
                }
            }
        });
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public Button getCancelButton() {
        return mCancelBtn;
    }

    public BLAlertDialog setBLDialogDismissListener(BLDialogDismissListener blDialogDismissListener) {
        mBLDialogDismissListener = blDialogDismissListener;
        return this;
    }

    /**
     * An empty or null title hides the title line, so a message-only dialog has no blank gap at
     * the top.
     */
    public BLAlertDialog setTitle(String title) {
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitleView.setText(title);
        return this;
    }

    public BLAlertDialog setMessage(String message) {
        mMsgView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mMsgView.setText(message);
        return this;
    }

    /**
     * Puts a custom view in the body, under the message.
     */
    public BLAlertDialog setView(View view) {
        mBodyView.setVisibility(View.VISIBLE);
        // Clearing the body first makes a second setView replace the earlier view rather than
        // stack under it.
        mBodyView.removeAllViews();
        mBodyView.addView(view);
        return this;
    }

    /**
     * Null hides the confirm button.
     */
    public BLAlertDialog setConfimButton(String text) {
        if (text != null) {
            mConfimBtn.setText(text);
            mConfimBtn.setVisibility(View.VISIBLE);
        } else {
            mConfimBtn.setVisibility(View.GONE);
        }
        return this;
    }

    public BLAlertDialog setConfimButton(String text, OnBLDialogBtnListener listener) {
        setConfimButton(text);
        // Replaces any earlier confirm listener; a null listener leaves a tap that only closes the
        // dialog.
        mOnConfimBtnListener = listener;
        return this;
    }

    public BLAlertDialog setConfimButton(String text, int textColor, OnBLDialogBtnListener listener) {
        setConfimButton(text);
        // The colour is set even when the text is null, so it is kept if a later call shows the
        // button.
        mConfimBtn.setTextColor(textColor);
        mOnConfimBtnListener = listener;
        return this;
    }

    /**
     * Null leaves the cancel button as it was.
     */
    public BLAlertDialog setCacelButton(String text) {
        if (text != null) {
            mCancelBtn.setText(text);
            mCancelBtn.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public BLAlertDialog setCacelButton(String text, OnBLDialogBtnListener listener) {
        setCacelButton(text);
        mOnCancelBtnListener = listener;
        return this;
    }

    public Dialog show() {
        return show(Gravity.CENTER);
    }

    /**
     * Back and an outside touch do not close the dialog; callers may turn that on with
     * setCancelable(true) on the returned Dialog.
     */
    public Dialog show(int gravity) {
        // The gravity is written into the window attributes before show, e.g. Gravity.BOTTOM docks
        // the dialog at the screen's bottom edge.
        WindowManager.LayoutParams attrs = mDialog.getWindow().getAttributes();
        attrs.gravity = gravity;
        mDialog.onWindowAttributesChanged(attrs);
        mDialog.setCanceledOnTouchOutside(true);
        // This must come after setCanceledOnTouchOutside(true), because that call also makes the
        // dialog cancelable; in the other order, Back and outside touches would close it.
        mDialog.setCancelable(false);
        // The same layout is attached on each show, so a dialog can be dismissed and shown again
        // with its settings kept.
        mDialog.setContentView(mDialogLayout);
        mDialog.show();
        return mDialog;
    }

    public interface OnBLDialogBtnListener {
        void onClick(Button btn);
    }

    /**
     * Both checks default to true. A subclass overrides only the button whose tap should sometimes
     * keep the dialog open.
     */
    public static abstract class BLDialogDismissListener {

        public boolean confimBtnDismiss() {
            return true;
        }

        public boolean cancelBtnDismiss() {
            return true;
        }
    }
}
