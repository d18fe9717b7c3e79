/*
 * Collects a new password and its confirmation after the verification-code step, then either
 * resets the password or registers the account, depending on the action extra. onCreate reads the
 * account, action, country code and code from the launching intent, builds the views and wires
 * listeners. It then attaches this activity as the view of three injected presenters. The commit
 * button runs local checks first and then hands off to one presenter, whose callbacks either show
 * text in the shared error line or open another screen and close this one.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.regex.Pattern;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountRetrievePwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSignUpPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountTools;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.account.view.IAccountRetrievePwdView;
import cn.com.broadlink.unify.app.account.view.IAccountSignUpView;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Implements three presenter view interfaces so the reset, sign-up and code-sending presenters all
 * report back to this one screen.
 */
public class AccountPasswordInputActivity extends TitleActivity implements IAccountRetrievePwdView, IAccountSignUpView, IAccountVerifyCodeView {

    /**
     * Compared with the "INTENT_ACTION" extra; any other value leaves the method title unset, and
     * commit then does nothing after validation passes.
     */
    public static final String TYPE_RESET_PWD = "TYPE_RESET_PWD";
    public static final String TYPE_SIGN_UP = "TYPE_SIGN_UP";

    @BLViewInject(id = R.id.tv_tel_number)
    private TextView                   mTipVerifyCode;
    @BLViewInject(id = R.id.v_verify_code, hintKey = R.string.common_account_input_verification_code)
    private BLInputCountdownView       mVVerifyCode;
    @BLViewInject(id = R.id.tv_error_verification_code)
    private TextView                   mTvErrorVerificationCode;
    @BLViewInject(id = R.id.v_account_pwd, hintKey = R.string.common_account_input_pw)
    private BLInputTextView            mVAccountPwd;
    @BLViewInject(id = R.id.v_account_pwd_confirm, hintKey = R.string.common_account_reset_pwd_confirm_msg)
    private BLInputTextView            v_account_pwd_confirm;
    @BLViewInject(id = R.id.tv_method)
    private TextView                   tv_method;
    @BLViewInject(id = R.id.tv_error_password)
    private TextView                   mTvErrorPassword;
    @BLViewInject(id = R.id.tv_new_password_hint, textKey = R.string.common_account_pw_rule_letter_number)
    private TextView                   mTVNewPasswordHint;
    /**
     * Public so the injector can assign it; it must be set before onCreate's attachView calls.
     */
    public AccountRetrievePwdPresenter mAccountRetrievePwdPresenter;
    public AccountSignUpPresenter      mAccountSignUpPresenter;
    public AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_finish)
    private Button           mBtCommit;

    /**
     * Created on the first showLoading and reused after that, so repeated loads share one dialog.
     */
    private BLProgressDialog mProgressDialog;

    private String mActionType      = null;
    private String mPhoneOrEmail    = null;
    private String mCountryCode     = null;
    /**
     * Verification code from the launching intent, forwarded unchanged to both the reset and the
     * sign-up presenter calls.
     */
    private String mVcode           = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the presenter fields; it must run before the attachView calls below, or they would
        // hit null fields.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verify_code);

        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setBackBlackVisible();


        mPhoneOrEmail = getIntent().getStringExtra("INTENT_NAME");
        mActionType = getIntent().getStringExtra("INTENT_ACTION");
        mCountryCode = getIntent().getStringExtra("INTENT_CODE");
        mVcode = getIntent().getStringExtra("INTENT_VALUE");

        initViews();
        setListeners();

        // Attached only after initViews and setListeners, so any callback finds the views already
        // bound and listening.
        mAccountRetrievePwdPresenter.attachView(this);
        mAccountSignUpPresenter.attachView(this);
        mAccountSendVerifyCodePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAccountRetrievePwdPresenter != null) {
            mAccountRetrievePwdPresenter.detachView();
        }
        if(mAccountSignUpPresenter != null){
            mAccountSignUpPresenter.detachView();
        }
        if (mAccountRetrievePwdPresenter != null) {
            mAccountRetrievePwdPresenter.detachView();
        }
        if(mAccountSendVerifyCodePresenter != null){
            mAccountSendVerifyCodePresenter.detachView();
        }
    }

    private void initViews() {
        // The hint text is resolved with the account as its format argument; the split below
        // recovers the parts around it.
        String hintStr = BLMultiResourceFactory.text(R.string.common_account_signup_enter_vercode_send, mPhoneOrEmail);

        // split on the literal account text so it can be emphasised
        String[] splits = hintStr.split(Pattern.quote(mPhoneOrEmail));

        BLSpanUtils hintSpan = new BLSpanUtils();
        hintSpan.append( splits[0]).setForegroundColor(getResources().getColor(R.color.text_hint));
        hintSpan.append(mPhoneOrEmail).setBold().setForegroundColor(getResources().getColor(R.color.text_emphasis));
        // Worked case: account "X" and text "Sent to X now" split into ["Sent to ", " now"]. If
        // the account ends the text, split drops the trailing empty string and leaves one part, so
        // the second part is guarded. If the text lacks the account, splits[0] is the whole text,
        // and the account is appended after it.
        if(splits.length > 1){
            hintSpan.append(splits[1]).setForegroundColor(getResources().getColor(R.color.text_hint));
        }

        mTipVerifyCode.setText(hintSpan.create());

        // The title follows the action type; any other value leaves whatever the layout shows.
        if (TYPE_RESET_PWD.equals(mActionType)) {
            tv_method.setText(R.string.common_account_reset_pwd);
        } else if (TYPE_SIGN_UP.equals(mActionType)) {
            tv_method.setText(R.string.common_account_regist_phone);
        }


    }

    private void setListeners() {
        // When the code view's visibility flag changes, the code error is cleared and commit is
        // enabled only when the flag is true and the password field has text.
        mVVerifyCode.setVisiableListener(new BLInputCountdownView.OnVisibleChangeListener() {
            @Override
            public void onCallback(boolean visiable) {
                mTvErrorVerificationCode.setVisibility(View.GONE);
                mBtCommit.setEnabled(visiable&&!TextUtils.isEmpty(mVAccountPwd.getText()));
            }
        });

        // Each change to either password field clears the error line, restores the rule hint and
        // recomputes commit from this callback's flag and the other field's text.
        mVAccountPwd.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean isEmpty) {
                mTvErrorPassword.setVisibility(View.GONE);
                mTVNewPasswordHint.setVisibility(View.VISIBLE);
                mBtCommit.setEnabled(isEmpty&&!TextUtils.isEmpty(v_account_pwd_confirm.getText()));
            }
        });

        v_account_pwd_confirm.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean isEmpty) {
                mTvErrorPassword.setVisibility(View.GONE);
                mTVNewPasswordHint.setVisibility(View.VISIBLE);
                mBtCommit.setEnabled(isEmpty&&!TextUtils.isEmpty(mVAccountPwd.getText()));
            }
        });

        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Validation and submission both live in checkInputContent.
                checkInputContent();
            }
        });
    }


    /**
     * Checks run in order: the rule from AccountTools.isPassword, then exact case-sensitive
     * equality. The first failure shows its message in place of the rule hint and returns before
     * any presenter call.
     */
    private void checkInputContent() {
        String pwd = mVAccountPwd.getText();

        String confirmPwd = v_account_pwd_confirm.getText();

        if (!AccountTools.isPassword(pwd)) {
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText(BLMultiResourceFactory.text(R.string.common_account_pw_rule_letter_number));
            mTVNewPasswordHint.setVisibility(View.GONE);
            return;
        }

        if(!pwd.equals(confirmPwd)){
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText(BLMultiResourceFactory.text(R.string.common_account_pw_rule_letter_same));
            mTVNewPasswordHint.setVisibility(View.GONE);
            return;
        }

        if (TYPE_RESET_PWD.equals(mActionType)) {
            mAccountRetrievePwdPresenter.retrievePassword(mPhoneOrEmail, mVcode, pwd);
        } else if (TYPE_SIGN_UP.equals(mActionType)) {
            // Sign-up also sends the localized app name and the country code; reset sends only the
            // account, code and password.
            mAccountSignUpPresenter.regist(BLMultiResourceFactory.text(R.string.app_name), mPhoneOrEmail, mCountryCode, mVcode, pwd);
        }
    }

    @Override
    public void onRetrievePwdSucc(String account, String pwd) {
        BLProgressDialog dialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_logging_in));
        mAccountRetrievePwdPresenter.loginIn(account, pwd, dialog);
    }

    @Override
    public void onRetrievePwdFail(BLBaseResult result) {
        mTvErrorPassword.setVisibility(View.VISIBLE);
        mTvErrorPassword.setText(BLHttpErrCodeMsgUtils.errorMsg(result));
    }


    @Override
    public void onSignUpSucc(BLLoginResult loginResult) {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_account_login_successful));
        startActivity(new Intent(mApplication, FamilyCreateSelectAddressActivity.class));
        back();
    }

    @Override
    public void onSignUpFail(BLBaseResult result) {
        mTvErrorPassword.setVisibility(View.VISIBLE);
        mTvErrorPassword.setText(BLHttpErrCodeMsgUtils.errorMsg(result));
    }

    @Override
    public void toMainActivity() {
        // Navigates by route path and then closes this screen.
        ARouter.getInstance().build("/common/home").navigation();
        back();
    }

    @Override
    public void toCreateFamilyActivity() {
        Intent intent = new Intent(mApplication, FamilyCreateSelectAddressActivity.class);
        startActivity(intent);
        back();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return null;
    }


    @Override
    public void errorVerificationCode() {
        mTvErrorVerificationCode.setText(BLMultiResourceFactory.text(R.string.common_account_vercode_error));
        mTvErrorVerificationCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_account_signup_sending));
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onVCodeSendSucc(BLBaseResult totalFamilyStatsResult) {
        initViews();
    }

    @Override
    public void onVCodeSendFailed(BLBaseResult error) {
        mTvErrorPassword.setVisibility(View.VISIBLE);
        mTvErrorPassword.setText(BLHttpErrCodeMsgUtils.errorMsg(error));
    }
}
