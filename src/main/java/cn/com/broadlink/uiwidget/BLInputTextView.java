/*
 * A one-line text field built from a layout that holds an EditText. It reads android:hint and
 * android:inputType from the view's XML attributes and passes text get and set calls to that
 * field. Its listener methods each add a watcher that reports the field's state after every edit.
 */
package cn.com.broadlink.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A one-line text field. It takes android:hint and android:inputType from the layout and tells its
 * listeners after every edit.
 */
public class BLInputTextView extends LinearLayout {

    /**
     * The order matters, because the constructor reads index 0 as the hint and index 1 as the
     * input type.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    private EditText mEditText;

    public BLInputTextView(Context context) {
        // With null attributes the hint is null and the input type is plain text.
        this(context, null);
    }

    public BLInputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must contain an EditText with id et_input, or the casts and calls
        // below fail.
        inflate(context, R.layout.layout_bl_input_text_view, this);
        mEditText = (EditText) findViewById(R.id.et_input);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mEditText.setHint(a.getString(0));
        // Plain text is used when android:inputType is not given.
        mEditText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        // The TypedArray must be recycled after use and is not read again.
        a.recycle();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    /**
     * Puts the cursor at the end of the new text.
     */
    public void setText(String text) {
        mEditText.setText(text);
        // Moves the cursor to the end, for example to 5 for "hello".
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * The listener gets true while the field holds text.
     */
    public void addContentChangedListener(final OnContentChangedListener listener) {
        // Each call adds another watcher and none are removed, so adding a listener twice reports
        // each edit twice.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including one from setText, with true while at least
                // one character remains.
                listener.onChanged(s.length() > 0);
            }
        });
    }

    public void addTextChangedListener(final TextChangedListener listener) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the live Editable on, so changes the listener makes to it change the
                // field.
                listener.afterTextChanged(s);
            }
        });
    }

    public interface OnContentChangedListener {
        void onChanged(boolean hasText);
    }

    public interface TextChangedListener {
        void afterTextChanged(Editable editable);
    }
}
