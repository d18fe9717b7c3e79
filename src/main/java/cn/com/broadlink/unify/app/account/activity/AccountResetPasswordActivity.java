/*
 * A password-reset screen where the user enters a phone number, asks for a verification code and
 * ticks the agreement box before moving on to the password-input screen. The account field, the
 * agreement checkbox and the code field each have a listener that works out again whether Next is
 * enabled, and all of them use isValidNumber. isValidNumber checks the number with libphonenumber,
 * putting the shown prefix in front of the typed digits. The presenter is injected by Dagger in
 * onCreate and must be attached after that. Its callbacks start the resend countdown or show an
 * error in mTvErrorHint. Next passes the account and code on with the reset-password action.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.account.view.IAccountResetPwdView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

/**
 * Description : 验证页面
 */
public class AccountResetPasswordActivity extends TitleActivity implements IAccountResetPwdView {
    /**
     * Filled in by the members injector during AndroidInjection.inject in onCreate, so it is null
     * before that call.
     */
    public AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter;
    /**
     * Passed to PhoneNumberUtil.parse as the default-region argument. Nothing in this class
     * changes it.
     */
    private String mCountryAreaCode = "86";
    @BLViewInject(id = R.id.cb_agree)
    private CheckBox                       mCBAgree;
    @BLViewInject(id = R.id.tv_tel_pre)
    private TextView                       mTvTelPre;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_next)
    private Button                         mBtCommit;
    @BLViewInject(id = R.id.v_account_id, hintKey = R.string.common_account_getpassword_mail_or_phone)
    private BLInputTextView                mVAccountId;
    @BLViewInject(id = R.id.tv_error_hint)
    private TextView                       mTvErrorHint;
    @BLViewInject(id = R.id.v_verify_code, hintKey = R.string.common_account_input_verification_code)
    private BLInputCountdownView           mVVerifyCode;

    @BLViewInject(id = R.id.tv_agreement)
    private TextView tv_agreement;
    @BLViewInject(id = R.id.tv_privacy)
    private TextView tv_privacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_reset_pwd);
        dagger.android.AndroidInjection.inject(this);
        setListeners();
        initViews();

        mAccountSendVerifyCodePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if onCreate never reached injection.
        if (mAccountSendVerifyCodePresenter != null) {
            mAccountSendVerifyCodePresenter.detachView();
        }
    }

    private void initViews() {
        setBackBlackVisible();
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        // The caller can pre-fill the account under INTENT_ACCOUNT. A missing or empty extra
        // leaves the field blank.
        String account = getIntent().getStringExtra("INTENT_ACCOUNT");
        if (!TextUtils.isEmpty(account)) {
            mVAccountId.setText(account);
        }
        tv_agreement.setText(new BLSpanUtils().append(BLMultiResourceFactory.text(R.string.common_account_agreement)).setUnderline().create());
        tv_privacy.setText(new BLSpanUtils().append(BLMultiResourceFactory.text(R.string.common_account_privacy)).setUnderline().create());
        // The account field gets a phone keypad and the code field a numeric keypad.
        mVAccountId.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        mVVerifyCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mVVerifyCode.getRightTextView().setText(BLMultiResourceFactory.text(R.string.common_account_signup_get_verification_code));
        mVVerifyCode.getRightTextView().setTextColor(getResources().getColor(R.color.text_blue));
    }

    /**
     * Joins the text of mTvTelPre with the typed digits and asks libphonenumber whether the result
     * is valid. For example, prefix "+86" and input "138…" is parsed as "+86138…". Any exception,
     * such as unparsable text, returns false, so callers treat it as invalid.
     */
    private boolean isValidNumber(String phoneNumber) {
        try {
            PhoneNumberUtil input = PhoneNumberUtil.getInstance();
            PhoneNumber    num   = input.parse(mTvTelPre.getText() + phoneNumber, mCountryAreaCode);
            return input.isValidNumber(num);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void setListeners() {
        mVAccountId.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasFocus) {
                // Validation starts only at 11 or more characters. With 10 digits the hint is
                // hidden and Next is disabled without a message. With 11 or more that fail
                // validation, the format error shows and Next stays disabled.
                String phone = mVAccountId.getText();
                if (phone.length() >= 11) {
                    boolean matches = true;
                    if (!isValidNumber(phone)) {
                        matches = false;
                    }
                    if (!matches) {
                        mTvErrorHint.setVisibility(View.VISIBLE);
                        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_format_error));
                        mBtCommit.setEnabled(false);
                    } else {
                        mTvErrorHint.setVisibility(View.GONE);
                        // For a valid number, Next also requires that the account field has focus,
                        // the agreement is checked and a code has been typed.
                        mBtCommit.setEnabled(
                                hasFocus && mCBAgree.isChecked() && !TextUtils.isEmpty(mVVerifyCode.getText()));
                    }
                } else {
                    mTvErrorHint.setVisibility(View.GONE);
                    mBtCommit.setEnabled(false);
                }
            }
        });
        mCBAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checks the same conditions when the checkbox is toggled: agreement, non-empty
                // account and code, and a valid number.
                mBtCommit.setEnabled(mCBAgree.isChecked() && !TextUtils.isEmpty(mVAccountId.getText()) && !TextUtils.isEmpty(mVVerifyCode.getText()) && isValidNumber(mVAccountId.getText()));
            }
        });
        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The code is not checked on this screen. It is handed to the password-input
                // screen as INTENT_VALUE, with the account as INTENT_NAME.
                Intent intent = new Intent(mApplication, AccountPasswordInputActivity.class);
                intent.putExtra("INTENT_ACTION", "TYPE_RESET_PWD");
                intent.putExtra("INTENT_NAME", mVAccountId.getText());
                intent.putExtra("INTENT_VALUE", mVVerifyCode.getText());
                startActivity(intent);
            }
        });
        tv_agreement.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                Intent intent = new Intent(AccountResetPasswordActivity.this, PrivacyTermActivity.class);
                intent.putExtra("INTENT_VALUE", "cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.USER_AGREEMENT");
                startActivity(intent);
            }
        });
        tv_privacy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                Intent intent = new Intent(AccountResetPasswordActivity.this, PrivacyTermActivity.class);
                intent.putExtra("INTENT_VALUE", "cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY");
                startActivity(intent);
            }
        });

        mVVerifyCode.setOnReSendClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String phone = mVAccountId.getText();
                // A code is requested only if the input passes the simple mobile pattern and then
                // full libphonenumber validation. If either check fails, the format error shows
                // and nothing is sent.
                if (BLRegexUtils.isMobileSimple(phone)) {
                    if (!isValidNumber(phone)) {
                        mTvErrorHint.setVisibility(View.VISIBLE);
                        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_format_error));
                        return;
                    }
                    // The outcome comes back later through onVCodeSendSucc, onVCodeSendFailed or
                    // noAccountExists.
                    mAccountSendVerifyCodePresenter.resetPasswordVCode(phone);
                } else {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_format_error));
                }

            }
        });

        mVVerifyCode.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = mVAccountId.getText();
                // Here the format error shows only when the account is exactly 11 characters. A
                // longer invalid number hides the hint, but Next still stays disabled because of
                // the check below.
                if (phone.length() == 11 && !isValidNumber(phone)) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_format_error));
                } else {
                    mTvErrorHint.setVisibility(View.GONE);
                }
                // Unlike the account listener, this rule does not need the account field to have
                // focus. It needs a non-empty code, the agreement, and a non-empty, valid account.
                mBtCommit.setEnabled(s.length() > 0 && mCBAgree.isChecked() && !TextUtils.isEmpty(mVAccountId.getText()) && isValidNumber(mVAccountId.getText()));
            }
        });
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Creates a new dialog with the "sending" text each time it is called.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_account_signup_sending));
    }

    @Override
    public void onVCodeSendFailed(BLBaseResult result) {
        mTvErrorHint.setVisibility(View.VISIBLE);
        // Shows the error message that BLHttpErrCodeMsgUtils builds from the server result.
        mTvErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(result, false));
    }

    @Override
    public void onVCodeSendSucc(BLBaseResult result) {
        // The countdown starts only after the server confirms the code was sent.
        mVVerifyCode.startCount();
    }

    @Override
    public void noAccountExists() {
        mTvErrorHint.setVisibility(View.VISIBLE);
        // Shows the message that BLHttpErrCodeMsgUtils maps to code -1008.
        mTvErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(-1008));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Opens the soft keyboard on the account field every time the window regains focus.
            BLKeyboardUtils.showSoftInput(mVAccountId.getEditText());
        }
    }
}
