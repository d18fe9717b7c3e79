/*
 * Change-password screen: the old password and the new one entered twice, sent to
 * AccountModifyPwdPresenter. One listener on all three fields keeps Next enabled only when none is
 * empty. The tap checks the new password against AccountTools.isPassword, then that both entries
 * match, and only then sends the old and new passwords. Success shows a toast and goes back; a
 * server failure shows its message in the error line, which takes the place of the rule hint.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountTools;
import cn.com.broadlink.unify.app.account.view.IAccountModifyPwdView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * Change password: the old password and the new one twice. The new one follows the same rule as
 * at sign-up.
 */
public class AccountModifyPwdActivity extends TitleActivity implements IAccountModifyPwdView {

    /**
     * Public so the injector can assign it; AndroidInjection.inject fills it before onCreate
     * attaches it.
     */
    public AccountModifyPwdPresenter mAccountModifyPwdPresenter;

    @BLViewInject(id = R.id.v_old_pwd, hintKey = R.string.common_account_input_old_pw)
    private BLInputTextView mVOldPwd;
    @BLViewInject(id = R.id.v_account_pwd, hintKey = R.string.common_account_input_new_pw)
    private BLInputTextView mVAccountPwd;
    @BLViewInject(id = R.id.v_account_pwd_confirm, hintKey = R.string.common_account_reset_pwd_confirm_msg)
    private BLInputTextView mVAccountPwdConfirm;
    @BLViewInject(id = R.id.tv_new_password_hint, textKey = R.string.common_account_pw_rule_letter_number)
    private TextView        mTVNewPasswordHint;
    @BLViewInject(id = R.id.tv_error_password)
    private TextView        mTvErrorPassword;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_finish)
    private Button          mBtCommit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_modify_pwd);
        setTitle(R.string.common_account_info_change_password);
        setBackVisible();
        setListeners();
        mAccountModifyPwdPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAccountModifyPwdPresenter != null) {
            mAccountModifyPwdPresenter.detachView();
        }
    }

    private void setListeners() {
        BLInputTextView.OnContentChangedListener listener = new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasText) {
                mTvErrorPassword.setVisibility(View.GONE);
                mTVNewPasswordHint.setVisibility(View.VISIBLE);
                // Shared by all three fields and recomputed from all of them on each change.
                // Example: clearing only the confirm field disables Next even though the other two
                // still have text.
                mBtCommit.setEnabled(!TextUtils.isEmpty(mVOldPwd.getText()) && !TextUtils.isEmpty(mVAccountPwd.getText())
                        && !TextUtils.isEmpty(mVAccountPwdConfirm.getText()));
            }
        };
        mVOldPwd.addContentChangedListener(listener);
        mVAccountPwd.addContentChangedListener(listener);
        mVAccountPwdConfirm.addContentChangedListener(listener);

        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                String pwd = mVAccountPwd.getText();
                // The rule is checked before the match, so a password that breaks the rule reports
                // the rule even when the two entries also differ.
                if (!AccountTools.isPassword(pwd)) {
                    showError(BLMultiResourceFactory.text(R.string.common_account_pw_rule_letter_number));
                    return;
                }
                // Exact comparison with no trimming, so a trailing space in one entry makes them
                // differ.
                if (!pwd.equals(mVAccountPwdConfirm.getText())) {
                    showError(BLMultiResourceFactory.text(R.string.common_account_pw_rule_letter_same));
                    return;
                }
                // The old password gets no local check; any rejection comes back through
                // onModifyPwdFail.
                mAccountModifyPwdPresenter.modifyPassword(mVOldPwd.getText(), pwd);
            }
        });
    }

    /**
     * The error and the rule hint share one spot: showing an error hides the hint, and the next
     * edit in any field brings the hint back.
     */
    private void showError(String error) {
        mTvErrorPassword.setVisibility(View.VISIBLE);
        mTvErrorPassword.setText(error);
        mTVNewPasswordHint.setVisibility(View.GONE);
    }

    @Override
    public void onModifyPwdSucc() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_account_modify_pw_success));
        back();
    }

    @Override
    public void onModifyPwdFail(BLBaseResult result) {
        // Server failures use the same error line as the local checks.
        showError(BLHttpErrCodeMsgUtils.errorMsg(result));
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }
}
