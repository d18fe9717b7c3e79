/*
 * Runs account deletion through an intro screen, a three-step progress screen and a success screen
 * that counts down to login. The start button hides the intro, removes the cancel button and
 * passes the account and verification code from the launching intent to the presenter. The
 * presenter reports progress through onDestoryStep and ends with destorySuccess or destoryFail. On
 * failure a separate screen opens, and its result either restarts deletion or closes this one. On
 * success a Handler counts down three seconds, then clears the local family list, logs out and
 * opens login in a fresh task.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
import cn.com.broadlink.unify.app.account.view.IDestoryAccountView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

public class DestroyAccountActivity extends TitleActivity implements IDestoryAccountView {

    @BLViewInject(id = R.id.btn_start_destory, textKey = R.string.common_account_delete_start)
    private Button mBtnStartDestory;

    @BLViewInject(id = R.id.center_line_one)
    private View   mCenterLineOne;

    @BLViewInject(id = R.id.center_line_two)
    private View   mCenterLineTwo;

    @BLViewInject(id = R.id.ll_start)
    private LinearLayout mLlStart;

    @BLViewInject(id = R.id.ll_destory)
    private LinearLayout mLlDestory;

    @BLViewInject(id = R.id.ll_destroy_suc)
    private LinearLayout mSuccLayout;

    @BLViewInject(id = R.id.tv_destory_title, textKey = R.string.common_account_delete_start_wait)
    private TextView     mTvDestoryTitle;

    @BLViewInject(id = R.id.tv_destory_tip, textKey = R.string.common_account_delete_process_tip)
    private TextView     mTvDestoryTip;

    @BLViewInject(id = R.id.one_step_layout)
    private LinearLayout mOneStepLayout;

    @BLViewInject(id = R.id.two_step_layout)
    private LinearLayout mTwoStepLayout;

    @BLViewInject(id = R.id.three_step_layout)
    private LinearLayout mThreeStepLayout;

    @BLViewInject(id = R.id.one_step_loading)
    private ProgressBar  mOneStepLoading;

    @BLViewInject(id = R.id.two_step_loading)
    private ProgressBar  mTwoStepLoading;

    @BLViewInject(id = R.id.three_step_loading)
    private ProgressBar  mThreeStepLoading;

    @BLViewInject(id = R.id.one_step_success)
    private ImageView    mOneStepSuccess;

    @BLViewInject(id = R.id.two_step_success)
    private ImageView    mTwoStepSuccess;

    @BLViewInject(id = R.id.three_step_success)
    private ImageView    mThreeStepSuccess;

    @BLViewInject(id = R.id.tv_step_one, textKey = R.string.common_account_delete_process_family_data)
    private TextView     mTvStepOne;

    @BLViewInject(id = R.id.tv_step_two, textKey = R.string.common_account_delete_process_account)
    private TextView     mTvStepTwo;

    @BLViewInject(id = R.id.tv_step_three, textKey = R.string.common_account_delete_process_done)
    private TextView     mTvStepThree;

    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_account_delete_security_verification)
    private TextView     mTvTip;

    @BLViewInject(id = R.id.tv_countdown, textKey = R.string.common_account_delete_process_complete_tip)
    private TextView     mSuccCountDown;

    @BLViewInject(id = R.id.tv_suc_tip, textKey = R.string.common_account_delete_process_complete_title)
    private TextView     mSuccTip;

    public BLFamilyDataManager mFamilyDataManager;

    public BLAccountService mIAccountService;

    private String              mAccount;             // 账号

    private String              mVcode;               // 验证码

    public DestoryAccountPresenter mDestoryAccountPresenter;

    /**
     * Set once deletion starts; while it is true, the hardware back key does nothing.
     */
    private boolean mIsStartDestory;

    /**
     * Created in initData on the thread that runs onCreate, so its messages and the posted
     * runnable run on that thread. Message 0 updates the countdown and reposts the runnable;
     * message 1 leaves for login.
     */
    private Handler mHandler;

    private Runnable mRunable;

    /**
     * Seconds left in the success countdown; destorySuccess starts it at 3.
     */
    private int mIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the presenter and both services before attachView uses the presenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.acitivity_destory_account);
        mDestoryAccountPresenter.attachView(this);
        initData();
        initView();
        setListener();
    }

    private void initData() {
        // Both extras come from the launching intent and are passed unchanged to the presenter in
        // startDelete.
        mAccount = getIntent().getStringExtra("INTENT_ACCOUNT");
        mVcode   = getIntent().getStringExtra("INTENT_CODE");
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 0:
                        // The runnable runs on this handler's thread one second later and sends
                        // the next message.
                        mHandler.postDelayed(mRunable, 1000);
                        // Shows the decremented count. With mIndex starting at 3, the text reads 2
                        // after one second and 1 after two seconds.
                        mSuccCountDown.setText(BLMultiResourceFactory.text(R.string.common_account_delete_process_complete_tip, mIndex));
                        break;
                    case 1:
                        // Reached when the runnable brings mIndex to 0, about three seconds after
                        // success.
                        toLoginActivity();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        if(!mIsStartDestory){
            back();
        }
    }

    private void initView() {
        // Cancel button; startDelete removes it so the user cannot leave while deletion runs.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.common_white),new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                back();
            }
        });
        setTitle(BLMultiResourceFactory.text(R.string.common_account_delete_entrance));
        // The localized tip takes the account as a format argument.
        mTvTip.setText(BLMultiResourceFactory.text(R.string.common_account_delete_security_verification,mAccount));
    }


    private void setListener() {

        mBtnStartDestory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDelete();
            }
        });

    }

    private void startDelete() {
        mLlStart.setVisibility(View.GONE);
        mSuccLayout.setVisibility(View.GONE);
        mLlDestory.setVisibility(View.VISIBLE);
        // With the cancel button gone and back disabled, only the success or failure path leaves
        // this screen.
        removeLeftAllViews();
        // Also called when the user retries from the failure screen; the visibility changes above
        // bring the progress view back each time.
        mDestoryAccountPresenter.deleteAccountTask(mAccount,mVcode);
        mIsStartDestory = true;
    }

    @Override
    public void onDestoryStep(int step) {
        // Step 0 shows only the first row, in its loading state. Steps 1 and 2 each mark the
        // previous row done and show the next row loading. Step 3 only marks the last row done.
        // Any value outside 0 to 3 changes nothing.
        if(step == 0){
            mOneStepLayout.setVisibility(View.VISIBLE);
            mTwoStepLayout.setVisibility(View.GONE);
            mThreeStepLayout.setVisibility(View.GONE);
            mCenterLineOne.setVisibility(View.GONE);
            mCenterLineTwo.setVisibility(View.GONE);
            mOneStepLoading.setVisibility(View.VISIBLE);
            mOneStepSuccess.setVisibility(View.GONE);
            mTvStepOne.setTextColor(getResources().getColor(R.color.theme_normal));
        }else if(step == 1){
            mOneStepLoading.setVisibility(View.GONE);
            mOneStepSuccess.setVisibility(View.VISIBLE);
            mTvStepOne.setTextColor(getResources().getColor(R.color.text_emphasis));
            mCenterLineOne.setVisibility(View.VISIBLE);
            mTwoStepLayout.setVisibility(View.VISIBLE);
            mTwoStepLoading.setVisibility(View.VISIBLE);
            mTwoStepSuccess.setVisibility(View.GONE);
            mTvStepTwo.setTextColor(getResources().getColor(R.color.theme_normal));
        }else if(step == 2){
            mTvStepTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
            mTwoStepLoading.setVisibility(View.GONE);
            mTwoStepSuccess.setVisibility(View.VISIBLE);
            mCenterLineTwo.setVisibility(View.VISIBLE);
            mThreeStepLayout.setVisibility(View.VISIBLE);
            mThreeStepLoading.setVisibility(View.VISIBLE);
            mThreeStepSuccess.setVisibility(View.GONE);
            mTvStepThree.setTextColor(getResources().getColor(R.color.theme_normal));
        }else if(step == 3){
            mTvStepThree.setTextColor(getResources().getColor(R.color.text_emphasis));
            mThreeStepLoading.setVisibility(View.GONE);
            mThreeStepSuccess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destoryFail(int errorCode) {
        // The error code travels as an int extra; request code 1 is what onActivityResult matches.
        Intent intent = new Intent(this,DestroyAccountFailActivity.class);
        intent.putExtra("INTENT_VALUE",errorCode);
        startActivityForResult(intent,1);
        return ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves this screen on its current view.
        if(resultCode == RESULT_OK && requestCode == 1){
            // true starts deletion again; false or a missing extra closes the screen.
            boolean isDestoryAgain = data.getBooleanExtra("INTENT_VALUE",false);
            if(isDestoryAgain){  // 再次删除
                startDelete();
            }else{
                back();
            }
        }
    }

    @Override
    public void destorySuccess() {
        mSuccLayout.setVisibility(View.VISIBLE);
        mLlDestory.setVisibility(View.GONE);
        // Three one-second ticks take mIndex from 3 to 2, from 2 to 1, and from 1 to 0. The last
        // tick sends message 1, so login opens about three seconds after success.
        mIndex = 3;
        mSuccCountDown.setText(BLMultiResourceFactory.text(R.string.common_account_delete_process_complete_tip,mIndex));
        // Drops any pending countdown, so a repeated success call does not run two countdowns at
        // once.
        mHandler.removeCallbacksAndMessages(null);
        // Counts down once per second, then goes back to the login screen
         mRunable = new Runnable(){

            @Override
            public void run() {
                mIndex -- ;
                if(mIndex > 0){
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }

            }
        };
        // First tick, one second from now.
        mHandler.postDelayed(mRunable, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the countdown cannot open login after this activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void toLoginActivity() {
        // Clears the cached family list and logs out before login opens.
        mFamilyDataManager.getFamilyDBHelper().deleteAllFamilyList();
        mIAccountService.loginOut();
        Intent intent = new Intent(mApplication, AccountLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so no earlier screen stays
        // behind login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        back();
    }

}
