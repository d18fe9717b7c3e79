/*
 * Shows the risk warning before account deletion and lets the user pick phone or email as the
 * channel for a deletion verification code. The phone/email result from "INTENT_DATA" decides
 * which buttons stay visible, and four localized phrases inside one warning paragraph are coloured
 * for emphasis. A button press stores the chosen address in mAccount and asks the injected
 * presenter to send a code, with the presenter reporting back through onVCodeSendSucc or
 * onVCodeSendFailed. On success the address is handed to DestroyAccountVerifyCodeActivity and this
 * page closes. The presenter is attached after injection in onCreate and detached in onDestroy.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class DestroyAccountTipActivity extends TitleActivity implements IAccountVerifyCodeView {
    /**
     * Assigned by DestroyAccountTipActivity_MembersInjector during AndroidInjection.inject, so it
     * is null before that call.
     */
    public AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter;

    /**
     * Required launch data: initView and both click listeners read it without a null check.
     */
    private BLGetUserPhoneAndEmailResult mUserPhoneAndEmailResult;
    private BLProgressDialog mProgessDialog;
    /**
     * Address chosen by the most recent button press; toVerifyCodePage forwards it, so it must be
     * set before a send succeeds.
     */
    private String            mAccount;

    @BLViewInject(id = R.id.tip_title,textKey = R.string.common_account_delete_risk_warn_title)
    private TextView mTipTitle;
    @BLViewInject(id = R.id.tip_title_one,textKey = R.string.common_account_delete_risk_warn_no_recover)
    private TextView mTipTitleOne;
    @BLViewInject(id = R.id.tv_content_one,textKey = R.string.common_account_delete_risk_warn_no_sign_in)
    private TextView mTvContentOne;
    @BLViewInject(id = R.id.tv_content_three,textKey = R.string.common_account_delete_risk_warn_system_applications_detail)
    private TextView mTvContentThree;
    @BLViewInject(id = R.id.tv_content_four,textKey = R.string.common_account_delete_risk_warn_tip)
    private TextView mTvContentFour;
    @BLViewInject(id = R.id.tv_content_five,textKey = R.string.common_account_delete_safe_verify)
    private TextView mTvContentFive;
    @BLViewInject(id = R.id.tv_content_two,textKey = R.string.common_account_delete_risk_warn_no_product_detail)
    private TextView mTvContentTwo;
    @BLViewInject(id = R.id.tv_title_two,textKey =R.string. common_account_delete_risk_warn_no_product_data)
    private TextView mTvTitleTwo;
    @BLViewInject(id = R.id.tv_title_three,textKey = R.string.common_account_delete_risk_warn_system_applications)
    private TextView mTvTitleThree;

    @BLViewInject(id = R.id.btn_msg_auth,textKey = R.string.common_account_delete_verify_phone)
    private Button mBtnMsgAuth;
    @BLViewInject(id = R.id.btn_email_auth,textKey = R.string.common_account_delete_verify_email)
    private Button mBtnEmailAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView on the next lines, otherwise the presenter field
        // is still null.
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_destroy_account_tip);

        mAccountSendVerifyCodePresenter.attachView(this);
        mUserPhoneAndEmailResult = getIntent().getParcelableExtra("INTENT_DATA");
        initView();

        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAccountSendVerifyCodePresenter.detachView();
    }

    private void initView() {

        setBackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn));
        // Created once here and passed to every send request; both presenter callbacks dismiss it.
        mProgessDialog = BLProgressDialog.createDialog(this);
        // A null or empty phone or email hides its button, so the user can only choose a channel
        // the account actually has.
        if (TextUtils.isEmpty(mUserPhoneAndEmailResult.getPhone())){
            mBtnMsgAuth.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mUserPhoneAndEmailResult.getEmail())){
            mBtnEmailAuth.setVisibility(View.GONE);
        }

        // target1 to target4 are separate localized phrases expected to appear inside this
        // paragraph.
        String content = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail);
        String target1 = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail_home_data);
        String target2 = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail_device_data);
        String target3 = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail_scene_data);
        String target4 = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail_personal_information);
        int start = 0;

        SpannableString spanText;

            // Each target is found with a case-sensitive indexOf, and only its first occurrence is
            // coloured. For example, a target found at index 10 with length 9 gets a span over
            // [10, 19). A target not found returns -1 and is skipped, so a translation that
            // rewords a phrase just loses its colour.
            spanText = new SpannableString(content);
            start = content.indexOf(target1);
            if (start > -1) {
                spanText.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.text_emphasis)),
                        start, start + target1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            start = content.indexOf(target2);
            if (start > -1) {
                spanText.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.text_emphasis)),
                        start, start + target2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
             start = content.indexOf(target3);
             if (start > -1) {
                 spanText.setSpan(
                         new ForegroundColorSpan(getResources().getColor(R.color.text_emphasis)),
                         start, start + target3.length(),
                         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
             }
              start = content.indexOf(target4);
             if (start > -1) {

                 spanText.setSpan(
                         new ForegroundColorSpan(getResources().getColor(R.color.text_emphasis)),
                         start, start + target4.length(),
                         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
             }
        // The spanned text replaces the plain text that the view-inject annotation set for this
        // view.
        mTvContentTwo.setText(spanText);

    }

    private void setListener() {
        mBtnMsgAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is stored before sending so the success callback forwards the same
                // channel the code went to.
                mAccount = mUserPhoneAndEmailResult.getPhone();
                mAccountSendVerifyCodePresenter.sendDestoryRegVcode(mAccount,mProgessDialog);
            }
        });
        mBtnEmailAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAccount = mUserPhoneAndEmailResult.getEmail();
                mAccountSendVerifyCodePresenter.sendDestoryRegVcode(mAccount,mProgessDialog);
            }
        });
    }

    /**
     * Returns null; this activity passes its dialog to the presenter as an argument instead.
     */
    @Override
    public BLProgressDialog progressDialog() {
        return null;
    }

    /**
     * Dismisses the dialog before leaving, because finish() in toVerifyCodePage would otherwise
     * leave it attached to a closing window.
     */
    @Override
    public void onVCodeSendSucc(BLBaseResult result) {
        mProgessDialog.dismiss();
        toVerifyCodePage();
    }

    /**
     * finish() removes the warning page, so backing out of the code page does not return here.
     */
    private void toVerifyCodePage() {
        Intent intent = new Intent(this, DestroyAccountVerifyCodeActivity.class);
        intent.putExtra("INTENT_VALUE",mAccount);
        startActivity(intent);
        finish();
    }

    /**
     * On failure the page stays open, so the user can retry or pick the other channel; the message
     * comes from the result's error code.
     */
    @Override
    public void onVCodeSendFailed(BLBaseResult result) {
        mProgessDialog.dismiss();
        BLHttpErrCodeMsgUtils.errorMsgShow(result);
    }
}
