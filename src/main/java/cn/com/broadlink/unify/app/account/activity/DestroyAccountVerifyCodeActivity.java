/*
 * Collects the verification code sent to the account chosen on the warning page, checks it through
 * the presenter, and on success opens DestroyAccountActivity with the account and code. onCreate
 * injects and attaches the presenter, reads the account from "INTENT_VALUE", then builds the view
 * and listeners. initView starts the countdown and renders a tip sentence with the account in
 * bold. The resend link asks the presenter for a new code, and a successful resend runs initView
 * again, restarting the countdown. Local validation errors and presenter errors both appear in
 * mTvError.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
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
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.account.view.IDestroyAccountVerifyCodeView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.Locale;
import java.util.regex.Pattern;

public class DestroyAccountVerifyCodeActivity extends TitleActivity implements IDestroyAccountVerifyCodeView {

    /**
     * Filled by DestroyAccountVerifyCodeActivity_MembersInjector; it is null until
     * AndroidInjection.inject runs.
     */
    public AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter;


    @BLViewInject(id = R.id.tv_tip,textKey = R.string.common_account_delete_verify_code)
    private TextView mTvTip;
    @BLViewInject(id = R.id.v_verify_code, hintKey = R.string.common_account_input_verification_code)
    private BLInputCountdownView mVerifyCode;
    /**
     * No text key, so this view shows only messages set at runtime.
     */
    @BLViewInject(id = R.id.tv_error)
    private TextView mTvError;
    @BLViewInject(id = R.id.bt_next, textKey = R.string.common_general_button_next)
    private Button mBtnext;

    private BLProgressDialog mProgessDialog;
    /**
     * Account the code was sent to; used for the tip text, the check request, each resend and the
     * next screen.
     */
    private String mAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_destory_account_verify_code);
        mAccountSendVerifyCodePresenter.attachView(this);
        initData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAccountSendVerifyCodePresenter.detachView();
    }

    private void initData(){
        mAccount = getIntent().getStringExtra("INTENT_VALUE");
    }
    private void initView() {
        // A numeric input type brings up a digit keyboard on most input methods, though pasted
        // text can still contain other characters.
        mVerifyCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // initView is also called after a successful resend, so this restarts the countdown each
        // time a code is sent.
        mVerifyCode.startCount();
        setTitle(BLMultiResourceFactory.text(R.string.common_account_delete_verify_code_title));
        mProgessDialog = BLProgressDialog.createDialog(this);
        String contentString = BLMultiResourceFactory.text(R.string.common_account_delete_verify_code);
        // the account is split on literally, it may contain regex characters such as '+'
        String[] content = String.format(Locale.ENGLISH,contentString,mAccount).split(Pattern.quote(mAccount));
        BLSpanUtils spanUtils =new BLSpanUtils();
        spanUtils.append(content[0]).setForegroundColor(getResources().getColor(R.color.text_hint));
        spanUtils.append(mAccount).setBold().setForegroundColor(getResources().getColor(R.color.text_emphasis));
        // Guards the case where the account is the last part of the formatted text.
        if (content.length>1){
            spanUtils.append(content[1]).setForegroundColor(getResources().getColor(R.color.text_hint));
        }
        mTvTip.setText(spanUtils.create());
    }

    private void setListener() {
    // The left title button is a Cancel label that closes the page through back().
    addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.common_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });

    mBtnext.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty field is ignored without showing any error.
            if (TextUtils.isEmpty(mVerifyCode.getText())) {return;}

            // Special characters, emoji or whitespace-only input are rejected locally, and no
            // request is sent.
            if (BLRegexUtils.isSpecialChar(mVerifyCode.getText()) || BLRegexUtils.isEmoji(mVerifyCode.getText()) || mVerifyCode.getText().trim().length() ==0) {
                mTvError.setVisibility(View.VISIBLE);
                mTvError.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                return;
            }
            // The code text is sent as typed, not trimmed; on success the presenter calls
            // checkVodeSucc.
            mAccountSendVerifyCodePresenter.checkVerifyCode(mAccount,mVerifyCode.getText(),mProgessDialog);
        }
    });

        // Any visibility change clears the error, and Next is enabled only while the callback
        // reports true.
        mVerifyCode.setVisiableListener(new BLInputCountdownView.OnVisibleChangeListener() {
            @Override
            public void onCallback(boolean visible) {
                mTvError.setVisibility(View.GONE);
                mBtnext.setEnabled(visible);
            }
        });
        // Uses the same presenter call as the warning page; a successful resend runs
        // onVCodeSendSucc below.
        mVerifyCode.setOnReSendClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                mAccountSendVerifyCodePresenter.sendDestoryRegVcode(mAccount,mProgessDialog);

            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so the keyboard reopens after, for example, a dialog closes.
        if (hasFocus) {
            // 弹起软键盘
            BLKeyboardUtils.showSoftInput(mVerifyCode.getEditText());
        }
        }


    @Override
    public void showErrorTip(String errormsg) {
        mTvError.setVisibility(View.VISIBLE);
        mTvError.setText(errormsg);
    }

    @Override
    public void checkVodeSucc() {
        toDestoryActivity();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return null;
    }
    /**
     * The code is re-read from the field at success time and passed along with the account;
     * finish() keeps this page out of the back stack.
     */
    private void toDestoryActivity(){
        Intent intent = new Intent(this, DestroyAccountActivity.class);
        intent.putExtra("INTENT_ACCOUNT",mAccount);
        intent.putExtra("INTENT_CODE",mVerifyCode.getText());
        startActivity(intent);
        finish();
    }


    /**
     * Re-running initView restarts the countdown and rebuilds the tip, and it also replaces
     * mProgessDialog with a new dialog instance.
     */
    @Override
    public void onVCodeSendSucc(BLBaseResult result) {
        mProgessDialog.dismiss();
        initView();
    }

    /**
     * The page stays open and the countdown view is left as it is; the message comes from the
     * result's error code.
     */
    @Override
    public void onVCodeSendFailed(BLBaseResult result) {
        mProgessDialog.dismiss();
        BLHttpErrCodeMsgUtils.errorMsgShow(result);
    }
}
