/*
 * Provides its layout through provideLayout. After the view is created, it sets the input types
 * and wires up the listeners. The Next button is enabled or disabled from two places: edits to the
 * email, and the code view's visibility callback. Resend and Next both check the email format
 * first. Resend hands the email to the owner's OnCommitListener. Next opens
 * AccountPasswordInputActivity with the email, the code and the sign-up action. The owner reports
 * results back through showErrorTip or accountExist.
 */
package cn.com.broadlink.unify.app.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

/**
 * Sign-up page for an email account: the owner sends the registration code for the address, then
 * the code goes with it to the password step.
 */
public class AccountEmailSignUpFragment extends BaseFragment {
    @BLViewInject(id = R.id.v_email, hintKey = R.string.common_account_signup_input_email)
    private BLInputTextView      mVEmail;
    @BLViewInject(id = R.id.v_verify_code, hintKey = R.string.common_account_input_verification_code)
    private BLInputCountdownView mVVerifyCode;
    @BLViewInject(id = R.id.tv_error_email)
    private TextView             mTVErrorEmail;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_next)
    private Button               mBtCommit;
    /**
     * Set by the owner. While it is null, a resend that passes the format check does nothing.
     */
    private OnCommitListener     mOnCommitListener;

    public static AccountEmailSignUpFragment newInstance() {
        return new AccountEmailSignUpFragment();
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_account_email_sign_up;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the email keyboard for the address and a numeric keyboard for the code.
        mVEmail.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mVVerifyCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        setListener();
    }

    private void setListener() {
        mVEmail.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasText) {
                // Any edit to the email hides the last email error.
                mTVErrorEmail.setVisibility(View.GONE);
                mBtCommit.setEnabled(hasText && !TextUtils.isEmpty(mVVerifyCode.getText()));
            }
        });
        mVVerifyCode.setVisiableListener(new BLInputCountdownView.OnVisibleChangeListener() {
            @Override
            public void onCallback(boolean visible) {
                // Here the callback's flag takes the place of the code-text check, so the button's
                // state follows whichever of the two listeners fired last.
                mBtCommit.setEnabled(visible && !TextUtils.isEmpty(mVEmail.getText()));
            }
        });
        mVVerifyCode.setOnReSendClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Trimmed before the format check, so surrounding spaces are not counted as
                // errors.
                String email = mVEmail.getText().trim();
                // A badly formed address shows the format error and the owner is not called.
                if (!BLRegexUtils.isEmail(email)) {
                    showErrorTip(BLMultiResourceFactory.text(R.string.common_account_format_error));
                    return;
                }
                if (mOnCommitListener != null) {
                    mOnCommitListener.onCommit(email);
                }
            }
        });
        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String email = mVEmail.getText().trim();
                // Only the email format is checked here; the code is sent as it is.
                if (!BLRegexUtils.isEmail(email)) {
                    showErrorTip(BLMultiResourceFactory.text(R.string.common_account_format_error));
                    return;
                }
                Intent intent = new Intent(mApplication, AccountPasswordInputActivity.class);
                // The email is passed trimmed. The code on the next line is passed exactly as
                // typed.
                intent.putExtra("INTENT_NAME", email);
                intent.putExtra("INTENT_VALUE", mVVerifyCode.getText());
                // Tells the password screen to finish a sign-up.
                intent.putExtra("INTENT_ACTION", AccountPasswordInputActivity.TYPE_SIGN_UP);
                startActivity(intent);
            }
        });
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        mOnCommitListener = onCommitListener;
    }

    public void inputRequestFocus() {
        // Opens the soft keyboard on the email field.
        BLKeyboardUtils.showSoftInput(mVEmail.getEditText());
    }

    public void showErrorTip(String error) {
        // The tip stays until the next edit to the email hides it.
        mTVErrorEmail.setVisibility(View.VISIBLE);
        mTVErrorEmail.setText(error);
    }

    /**
     * Offers to log in instead. Cancelling just closes the dialog.
     */
    public void accountExist() {
        BLAlertDialog.Builder(getContext())
                .setMessage(BLMultiResourceFactory.text(R.string.common_account_account_already_exists_login))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_account_signin_button_signin), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btnView) {
                        Intent intent = new Intent(mApplication, AccountLoginActivity.class);
                        // Fills the login screen with the typed email, untrimmed.
                        intent.putExtra("INTENT_ACCOUNT", mVEmail.getText());
                        startActivity(intent);
                        // Finishes the host activity, so pressing back on the login screen does
                        // not return to sign-up.
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * Receives the email address when a registration code should be sent.
     */
    public interface OnCommitListener {
        /**
         * The email passed here has been trimmed and has passed the format check.
         */
        void onCommit(String email);
    }
}
