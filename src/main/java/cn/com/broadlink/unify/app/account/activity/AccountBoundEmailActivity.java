/*
 * Collects a new email address for binding or changing the account email, using the verified
 * password passed in the intent by the password screen. Next is enabled only while the field has
 * text. A tap trims the input, checks its format locally and asks the presenter to send a modify
 * code. On success the address and password go to AccountBoundVerifyCodeActivity and this screen
 * goes back; on failure the server error text shows under the field. The presenter is injected
 * first in onCreate, attached there and detached in onDestroy.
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

import dagger.android.AndroidInjection;

/**
 * New email for binding or changing (after the password check). A modify code is sent to it, then
 * the code screen finishes the change.
 */
public class AccountBoundEmailActivity extends TitleActivity implements IAccountVerifyCodeView {

    /**
     * Public so the member injector can assign it; AndroidInjection.inject fills it before
     * onCreate uses it.
     */
    public AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter;

    @BLViewInject(id = R.id.v_email, hintKey = R.string.common_account_signup_input_email)
    private BLInputTextView mVEmail;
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
     * forward the address that was actually sent.
     */
    private String mEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the presenter is attached below; without it that field would still be null.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bound_email);
        setBackVisible();
        // Any action other than TYPE_BIND_EMAIL, including none, gives the change-email title.
        setTitle(AccountInputPwdVerifyActivity.TYPE_BIND_EMAIL.equals(getIntent().getStringExtra("INTENT_ACTION"))
                ? R.string.common_account_bind_email : R.string.common_account_change_email);
        mPassword = getIntent().getStringExtra("INTENT_VALUE");
        mVEmail.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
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
        mVEmail.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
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
                String email = mVEmail.getText().trim();
                // An address that fails the format check is never sent; the format error shows
                // instead.
                if (BLRegexUtils.isEmail(email)) {
                    mEmail = email;
                    mAccountSendVerifyCodePresenter.sendModifyVCode(email);
                } else {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_format_error));
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, so the keyboard also reappears when the window regains
            // focus.
            BLKeyboardUtils.showSoftInput(mVEmail.getEditText());
        }
    }

    @Override
    public void onVCodeSendSucc(BLBaseResult result) {
        Intent intent = new Intent(mApplication, AccountBoundVerifyCodeActivity.class);
        // The stored mEmail, not the field's current text, is forwarded, so edits made while the
        // code was sending do not change the address passed on.
        intent.putExtra("INTENT_NAME", mEmail);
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
