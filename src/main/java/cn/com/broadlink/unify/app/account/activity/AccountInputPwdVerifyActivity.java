/*
 * Shows a password check that comes before binding or changing the account's phone number or
 * email. onCreate reads the action type and account name from the launching intent, builds a
 * prompt with the name highlighted, registers listeners and attaches the injected presenter. The
 * commit button passes the typed password to the presenter, and the outcome arrives through
 * onVerifyPwdSucc or onVerifyPwdFail. On success, the phone actions open AccountBoundPhoneActivity
 * and the other actions open AccountBoundEmailActivity, each given the password and action type,
 * and this screen then closes.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.regex.Pattern;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountVerifyPwdPresenter;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyPwdView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class AccountInputPwdVerifyActivity extends TitleActivity implements IAccountVerifyPwdView {

    /**
     * Filled by AccountInputPwdVerifyActivity_MembersInjector during AndroidInjection.inject and
     * null before that.
     */
    public AccountVerifyPwdPresenter mAccountVerifyPwdPresenter;
    /**
     * These are the values expected in the "INTENT_ACTION" extra, and they choose both the prompt
     * text and the next screen.
     */
    public static final String TYPE_MODIFY_PHONE = "TYPE_MODIFY_PHONE";
    public static final String TYPE_MODIFY_EMAIL = "TYPE_MODIFY_EMAIL";
    public static final String TYPE_BIND_PHONE   = "TYPE_BIND_PHONE";
    public static final String TYPE_BIND_EMAIL   = "TYPE_BIND_EMAIL";

    @BLViewInject(id = R.id.tv_top)
    private TextView mTvTop;

    /**
     * 密码输入框
     */
    @BLViewInject(id = R.id.v_account_pwd, hintKey = R.string.common_account_input_pw)
    private BLInputTextView mVAccountPwd;

    /**
     * Copied from the "INTENT_ACTION" extra and compared against the TYPE_ constants.
     */
    private String mActionType;
    /**
     * 下一步按钮
     */
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_next)
    private Button mBtCommit;
    
    @BLViewInject(id = R.id.tv_error_hint)
    private TextView mTvErrorHint;
    
    /**
     * Account name from the "INTENT_NAME" extra, placed inside the prompt and also used as the
     * split marker in initViews.
     */
    private String mPhoneOrEmail = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter field is already set when
        // attachView is called at the end of onCreate.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_account_verify_pwd);
        this.setTitle(R.string.common_account_change_number_security_verification);
        this.setBackVisible();
    
        // Both extras must be read before initViews, because the prompt text depends on them.
        mActionType = getIntent().getStringExtra("INTENT_ACTION");
        mPhoneOrEmail = getIntent().getStringExtra("INTENT_NAME");
        initViews();
        setListeners();
        mAccountVerifyPwdPresenter.attachView(this);
    }
    
    private void initViews() {
        mVAccountPwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        
        // Stays empty when the action type matches no case, and the split below then gives one
        // empty piece.
        String text = "";
        switch (mActionType){
            case TYPE_BIND_PHONE:
                text = BLMultiResourceFactory.text(R.string.common_account_bind_number_input_password_tips, mPhoneOrEmail);
                break;
            case TYPE_BIND_EMAIL:
                text = BLMultiResourceFactory.text(R.string.common_account_bind_mail_input_password_tips, mPhoneOrEmail);
                break;
            case TYPE_MODIFY_PHONE:
                text = BLMultiResourceFactory.text(R.string.common_account_info_updata_enter_account_pw_for_verification, mPhoneOrEmail);
                break;
            case TYPE_MODIFY_EMAIL:
                text = BLMultiResourceFactory.text(R.string.common_account_change_mail_input_password_tips, mPhoneOrEmail);
                break;
            
        }
        // Split around the account name literally so it can be highlighted
        String[] split = text.split(Pattern.quote(mPhoneOrEmail), -1);
        BLSpanUtils builder = new BLSpanUtils();
        if(split.length >= 1){
            builder.append(split[0]).setForegroundColor(getResources().getColor(R.color.text_hint));
    
        }
        if(split.length >= 2){
            builder.append(mPhoneOrEmail).setBold().setForegroundColor(getResources().getColor(R.color.text_emphasis));
            builder.append(split[1]).setForegroundColor(getResources().getColor(R.color.text_hint));
        }
        mTvTop.setText(builder.create());
    }

    private void setListeners() {
        mVAccountPwd.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean empty) {
                //底部按钮是否可以点击（输入框有内容，就可以点击）
                mBtCommit.setEnabled(empty);
                // Any edit hides an error left over from an earlier failed check.
                mTvErrorHint.setVisibility(View.GONE);
            }
        });

        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The result returns through the IAccountVerifyPwdView callbacks below, not as a
                // return value.
                mAccountVerifyPwdPresenter.checkUserPassword(mVAccountPwd.getText());
            }
        });
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs each time the window regains focus, so the keyboard is requested again when
        // the user returns to this screen.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mVAccountPwd.getEditText());
        } 
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView pairs with the attachView call made in onCreate.
        if (mAccountVerifyPwdPresenter != null) {
            mAccountVerifyPwdPresenter.detachView();
        }
    }

    @Override
    public void onVerifyPwdSucc(BLBaseResult result) {
        
        // Any action other than the two phone types, including both email types, falls to the
        // email branch.
        if (TYPE_BIND_PHONE.equals(mActionType) || TYPE_MODIFY_PHONE.equals(mActionType)) {
            Intent accountBoundPhoneIntent = new Intent(mApplication, AccountBoundPhoneActivity.class);
            accountBoundPhoneIntent.putExtra("INTENT_VALUE", mVAccountPwd.getText());
            accountBoundPhoneIntent.putExtra("INTENT_ACTION", mActionType);
            startActivity(accountBoundPhoneIntent);

        } else {

            Intent accountBoundEmailIntent = new Intent(mApplication, AccountBoundEmailActivity.class);
            accountBoundEmailIntent.putExtra("INTENT_VALUE", mVAccountPwd.getText());
            accountBoundEmailIntent.putExtra("INTENT_ACTION", mActionType);
            startActivity(accountBoundEmailIntent);
        }
        // This screen closes after the next one starts, so going back from that screen skips the
        // password step.
        back();
    }
    
    @Override
    public void onVerifyPwdFail(BLBaseResult result) {
        //显示错误信息
        mTvErrorHint.setVisibility(View.VISIBLE);
        mTvErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(result,false));
    }
    
    @Override
    public BLProgressDialog progressDialog() {
        // Each call creates a new dialog bound to this activity.
        return BLProgressDialog.createDialog(this);
    }
}
