/*
 * Collects the verification code that confirms binding a new phone number or email to the account.
 * onCreate injects two presenters, reads the password, target address and country code from the
 * launching Intent, starts the resend countdown and attaches both presenters. onDestroy detaches
 * them. The target counts as a phone when BLRegexUtils.isMobileSimple accepts it and as an email
 * otherwise, and that one test picks both the resend call and the commit call. Results come back
 * through the IAccountVerifyCodeView and IAccountModifyPhoneOrEmailView callbacks, which either
 * show an error line or, on a successful bind, open AccountInfoActivity.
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
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPhoneOrEmailPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.account.view.IAccountModifyPhoneOrEmailView;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.Locale;

/**
 * Description :  BoundVerify Code Activity <br>
 */
public class AccountBoundVerifyCodeActivity extends TitleActivity  implements IAccountModifyPhoneOrEmailView,IAccountVerifyCodeView {

    /**
     * These are read once from the Intent extras INTENT_NAME, INTENT_CODE and INTENT_VALUE. All
     * three go unchanged into each modify request, and the country code is only used for phone
     * targets.
     */
    private String mPhoneOrEmail    = null;
    private String mCountryCode     = null;
    private String mPassWord        = null;

    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_finish)
    private Button mBtCommit;

    @BLViewInject(id = R.id.v_verify_code, hintKey = R.string.common_account_input_verification_code)
    private BLInputCountdownView mVVerifyCode;

    @BLViewInject(id = R.id.tv_error)
    private TextView mErrorHint;

    @BLViewInject(id = R.id.tv_tel_number)
    private TextView mTvTelNumber;

    /**
     * Set by AccountBoundVerifyCodeActivity_MembersInjector, and they must be non-null before
     * onCreate calls attachView on them.
     */
    public AccountModifyPhoneOrEmailPresenter mAccountModifyPhoneOrEmailPresenter;
    public AccountSendVerifyCodePresenter     mAccountSendVerifyCodePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenters exist before any step below uses
        // them.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bound_account_verify);
        setTitle(BLMultiResourceFactory.text(R.string.common_account_signup_get_verification_code));
        setBackBlackVisible();
        mPassWord = getIntent().getStringExtra("INTENT_VALUE");
        mPhoneOrEmail = getIntent().getStringExtra("INTENT_NAME");
        mCountryCode = getIntent().getStringExtra("INTENT_CODE");
        initViews();
        setListeners();
        this.mAccountModifyPhoneOrEmailPresenter.attachView(this);
        this.mAccountSendVerifyCodePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks let destruction finish even if a presenter was never assigned.
        if (this.mAccountSendVerifyCodePresenter != null) {
            this.mAccountSendVerifyCodePresenter.detachView();
        }
        if (this.mAccountModifyPhoneOrEmailPresenter != null) {
            this.mAccountModifyPhoneOrEmailPresenter.detachView();
        }
    }

    /**
     * Also called from onVCodeSendSucc, so each successful resend restarts the countdown and
     * rebuilds the hint text.
     */
    private void initViews() {
        // start count
        mVVerifyCode.startCount();
        // numeric keyboard
        mVVerifyCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        String texts = BLMultiResourceFactory.text(R.string.common_account_signup_enter_vercode_send, this.mPhoneOrEmail);
        // The localized sentence is cut around the address so that only the address is drawn bold
        // in the emphasis colour. For example, "Code sent to 13800000000." splits into ["Code sent
        // to ", "."]. Without the final dot it splits into just ["Code sent to "], because split
        // drops trailing empty strings, which is why the second part is optional.
        String[] spanText = texts.split(this.mPhoneOrEmail);
        BLSpanUtils blSpanUtils = new BLSpanUtils();
        blSpanUtils.append(spanText[0]).setForegroundColor(this.getResources().getColor(R.color.text_hint));
        blSpanUtils.append(this.mPhoneOrEmail).setBold().setForegroundColor(this.getResources().getColor(R.color.text_emphasis));
        if (spanText.length > 1) {
            blSpanUtils.append(spanText[1]).setForegroundColor(this.getResources().getColor(R.color.text_hint));
        }
        mTvTelNumber.setText(blSpanUtils.create());
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        // verify code listener
        this.mVVerifyCode.setVisiableListener(new BLInputCountdownView.OnVisibleChangeListener() {
            // Any change hides the last error and enables Finish only while the callback reports
            // true.
            @Override
            public void onCallback(boolean visible) {
                mErrorHint.setVisibility(View.GONE);
                mBtCommit.setEnabled(visible);
            }
        });

        // re send listener
        this.mVVerifyCode.setOnReSendClickListener(new OnSingleClickListener() {
            // Resends using the same phone-or-email test as the commit button, and adds the
            // country code only for phones. A successful resend reruns initViews, and a failed one
            // shows the error line.
            @Override
            public void doOnClick(View v) {
                // 判断手机号
                if (BLRegexUtils.isMobileSimple(AccountBoundVerifyCodeActivity.this.mPhoneOrEmail)) {
                    // send verify code
                    AccountBoundVerifyCodeActivity.this.mAccountSendVerifyCodePresenter.sendModifyVCode(AccountBoundVerifyCodeActivity.this.mPhoneOrEmail, AccountBoundVerifyCodeActivity.this.mCountryCode);
                } else {
                    AccountBoundVerifyCodeActivity.this.mAccountSendVerifyCodePresenter.sendModifyVCode(AccountBoundVerifyCodeActivity.this.mPhoneOrEmail);
                }
            }
        });

        this.mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // 判断手机号
                if (BLRegexUtils.isMobileSimple(AccountBoundVerifyCodeActivity.this.mPhoneOrEmail)) {
                    // modify phone
                    String formattedCountryCode = String.format(Locale.ENGLISH, "%04d", Integer.parseInt(AccountBoundVerifyCodeActivity.this.mCountryCode));
                    // The country code is zero-padded to four digits before sending, so "86"
                    // becomes "0086". It must hold a decimal integer, or parseInt throws
                    // NumberFormatException. An email bind sends no country code.
                    AccountBoundVerifyCodeActivity.this.mAccountModifyPhoneOrEmailPresenter.modifyPhone(AccountBoundVerifyCodeActivity.this.mPhoneOrEmail, formattedCountryCode, AccountBoundVerifyCodeActivity.this.mVVerifyCode.getText(), AccountBoundVerifyCodeActivity.this.mPassWord);
                } else {
                    AccountBoundVerifyCodeActivity.this.mAccountModifyPhoneOrEmailPresenter.modifyEmail(AccountBoundVerifyCodeActivity.this.mPhoneOrEmail, AccountBoundVerifyCodeActivity.this.mVVerifyCode.getText(), AccountBoundVerifyCodeActivity.this.mPassWord);
                }
            }
        });
    }

    /**
     * Send failures and bind failures share one error line, which stays visible until the code
     * input reports a change.
     */
    @Override
    public void onVCodeSendFailed(BLBaseResult result) {
        this.mErrorHint.setVisibility(View.VISIBLE);
        this.mErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(result));
    }

    @Override
    public void onVCodeSendSucc(BLBaseResult result) {
        initViews();
    }

    /**
     * Hands the new address to AccountInfoActivity as INTENT_VALUE. This screen is not finished
     * here, so it stays on the back stack.
     */
    @Override
    public void onBoundSuccess(BLBaseResult result) {
        Intent intent = new Intent();
        intent.setClass(this, AccountInfoActivity.class);
        intent.putExtra("INTENT_VALUE", mPhoneOrEmail);
        startActivity(intent);
    }

    @Override
    public void onBoundFaild(BLBaseResult result) {
        this.mErrorHint.setVisibility(View.VISIBLE);
        this.mErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(result));
    }

    /**
     * The keyboard is only requested once the window has focus, so it opens again whenever the
     * screen regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(this.mVVerifyCode.getEditText());
        }
    }

    /**
     * Builds a new dialog on each call.
     */
    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }
}
