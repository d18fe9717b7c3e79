/*
 * Builds one Dialog around an inflated edit layout in the constructor, so the setters only change
 * views and show() just displays it. The setters fill the title, the field and the two buttons,
 * and return this for chaining. Each button's click closes the dialog and then passes the field's
 * current text to that button's listener, if one is set.
 */
package cn.com.broadlink.uiwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

/**
 * A dialog with a title and one text field. Both buttons close it and hand the field's text to
 * their listener.
 */
public class BLEditDialog {

    private Dialog mDialog;
    private TextView mTitleView;
    private EditText mValueView;
    private Button mConfimBtn, mCancelBtn;
    private OnBLDialogBtnListener mOnConfimBtnListener;
    private OnBLDialogBtnListener mOnCancelBtnListener;

    public BLEditDialog(Context context) {
        mDialog = new Dialog(context, R.style.BLTheme_Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_bl_edit_dialog, null);
        // A minimum width far wider than any screen makes the layout stretch to the widest the
        // dialog window allows.
        layout.setMinimumWidth(10000);
        mTitleView = (TextView) layout.findViewById(R.id.dialog_title);
        mValueView = (EditText) layout.findViewById(R.id.dialog_edit);
        mConfimBtn = (Button) layout.findViewById(R.id.dialog_yes);
        mCancelBtn = (Button) layout.findViewById(R.id.dialog_no);
        // The content is attached once here, so show() only has to display the dialog, and it can
        // be shown again after a dismiss without rebuilding the views.
        mDialog.setContentView(layout);

        mConfimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mOnConfimBtnListener != null) {
                    // The text is read when the button is pressed, so the listener gets what the
                    // user typed, not the value given to setValue.
                    mOnConfimBtnListener.onClick(mValueView.getText().toString());
                }
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mOnCancelBtnListener != null) {
                    mOnCancelBtnListener.onClick(mValueView.getText().toString());
                }
            }
        });
    }

    public static BLEditDialog Builder(Context context) {
        return new BLEditDialog(context);
    }

    public BLEditDialog setTitle(String title) {
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitleView.setText(title);
        return this;
    }

    /**
     * Fills the field and puts the cursor at its end.
     */
    public BLEditDialog setValue(String value) {
        mValueView.setText(value);
        // The cursor goes to the length of the text now in the field, e.g. setValue("abc") puts it
        // at 3.
        mValueView.setSelection(mValueView.getText().length());
        return this;
    }

    /**
     * Only the text and the listener change, and the button's visibility stays as the layout has
     * it. With a null listener the button just closes the dialog.
     */
    public BLEditDialog setCacelButton(String text, OnBLDialogBtnListener listener) {
        mCancelBtn.setText(text);
        mOnCancelBtnListener = listener;
        return this;
    }

    public BLEditDialog setConfimButton(String text, int textColor, OnBLDialogBtnListener listener) {
        mConfimBtn.setText(text);
        mConfimBtn.setTextColor(textColor);
        mOnConfimBtnListener = listener;
        return this;
    }

    public Dialog show() {
        mDialog.show();
        return mDialog;
    }

    public interface OnBLDialogBtnListener {
        void onClick(String value);
    }
}
