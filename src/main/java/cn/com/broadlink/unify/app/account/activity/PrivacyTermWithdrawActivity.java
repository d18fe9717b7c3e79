/*
 * Shows the privacy policy page through the web base activity and sets up a single button whose
 * text and action depend on the mode read from the intent. The logout presenter is attached in
 * onCreate and detached in onDestroy. In agree mode, a tap returns RESULT_OK and closes the
 * screen. In withdraw mode, a tap opens a confirmation dialog. Confirming stores the withdrawal
 * flag for the current user id, asks the presenter to log out, and when logout finishes it starts
 * the login screen in a fresh task and closes this one.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

import dagger.android.AndroidInjection;

/**
 * The privacy policy with the user's consent. Opened for a result with INTENT_PIVACY_TERAM_WITHDRAW
 * false it asks for consent again (RESULT_OK when given); otherwise it withdraws the consent, which
 * marks the user and logs out.
 */
public class PrivacyTermWithdrawActivity extends BaseCordovaActivity implements IProgressDialogMvpView {

    /**
     * Filled by PrivacyTermWithdrawActivity_MembersInjector. It is given this activity as its
     * view, so it can get progress dialogs from progressDialog().
     */
    public AccountLogoutPresenter mAccountInfoPresenter;

    @BLViewInject(id = R.id.bt_commit)
    private Button mBtCommit;

    /**
     * True unless the caller passed false for INTENT_PIVACY_TERAM_WITHDRAW.
     */
    private boolean mWithdraw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_privacy_withdraw);
        setTitle(R.string.common_account_privacy_ptivacyterms);
        // The default is true, so an intent without the extra opens the screen in withdraw mode.
        mWithdraw = getIntent().getBooleanExtra("INTENT_PIVACY_TERAM_WITHDRAW", true);
        mBtCommit.setText(BLMultiResourceFactory.text(mWithdraw
                ? R.string.common_account_privacy_withdraw : R.string.common_account_privacy_agree));
        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mWithdraw) {
                    withdrawAlert();
                } else {
                    // Agreeing makes no request here; the caller acts on RESULT_OK.
                    setResult(RESULT_OK);
                    back();
                }
            }
        });
        // The view is attached before the page loads and before any tap can reach loginOut.
        mAccountInfoPresenter.attachView(this);
        loadUrl(OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAccountInfoPresenter != null) {
            mAccountInfoPresenter.detachView();
        }
    }

    private void withdrawAlert() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_account_privacy_withdraw_confirm))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_account_privacy_withdraw), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        // The flag is written before logout starts, keyed by the user id read at
                        // this moment.
                        APPSettingConfig.info().setPrivacyTermWithdraw(BLAccountCacheHelper.userInfo().getUserId(), true);
                        mAccountInfoPresenter.loginOut(PrivacyTermWithdrawActivity.this, new AccountLogoutPresenter.LogoutListener() {
                            @Override
                            public void finish() {
                                Intent intent = new Intent(mApplication, AccountLoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the existing back
                                // stack, so pressing back on the login screen cannot return to the
                                // account screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // Also closes this screen, after the login screen has been
                                // started.
                                back();
                            }
                        });
                    }
                }).show();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // A new dialog is made on each call; the presenter decides when to show and dismiss it.
        return BLProgressDialog.createDialog(this);
    }
}
