/*
 * Builds a privacy-style dialog from an inflated layout holding a title, a message text or a
 * custom body view, and a confirm and a cancel button. The setters change those views and return
 * the same instance so calls can be chained, and show() attaches the layout to the Dialog window
 * and displays it, so setters are meant to run before show(). A button click first asks the
 * optional BLDialogDismissListener whether to close the dialog, then passes the button to that
 * button's own OnBLDialogBtnListener. The dialog, its layout and the listener fields are created
 * once in the constructor and reused by every call.
 */
package cn.com.broadlink.unify.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tools.UIWidgetTextResourceProvider;

import com.Philips.coolhome.R;

public class BLPrivacyDialog {

    public Context mContext;
    private Dialog mDialog;

    private View           mDialogLayout;
    private TextView       mTitleView;
    private TextView       mMsgView;
    private LinearLayout   mBodyView;
    private LinearLayout   mLyDialogWindow;
    private Button         mConfimBtn, mCancelBtn;
    private OnBLDialogBtnListener mOnConfimBtnListener;
    private OnBLDialogBtnListener mOnCancelBtnListener;

    private BLDialogDismissListener mBLDialogDismissListener;

    public BLPrivacyDialog(final Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BLTheme_Dialog);
        TypedValue outValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.dialogBtnTextColor, outValue, true);
        initView();
        setListener();
    }

    public static BLPrivacyDialog Builder(Context context) {
        return new BLPrivacyDialog(context);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogLayout = inflater.inflate(R.layout.layout_dialog_privacy, null);
        // A minimum width far larger than any screen makes the layout take as much width as the
        // dialog window gives it.
        mDialogLayout.setMinimumWidth(10000);
        mLyDialogWindow = mDialogLayout.findViewById(R.id.ly_dialog_window);
        mBodyView = (LinearLayout) mDialogLayout.findViewById(R.id.body_view);
        mTitleView = (TextView) mDialogLayout.findViewById(R.id.dialog_title);
        mMsgView = (TextView) mDialogLayout.findViewById(R.id.dialog_msg);
        mConfimBtn = mDialogLayout.findViewById(R.id.dialog_yes);
        mCancelBtn = mDialogLayout.findViewById(R.id.dialog_no);
    }

    private void setListener() {
        mConfimBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // The dialog is dismissed before the confirm listener runs, and that listener
                // still runs when the dismiss listener returns false and the dialog stays open.
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.confimBtnDismiss()) {
                    mDialog.dismiss();
                }
                if (mOnConfimBtnListener != null) {
                    mOnConfimBtnListener.onClick(mConfimBtn);
                }
            }
        });

        mCancelBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Same order as the confirm button: an optional dismiss, then the cancel listener,
                // which is called whether or not the dialog closed.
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
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public Button getCancelButton() {
        return mCancelBtn;
    }

    public Button getConfimButton() {
        return mConfimBtn;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Kept and read on every button click, so it may be set before or after show().
     */
    public BLPrivacyDialog setBLDialogDismissListener(BLDialogDismissListener blDialogDismissListener) {
        mBLDialogDismissListener = blDialogDismissListener;
        return this;
    }

    /**
     * Resolves the string resource through the shared text provider, then uses the String
     * overload, which also stores the listener.
     */
    public BLPrivacyDialog setCacelButton(int resid, OnBLDialogBtnListener listener) {
        return setCacelButton(UIWidgetTextResourceProvider.getInstance().getText(resid), listener);
    }

    public BLPrivacyDialog setConfimButton(int resid, OnBLDialogBtnListener listener) {
        return setConfimButton(UIWidgetTextResourceProvider.getInstance().getText(resid), listener);
    }

    public BLPrivacyDialog setDialogWindowMargin(int leftRightMargin, int bottom) {
        // The cast requires the window container's parent to be a LinearLayout; margins are in
        // pixels, and the same value is used for left and right.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLyDialogWindow.getLayoutParams();
        linearParams.leftMargin = leftRightMargin;
        linearParams.rightMargin = leftRightMargin;
        linearParams.bottomMargin = bottom;
        mLyDialogWindow.setLayoutParams(linearParams);
        return this;
    }

    /**
     * Unlike the String overload, the text stays visible even when empty, and LinkMovementMethod
     * lets clickable spans in the text react to taps. A plain String argument picks the String
     * overload instead, which sets no movement method.
     */
    public BLPrivacyDialog setMessage(CharSequence message) {
        mBodyView.setVisibility(View.GONE);
        mMsgView.setVisibility(View.VISIBLE);
        mMsgView.setMovementMethod(LinkMovementMethod.getInstance());
        mMsgView.setText(message);
        return this;
    }

    public BLPrivacyDialog setMessageGravity(int gravity) {
        mMsgView.setGravity(gravity);
        return this;
    }

    public BLPrivacyDialog setTitle(int resid) {
        return setTitle(UIWidgetTextResourceProvider.getInstance().getText(resid));
    }

    /**
     * Any view added before is removed first, so the body holds one custom view at a time; the
     * message view's visibility is left as it is.
     */
    public BLPrivacyDialog setView(View view) {
        mBodyView.setVisibility(View.VISIBLE);
        mBodyView.removeAllViews();
        mBodyView.addView(view);
        return this;
    }

    public Dialog show() {
        return show(Gravity.CENTER);
    }

    /**
     * A null text leaves the button unchanged, but the listener is replaced anyway.
     */
    public BLPrivacyDialog setCacelButton(String text, OnBLDialogBtnListener listener) {
        setCacelButton(text);
        this.mOnCancelBtnListener = listener;
        return this;
    }

    public BLPrivacyDialog setConfimButton(int resid, int textColor, OnBLDialogBtnListener listener) {
        return setConfimButton(UIWidgetTextResourceProvider.getInstance().getText(resid), textColor, listener);
    }

    public BLPrivacyDialog setTitle(String title) {
        // The title row is hidden for both null and empty text, so setTitle("") removes it from
        // the layout.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitleView.setText(title);
        return this;
    }

    /**
     * The gravity places the whole window, for example Gravity.BOTTOM for a sheet; calling show()
     * again sets the same layout as content once more.
     */
    public Dialog show(int gravity) {
        final WindowManager.LayoutParams attris = mDialog.getWindow().getAttributes();
        attris.x = 0;
        attris.gravity = gravity;
        mDialog.onWindowAttributesChanged(attris);
        mDialog.setCanceledOnTouchOutside(true);
        // This follows setCanceledOnTouchOutside(true), which would also make the dialog
        // cancelable; setting cancelable to false afterward keeps the back key from cancelling it.
        mDialog.setCancelable(false);
        mDialog.setContentView(mDialogLayout);
        mDialog.show();

        return mDialog;
    }

    public BLPrivacyDialog setConfimButton(String text, OnBLDialogBtnListener listener) {
        setConfimButton(text);
        mOnConfimBtnListener = listener;
        return this;
    }

    public BLPrivacyDialog setCacelButton(String text) {
        if (text != null) {
            mCancelBtn.setText(text);
            mCancelBtn.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public BLPrivacyDialog setConfimButton(String text, int textColor, OnBLDialogBtnListener listener) {
        setConfimButton(text, textColor);
        this.mOnConfimBtnListener = listener;
        return this;
    }

    public BLPrivacyDialog setMessage(int resid) {
        return setMessage(UIWidgetTextResourceProvider.getInstance().getText(resid));
    }

    public BLPrivacyDialog setMessage(String message) {
        mBodyView.setVisibility(View.GONE);
        mMsgView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mMsgView.setText(message);
        return this;
    }

    /**
     * Unlike the cancel setter, a null text hides the confirm button.
     */
    public BLPrivacyDialog setConfimButton(String text) {
        if (text != null) {
            mConfimBtn.setText(text);
            mConfimBtn.setVisibility(View.VISIBLE);
        } else {
            mConfimBtn.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * textColor is a resolved color value passed to setTextColor, not a color resource id.
     */
    public BLPrivacyDialog setConfimButton(String text, int textColor) {

        if (text != null) {
            mConfimBtn.setText(text);
            mConfimBtn.setVisibility(View.VISIBLE);
            mConfimBtn.setTextColor(textColor);
        } else {
            mConfimBtn.setVisibility(View.GONE);
        }
        return this;
    }

    public interface OnBLDialogBtnListener {
        void onClick(Button btn);
    }

    /**
     * Both hooks return true by default, so the dialog closes on either button. A subclass
     * overrides one to return false and keep the dialog open after that button's click.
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
