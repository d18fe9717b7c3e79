/*
 * Shows a failure screen in the account-deletion flow and reports the user's choice to the calling
 * activity as a boolean "INTENT_VALUE" result extra. The integer extra read in onCreate picks the
 * mode. In step 2 the left title buttons are removed, a home-data error text is shown and the back
 * key does nothing, so the screen finishes only through try-again. In any other step a cancel
 * button returns false. Try-again returns true, and the contact link appears only when a feature
 * flag allows it.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class DestroyAccountFailActivity extends TitleActivity {
    /**
     * Deletion step passed in by the caller; it is 0 when the extra is missing, which selects the
     * cancellable mode.
     */
    private int mStep;
    @BLViewInject(id = R.id.btn_try_again, textKey = R.string.common_account_delete_process_try_again)
    private Button mBtnTryAgain;
    @BLViewInject(id = R.id.tv_fail_tip, textKey = R.string.common_account_delete_process_fail)
    private TextView mTvFailTip;
    @BLViewInject(id = R.id.tv_contact, textKey = R.string.common_device_property_firup_contact_customer_service)
    private TextView mTvContact;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_destory_fail);
        mStep = getIntent().getIntExtra("INTENT_VALUE",0);
        initView();
        setListener();
    }

    private void initView() {
        if (mStep == 2) {

            // Removing the left buttons leaves no cancel control in step 2, which matches
            // onBackPressed ignoring the back key in that step.
            removeLeftAllViews();
            mTvFailTip.setText(BLMultiResourceFactory.text(R.string.common_account_delete_error_home_data));

        } else {
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                    getResources().getColor(R.color.common_white), new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            goBack();
                        }
                    });
            mTvFailTip.setText(BLMultiResourceFactory.text(R.string.common_account_delete_process_fail));
        }
        setTitle(BLMultiResourceFactory.text(R.string.common_account_delete_entrance));
        // The contact link is hidden entirely, not just disabled, when the flag is off, so its
        // click listener cannot fire.
        mTvContact.setVisibility(AppFunctionConfigs.supportFae ? View.VISIBLE : View.GONE);
    }

    private void setListener() {
        mBtnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both outcomes use RESULT_OK, so the caller tells retry (true) from cancel
                // (false) only by this extra.
                Intent intent =new Intent();
                intent.putExtra("INTENT_VALUE",true);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        mTvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/support").navigation();
            }
        });
    }

    /**
     * Does not call super, so the default finish with RESULT_CANCELED never happens: step 2
     * swallows the key and other steps return the explicit false result.
     */
    @Override
    public void onBackPressed() {
        if (mStep != 2){
            goBack();
        }
    }
    /**
     * Shared by the cancel button and the back key so both report the same false result before
     * finishing.
     */
    private void goBack() {
        Intent intent =new Intent();
        intent.putExtra("INTENT_VALUE",false);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }



}
