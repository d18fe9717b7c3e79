/*
 * Lays out an editable code field and a clickable text to its right in one horizontal row, built
 * in code. The caller wires the text's click to a send action and calls startCount once a code is
 * sent. A CountDownTimer then disables the text and rewrites it every second, and at the end
 * re-enables it with a resend label. The timer is held in one field, so starting again or
 * detaching from the window cancels the running one.
 */
package cn.com.broadlink.unify.app.account.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/**
 * A verification code field with a send button on its right. After startCount the button counts
 * down the seconds until a new code may be requested, then offers a resend.
 */
public class BLInputCountdownView extends LinearLayout {
    /**
     * Length of the countdown in seconds; startCount multiplies it by 1000 to get the timer's
     * total in milliseconds.
     */
    private static final long COUNT_SECONDS = 60;

    private EditText mEditText;
    private TextView mRightTextView;
    private CountDownTimer mTimer;

    public BLInputCountdownView(Context context) {
        this(context, null);
    }

    public BLInputCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        // A width of 0 with weight 1 lets the field take all the space left by the right text,
        // which is sized to its content.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightTextView = new TextView(context);
        mRightTextView.setGravity(Gravity.CENTER);
        mRightTextView.setText(BLMultiResourceFactory.text(R.string.common_account_signup_get_verification_code));
        addView(mRightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * The send button is disabled while the countdown runs.
     */
    public void setOnReSendClickListener(View.OnClickListener listener) {
        mRightTextView.setOnClickListener(listener);
    }

    /**
     * The listener gets true while the code field holds text.
     */
    public void setVisiableListener(final OnVisibleChangeListener listener) {
        // Each call adds another watcher, and earlier listeners keep being called.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every edit, with true for any non-empty text and false once the
                // text is cleared.
                listener.onCallback(s.length() > 0);
            }
        });
    }

    /**
     * Starts the countdown again from the full time.
     */
    public void startCount() {
        // The old timer is cancelled first so two timers never write to the same text.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mRightTextView.setEnabled(false);
        mTimer = new CountDownTimer(COUNT_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59 950 ms shows 60, and 1 200 ms
                // shows 2.
                mRightTextView.setText(BLMultiResourceFactory.text(R.string.common_account_signup_countdown, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mRightTextView.setEnabled(true);
                mRightTextView.setText(BLMultiResourceFactory.text(R.string.common_account_signup_second));
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it does not keep updating a view that has left the window.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public interface OnVisibleChangeListener {
        void onCallback(boolean visible);
    }
}
