/*
 * Collects a new phone number for binding or changing the account phone, using the verified
 * password passed in the intent by the password screen. Next is enabled only while the field has
 * text. A tap trims the digits and requires both a simple mobile pattern and a phone library
 * validity check before asking the presenter to send a modify code with the fixed COUNTRY_CODE. On
 * success the number, code and password go to AccountBoundVerifyCodeActivity and this screen goes
 * back; on failure the server error text shows under the field. The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.android.AndroidInjection;

/**
 * New phone number for binding or changing (after the password check). A modify code is sent to
 * it, then the code screen finishes the change.
 */
public class AccountBoundPhoneActivity extends TitleActivity implements IAccountVerifyCodeView {
    /**
     * Sent with every code request and forwarded to the code screen. It is also the region
     * argument when parsing the number.
     */
    private static final String COUNTRY_CODE = "86";

    /**
     * Public so the member injector can assign it; AndroidInjection.inject fills it before
     * onCreate uses it.
     */
    public AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter;

    @BLViewInject(id = R.id.tv_tel_pre)
    private TextView        mTvTelPre;
    @BLViewInject(id = R.id.v_tel_number, hintKey = R.string.common_account_signup_input_phone)
    private BLInputTextView mVTelNumber;
    @BLViewInject(id = R.id.tv_error_hint)
    private TextView        mTvErrorHint;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_next)
    private Button          mBtCommit;

    /**
     * The verified password, passed on to the modify call.
     */
    private String mPassword;
    /**
     * Kept from the tap that sent the code, because onVCodeSendSucc only gets the result and must
     * forward the number that was actually sent.
     */
    private String mPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bound_phone);
        setBackVisible();
        // Any action other than TYPE_BIND_PHONE, including none, gives the change-phone title.
        setTitle(AccountInputPwdVerifyActivity.TYPE_BIND_PHONE.equals(getIntent().getStringExtra("INTENT_ACTION"))
                ? R.string.common_account_bind_phone : R.string.common_account_change_phone);
        mPassword = getIntent().getStringExtra("INTENT_VALUE");
        mVTelNumber.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        setListeners();
        mAccountSendVerifyCodePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAccountSendVerifyCodePresenter != null) {
            mAccountSendVerifyCodePresenter.detachView();
        }
    }

    private void setListeners() {
        mVTelNumber.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasText) {
                // Editing hides any earlier error, and an empty field disables Next.
                mTvErrorHint.setVisibility(View.GONE);
                mBtCommit.setEnabled(hasText);
            }
        });
        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String phone = mVTelNumber.getText().trim();
                // Both checks must pass: first the simple mobile pattern on the bare digits, then
                // the library check on prefix plus digits. A failure in either shows the same
                // format error.
                if (BLRegexUtils.isMobileSimple(phone) && isValidNumber(phone)) {
                    mPhone = phone;
                    mAccountSendVerifyCodePresenter.sendModifyVCode(phone, COUNTRY_CODE);
                } else {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_phone_format_error));
                }
            }
        });
    }

    private boolean isValidNumber(String phone) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // The text of the prefix view is put before the digits for parsing. Any exception from
            // parse or validation counts as invalid, so a bad entry shows the error instead of
            // ending the tap.
            return util.isValidNumber(util.parse(mTvTelPre.getText() + phone, COUNTRY_CODE));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, so the keyboard also reappears when the window regains
            // focus.
            BLKeyboardUtils.showSoftInput(mVTelNumber.getEditText());
        }
    }

    @Override
    public void onVCodeSendSucc(BLBaseResult result) {
        Intent intent = new Intent(mApplication, AccountBoundVerifyCodeActivity.class);
        // The stored mPhone, not the field's current text, is forwarded along with the same
        // COUNTRY_CODE that was sent, so the code screen gets the number the code went to.
        intent.putExtra("INTENT_NAME", mPhone);
        intent.putExtra("INTENT_CODE", COUNTRY_CODE);
        intent.putExtra("INTENT_VALUE", mPassword);
        startActivity(intent);
        back();
    }

    @Override
    public void onVCodeSendFailed(BLBaseResult result) {
        mTvErrorHint.setVisibility(View.VISIBLE);
        // The hint shows the message BLHttpErrCodeMsgUtils derives from the failed result, reusing
        // the same view as the local format error.
        mTvErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(result));
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_account_signup_sending));
    }
}
