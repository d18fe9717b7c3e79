/*
 * Runs the phone-number login screen, which has two modes: password and SMS verification code.
 * onCreate injects dependencies, builds the initial password-mode views, attaches listeners,
 * registers itself with the presenter, and then fills the account from the launching intent. The
 * mode is tracked by two things: the label text in tv_login_method and the visibility of ll_pwd.
 * Several listeners each recompute whether the commit button is enabled, using the agreement
 * checkbox, the account, and the password or code. Login and code sending first check for a
 * mainland mobile number with "+86" and then call the presenter. The IAccountLoginView callbacks
 * at the end handle navigation, the progress dialog and the result of sending a code.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.account.view.IAccountLoginView;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppExitHelper;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import dagger.android.AndroidInjection;

@Route(path = "/account/login")
public class AccountLoginActivity extends BaseActivity implements IAccountLoginView {
    /**
     * Assigned through AccountLoginActivity_MembersInjector when AndroidInjection.inject runs in
     * onCreate.
     */
    public    BLEndpointDataManager mEndpointDataManager;
    /**
     * Injected in onCreate before attachView; the listeners read it only when they fire, so it is
     * set by then.
     */
    public    AccountLoginPresenter mAccountLoginPresenter;
    /**
     * Keeps the last dialog made by progressDialog() so that onDestroy can dismiss it.
     */
    private   BLProgressDialog      mProgressDialog;
    /**
     * Request code for PrivacyTermWithdrawActivity, matched in onActivityResult.
     */
    private final static int REQ_PIVACY_TERAM_WITHDRAW = 0X5;

    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_account_signin_button_signin)
    private Button    mBtCommit;
    @BLViewInject(id = R.id.tv_sign_up)
    private TextView  mTvSignUp;
    @BLViewInject(id = R.id.tv_resend)
    private TextView  tv_resend;
    @BLViewInject(id = R.id.tv_forget, textKey = R.string.common_account_signin_forget_password)
    private TextView  mTvForget;
    @BLViewInject(id = R.id.tv_privacy)
    private TextView tv_privacy;
    @BLViewInject(hintKey = R.string.common_account_input_id, id = R.id.v_account_id)
    private BLInputTextView mVAccountId;
    @BLViewInject(hintKey = R.string.common_account_input_pw, id = R.id.v_account_pwd)
    private BLInputTextView mVAccountPwd;
    @BLViewInject(hintKey = R.string.common_account_input_verification_code, id = R.id.v_verify_code)
    private BLInputCountdownView mVVerifyCode;
    @BLViewInject(id = R.id.tv_login_method)
    private TextView  tv_login_method;
    @BLViewInject(id = R.id.tv_login_switch)
    private TextView  tv_login_switch;
    @BLViewInject(id = R.id.tv_agreement)
    private TextView  tv_agreement;
    @BLViewInject(id = R.id.ll_pwd)
    private LinearLayout  ll_pwd;
    @BLViewInject(id = R.id.ll_sms)
    private LinearLayout  ll_sms;

    /**
     * Every enable check for mBtCommit requires this box to be checked.
     */
    @BLViewInject(id = R.id.cb_agree)
    private CheckBox mCBAgree;

    /**
     * Joins the country code and the number into one string and parses it with libphonenumber.
     * Because of the leading '+', the code in the string decides the country. A parse failure is
     * caught and gives false, as does a number that parses but is not valid.
     */
    private boolean isValidNumber(String countryCode,String phoneNumber,String regionCode){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phone = phoneUtil.parse(countryCode + phoneNumber, regionCode);
            return phoneUtil.isValidNumber(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard whenever a touch on the screen is released or cancelled, then still
        // passes the event on so views receive it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                closeInputMethod();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets up password mode as the starting state: the password row is shown, the SMS row and the
     * resend hint are hidden, and both the account and code fields accept digits only.
     */
    private void initViews() {
        mTvSignUp.setText(new BLSpanUtils().append(BLMultiResourceFactory.text(R.string.common_account_sign_up)).create());
        // Starts from the cached account; initAccountView, called later, replaces it only if the
        // intent carries a non-empty account.
        mVAccountId.setText(BLAccountCacheHelper.userInfo().getAccount());
        mVAccountId.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_agreement.setText(new BLSpanUtils().append(BLMultiResourceFactory.text(R.string.common_account_agreement)).setUnderline().create());
        tv_privacy.setText(new BLSpanUtils().append(BLMultiResourceFactory.text(R.string.common_account_privacy)).setUnderline().create());
        mVVerifyCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // This label is also the mode flag that the switch listener compares against the same
        // BLMultiResourceFactory text, so both places must use the same string key.
        tv_login_method.setText(BLMultiResourceFactory.text(R.string.common_account_login_pwd));
        tv_login_switch.setText(this.getText(R.string.common_account_login_sms));
        mVVerifyCode.getRightTextView().setText(BLMultiResourceFactory.text(R.string.common_account_signup_get_verification_code));
        mVVerifyCode.getRightTextView().setTextColor(getResources().getColor(R.color.text_blue));
        ll_pwd.setVisibility(View.VISIBLE);
        ll_sms.setVisibility(View.GONE);
        mTvSignUp.setVisibility(View.VISIBLE);
        tv_resend.setVisibility(View.GONE);
        // Builds the resend link now while it stays hidden; the switch listener and the send
        // handlers only toggle its visibility.
        setLinkText();
    }

    private void setListeners() {
        mVAccountId.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasText) {
                // Uses the same rule as the checkbox handler: box checked, account present, and
                // either a password or a code present.
                mBtCommit.setEnabled(mCBAgree.isChecked() && hasText && (!TextUtils.isEmpty(mVAccountPwd.getText()) || !TextUtils.isEmpty(mVVerifyCode.getText())));
            }
        });
        mVAccountPwd.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasText) {
                // Skips checking the code, because switching to password mode clears the code
                // field.
                mBtCommit.setEnabled(mCBAgree.isChecked() && hasText && !TextUtils.isEmpty(mVAccountId.getText()));
            }
        });
        mVAccountPwd.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats Done, Send or an Enter key release as a submit, but logs in only if the
                // button is enabled. It returns true to consume the action, so the IME does not
                // act on it further.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_UP == event.getAction())) {
                    if (mBtCommit.isEnabled()) {
                        loginAccount();
                    }
                    return true;
                }
                return false;
            }
        });

        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                loginAccount();
            }
        });
        mTvSignUp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                startActivity(new Intent(mApplication, AccountSignUpInputAccountActivity.class));
            }
        });
        tv_agreement.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                Intent intent=new Intent(AccountLoginActivity.this,PrivacyTermActivity.class);
                intent.putExtra("INTENT_VALUE","cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.USER_AGREEMENT");
                startActivity(intent);
            }
        });
        tv_privacy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                Intent intent=new Intent(AccountLoginActivity.this,PrivacyTermActivity.class);
                intent.putExtra("INTENT_VALUE","cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY");
                startActivity(intent);
            }
        });
        mTvForget.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                toAccountResetActivity();
            }
        });
        mCBAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes the full enable rule, because toggling the box fires none of the text
                // listeners.
                mBtCommit.setEnabled(mCBAgree.isChecked() && !TextUtils.isEmpty(mVAccountId.getText()) && (!TextUtils.isEmpty(mVAccountPwd.getText()) ||  !TextUtils.isEmpty(mVVerifyCode.getText())));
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
                // Reads the length from the Editable itself and ignores the password, because
                // switching to SMS mode empties the password field.
                mBtCommit.setEnabled(s.length() > 0 && mCBAgree.isChecked() && !TextUtils.isEmpty(mVAccountId.getText()));
            }
        });

        mVVerifyCode.setOnReSendClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // The number is trimmed before both the empty check and the format check. The
                // countdown does not start here; it starts in onVCodeSendSucc once sending
                // succeeds.
                String phone = mVAccountId.getText().trim();
                if (TextUtils.isEmpty(phone)) {
                    BLToastUtils.show(R.string.common_phone_number_empty);
                    return;
                }
                if (BLRegexUtils.isMobileSimple(phone) && isValidNumber("+86", phone, "86")) {
                    mAccountLoginPresenter.sendFastLoginVCode(phone, "+86", null);
                    tv_resend.setVisibility(View.GONE);
                    return;
                }
                BLToastUtils.show(R.string.common_account_phone_format_error);
            }
        });
        tv_login_switch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Toggles the mode by comparing the current label with the password label. Each
                // branch clears the field of the mode being left, so stale text cannot keep the
                // button enabled. Going to SMS mode sets mTvForget to INVISIBLE, which keeps its
                // layout space, while mTvSignUp is set to GONE.
                if(tv_login_method.getText().equals(BLMultiResourceFactory.text(R.string.common_account_login_pwd))){
                    tv_login_method.setText(BLMultiResourceFactory.text(R.string.common_account_login_sms));
                    tv_login_switch.setText(AccountLoginActivity.this.getText(R.string.common_account_login_pwd));
                    ll_pwd.setVisibility(View.GONE);
                    ll_sms.setVisibility(View.VISIBLE);
                    mTvForget.setVisibility(View.INVISIBLE);
                    mVAccountPwd.setText("");
                    mTvSignUp.setVisibility(View.GONE);
                }else{
                    tv_login_method.setText(BLMultiResourceFactory.text(R.string.common_account_login_pwd));
                    tv_login_switch.setText(AccountLoginActivity.this.getText(R.string.common_account_login_sms));
                    ll_pwd.setVisibility(View.VISIBLE);
                    ll_sms.setVisibility(View.GONE);
                    mTvForget.setVisibility(View.VISIBLE);
                    mVVerifyCode.getEditText().setText("");
                    tv_resend.setVisibility(View.GONE);
                    mTvSignUp.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Makes only the underlined part of the resend message clickable. If that part is not found in
     * the message, the whole text is shown plain and cannot be clicked.
     */
    private void setLinkText() {
        String text=BLMultiResourceFactory.text(R.string.common_account_login_resend_msg);
        String underLineText = BLMultiResourceFactory.text(R.string.common_account_signup_second);
        // Example: for the message "Didn't get it? Resend" and the underlined part "Resend",
        // indexOf gives 15, so the span covers characters 15 to 21.
        int startIndex = text.indexOf(underLineText);
        if (startIndex > -1) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Sends the code without the empty or format checks used by the button path,
                    // and starts the countdown at once instead of waiting for onVCodeSendSucc.
                    mAccountLoginPresenter.sendFastLoginVCode(mVAccountId.getText().trim(), "+86", null);
                    mVVerifyCode.startCount();
                    tv_resend.setVisibility(View.GONE);
                    mTvSignUp.setVisibility(View.GONE);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text_hint));
                    ds.setUnderlineText(true);
                }
            }, startIndex, startIndex + underLineText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_resend.setText(spannableString);
            // Without LinkMovementMethod, taps on the TextView would not reach
            // ClickableSpan.onClick.
            tv_resend.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tv_resend.setText(text);
        }
    }

    /**
     * Only a non-empty "INTENT_ACCOUNT" extra overwrites the field, so a missing extra keeps the
     * cached or typed account.
     */
    private void initAccountView(Intent intent) {
        String account = intent.getStringExtra("INTENT_ACCOUNT");
        if (!TextUtils.isEmpty(account)){
            mVAccountId.setText(account);
        }
    }

    /**
     * The format check uses a trimmed copy, but the presenter receives the text as typed. The
     * visibility of ll_pwd chooses between a password login and a fast login with the SMS code.
     */
    private void loginAccount() {
        String strAccount = mVAccountId.getText();
        String phone = mVAccountId.getText().trim();
        if (TextUtils.isEmpty(phone)) {
            BLToastUtils.show(R.string.common_phone_number_empty);
            return;
        }
        if (BLRegexUtils.isMobileSimple(phone) && isValidNumber("+86", phone, "86")) {
            if(ll_pwd.getVisibility()==View.VISIBLE){
                mAccountLoginPresenter.login(strAccount, mVAccountPwd.getText());
            }else{
                mAccountLoginPresenter.fastLogin(strAccount,"+86",mVVerifyCode.getText());
            }
            return;
        }
        BLToastUtils.show(R.string.common_account_phone_format_error);
    }

    /**
     * Passes the current field text, which may be empty, so the reset screen can prefill it.
     */
    private void toAccountResetActivity() {
        Intent intentReset = new Intent(mApplication, AccountResetPasswordActivity.class);
        intentReset.putExtra("INTENT_ACCOUNT", mVAccountId.getText());
        startActivity(intentReset);
    }

    /**
     * The order matters. Injection comes first so the presenter exists for attachView, and
     * initAccountView runs after initViews so the intent account overrides the cached one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        initViews();
        setListeners();
        mAccountLoginPresenter.attachView(this);
        initAccountView(getIntent());
    }

    /**
     * When this activity is reused with a new intent, only the account field is refreshed; the
     * mode and other fields keep their state.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initAccountView(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_login;
    }

    /**
     * Detaches from the presenter and dismisses any open progress dialog, so neither outlives the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAccountLoginPresenter != null) {
            mAccountLoginPresenter.detachView();
        }
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    /**
     * Each call creates a new dialog and replaces the stored reference; only the latest one is
     * dismissed in onDestroy.
     */
    @Override
    public BLProgressDialog progressDialog() {
        mProgressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_logging_in));
        return mProgressDialog;
    }

    /**
     * The cancel button has no listener and only closes the dialog; the confirm button opens the
     * password reset screen with the current account.
     */
    @Override
    public void loginErrorTooManyTimes() {
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_account_getpassword_multiple_input_pw_error))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_account_getpassword_try_again), null)
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_account_getpassword_reset_password), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toAccountResetActivity();
                    }
                }).show();
    }

    @Override
    public void toMainActivity() {
        // Opens the "/common/home" route with the boolean extra set, then closes this screen with
        // back().
        ARouter.getInstance().build("/common/home").withBoolean("INTENT_ACCOUNT", true).navigation();
        this.back();
    }

    @Override
    public void toCreateFamilyActivity() {
        Intent intent = new Intent(mApplication, FamilyEmptyHintActivity.class);
        startActivity(intent);
        this.back();
    }

    @Override
    public void toPrivacyTermActivity() {
        Intent intent = new Intent(mApplication, PrivacyTermWithdrawActivity.class);
        // The false extra is passed to PrivacyTermWithdrawActivity; the answer comes back in
        // onActivityResult.
        intent.putExtra("INTENT_PIVACY_TERAM_WITHDRAW",false);
        startActivityForResult(intent, REQ_PIVACY_TERAM_WITHDRAW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the privacy request clears the withdraw flag for the cached user id
        // and continues to home. Any other request code or result logs the cached user out.
        if(REQ_PIVACY_TERAM_WITHDRAW == requestCode && resultCode == RESULT_OK){
            APPSettingConfig.info().setPrivacyTermWithdraw(BLAccountCacheHelper.userInfo().getUserId(),false);
            toMainActivity();
        }else{
            BLAccountCacheHelper.userInfo().loginOut();
        }
    }

    /**
     * Back leaves the whole app through AppExitHelper instead of returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        AppExitHelper.exit();
    }

    @Override
    public void onVCodeSendSucc(BLBaseResult result) {
        // The countdown starts only after a send is confirmed, so a failed send leaves the button
        // ready to be tapped again.
        mVVerifyCode.startCount();
    }

    @Override
    public void onVCodeSendFailed(BLBaseResult result) {
        // Shows the error text that BLHttpErrCodeMsgUtils maps from the result.
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(result));
    }
}
