/*
 * Runs the account settings screen: avatar, nickname, phone, email, temperature unit and current
 * server rows, plus entries for password change, sign-out, account deletion and other account
 * pages. onCreate injects and attaches both presenters, then asks the info presenter for
 * phone/email and user info. The replies come back through the IAccountInfoView callbacks, which
 * store the phone/email result in mPhoneAndEmailResult and redraw through initView and
 * refreashUserView. That stored result must arrive before the phone, email and delete handlers do
 * anything. Edited contact values come back through onNewIntent and patch the stored result before
 * the screen is redrawn.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.dialog.BLListAlert;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.APPUserSetting;
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.view.IAccountInfoView;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.PictureSelectHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

@Route(path = "/account/main")
public class AccountInfoActivity extends TitleActivity implements IAccountInfoView {

    @BLViewInject(id = R.id.iv_user_icon)
    private ImageView mIVUserIcon;

    @BLViewInject(id = R.id.ll_photo)
    private LinearLayout mLLPhoto;


    @BLViewInject(id = R.id.sv_hint_nick_name, textKey = R.string.common_account_info_nickname)
    private BLSingleItemView mTVNickName;

    @BLViewInject(id = R.id.sv_phone, textKey = R.string.common_account_info_phone_number)
    private BLSingleItemView mTVPhone;

    @BLViewInject(id = R.id.sv_email, textKey = R.string.common_account_info_email_address)
    private BLSingleItemView mTVEmail;

    @BLViewInject(id = R.id.sv_change_password, textKey = R.string.common_account_info_change_password)
    private BLSingleItemView    mTVChangePassword;

    @BLViewInject(id = R.id.sv_sign_out, textKey = R.string.common_account_info_button_sign_out)
    private BLSingleItemView    mTVSignOut;


    @BLViewInject(id = R.id.tv_destroy_account, textKey = R.string.common_account_delete_entrance)
    private TextView mDestroyAccount;

    @BLViewInject(id = R.id.tv_voice_service, textKey = R.string.common_account_info_access_voice_service)
    private TextView mTvVoiceService;

    @BLViewInject(id = R.id.sv_third_party_account, textKey = R.string.common_account_third_pary)
    private BLSingleItemView mThirdAccount;

    @BLViewInject(id = R.id.tv_hint_photo, textKey = R.string.common_account_info_avator)
    private TextView mTvPhoto;

    @BLViewInject(id = R.id.rl_voice_service)
    private RelativeLayout mRLVoiceService;

    @BLViewInject(id = R.id.delete_layout)
    private RelativeLayout mDeleteLayout;


    @BLViewInject(id = R.id.sv_temp_unit, textKey = R.string.common_me_setting_temperature_unit)
    private BLSingleItemView mTempUnit;

    @BLViewInject(id = R.id.sv_cur_server, textKey = R.string.common_device_current_server)
    private BLSingleItemView mCurServer;

    @BLViewInject(id = R.id.sv_about, textKey = R.string.common_me_about)
    private BLSingleItemView sv_about;

    @BLViewInject(id = R.id.iv_voice_help)
    private ImageView mIvVoiceServiceHelp;

    @BLViewInject(id = R.id.sv_info, textKey = R.string.common_account_info)
    private BLSingleItemView sv_info;

    @BLViewInject(id = R.id.sv_safe, textKey = R.string.common_account_safe)
    private BLSingleItemView sv_safe;

    /**
     * Assigned by AccountInfoActivity_MembersInjector during AndroidInjection.inject in onCreate.
     * The field must stay non-private so that class can set it directly.
     */
    public AccountLogoutPresenter mAccountLogoutPresenter;

    public AccountInfoPresenter   mAccountInfoPresenter;



    /**
     * Null until the first avatar tap, and replaced on each tap; it is kept so onActivityResult
     * can forward picture results to the helper that started them.
     */
    private PictureSelectHelper mPictureSelectHelper;
    /**
     * Null until onGetPhoneAndEmailSucc receives a succeeded result. The phone, email and delete
     * handlers return early while it is null.
     */
    private BLGetUserPhoneAndEmailResult mPhoneAndEmailResult;

    /**
     * 退出登录提示
     */
    private void exitLoginAlert() {

        // Logout only starts from the confirm button; cancel just closes the dialog.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_account_confirm_to_logout, BLMultiResourceFactory.text(R.string.app_name)))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_account_no_logout))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_account_logout), new BLAlertDialog.OnBLDialogBtnListener() {

                    @Override
                    public void onClick(Button button) {
                        mAccountLogoutPresenter.loginOut(AccountInfoActivity.this, new AccountLogoutPresenter.LogoutListener() {
                            @Override
                            public void finish() {
                                Intent intent = new Intent(mApplication, AccountLoginActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                // NEW_TASK. Together they clear the existing task, so Back from
                                // the login screen cannot return to account pages.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                back();
                            }
                        });
                    }

                }).show();

    }

    private void initTempUnitView(){
        // The temperature row is hidden entirely unless the account function config enables it.
        mTempUnit.setVisibility(AppFunctionConfigs.account.isTempUnitSet() ? View.VISIBLE:View.GONE);
    }



    /**
     * 初始化界面
     */
    private void initView() {
        mCurServer.setVisibility(AppFunctionConfigs.account.isServer() ? View.VISIBLE : View.GONE );

        if (mPhoneAndEmailResult != null){
            // An empty phone or email is passed to the row as null rather than as an empty string.
            mTVPhone.setValue(TextUtils.isEmpty(mPhoneAndEmailResult.getPhone())?null:mPhoneAndEmailResult.getPhone());
            mTVEmail.setValue(TextUtils.isEmpty(mPhoneAndEmailResult.getEmail())?null:mPhoneAndEmailResult.getEmail());
        }

        // Takes the first server whose host equals the saved host and shows its localized title.
        // If none matches, the row keeps whatever value it had.
        String curSId = APPSettingConfig.info().getHost();

        for (APPServerInfo serverInfo : AppServiceManager.getInstance().serverList(this)){
            if (serverInfo.getHost().equals(curSId)){
                mCurServer.setValue(BLMultiResourceFactory.text(serverInfo.getTitle()));
                break;
            }
        }
    }

    /**
     * 刷新UI
     */
    private void refreashUserView() {

        // Reads only the local account cache, with no network call. It runs on every resume, after
        // the user-info fetch and after an avatar upload.
        mTVNickName.setValue(BLAccountCacheHelper.userInfo().getUserNickName());

        BLImageLoader.loadBitmap(this,BLAccountCacheHelper.userInfo().getUserIconPath())
                .placeholder(getResources().getDrawable(R.mipmap.icon_head_default))
                .into(new CircularBitmapImageViewTarget(this, mIVUserIcon));

        // The stored unit "C" shows the Celsius label; any other value, including "F", shows the
        // Fahrenheit label.
        mTempUnit.setValue(APPUserSetting.info().getTempUnit().equals("C")
                ?BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c)
                :BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_f));
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        /* 设置头像 */
        mLLPhoto.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setSelectUserIconAlert();
            }
        });

        /*设置昵称   */
        mTVNickName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(AccountInfoActivity.this, AccountNicknameEditActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 设置手机号码
         */
        mTVPhone.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Both branches go through password verification first. With phone "138..." known,
                // the phone is sent as TYPE_MODIFY_PHONE. With no phone, the email is sent as the
                // account name and the action is TYPE_BIND_PHONE.
                if (mPhoneAndEmailResult == null) {
                    return;
                }

                Intent intent = new Intent(AccountInfoActivity.this, AccountInputPwdVerifyActivity.class);

                if (!TextUtils.isEmpty(mPhoneAndEmailResult.getPhone())){
                    intent.putExtra("INTENT_NAME",mPhoneAndEmailResult.getPhone());
                    intent.putExtra("INTENT_ACTION", "TYPE_MODIFY_PHONE");
                }else {
                    intent.putExtra("INTENT_NAME",mPhoneAndEmailResult.getEmail());
                    intent.putExtra("INTENT_ACTION", "TYPE_BIND_PHONE");
                }

                startActivity(intent);
            }
        });

        /**
         * 设置邮箱
         */
        mTVEmail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mPhoneAndEmailResult == null) {
                    return;
                }

                Intent intent = new Intent(AccountInfoActivity.this, AccountInputPwdVerifyActivity.class);

                // Mirrors the phone handler: an existing email means modify it; otherwise the
                // phone identifies the account and the action binds a new email.
                if (!TextUtils.isEmpty(mPhoneAndEmailResult.getEmail())){
                    intent.putExtra("INTENT_NAME",mPhoneAndEmailResult.getEmail());
                    intent.putExtra("INTENT_ACTION", "TYPE_MODIFY_EMAIL");
                }else {
                    intent.putExtra("INTENT_NAME",mPhoneAndEmailResult.getPhone());
                    intent.putExtra("INTENT_ACTION", "TYPE_BIND_EMAIL");
                }

                startActivity(intent);
            }
        });

        /**
         * 修改密码
         */
        mTVChangePassword.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startActivity(new Intent(AccountInfoActivity.this, AccountModifyPwdActivity.class));
            }
        });

        mTempUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectUnitAlert();
            }
        });

        mTVSignOut.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                exitLoginAlert();
            }
        });

        /**
         * 关于
         */
        sv_about.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ARouter.getInstance()
                        .build("/common/about").navigation();
            }
        });

        mDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the whole stored phone/email result to the deletion tip screen, so the
                // handler waits until it has loaded.
                if (mPhoneAndEmailResult == null) {
                    return;
                }

                Intent intent = new Intent(AccountInfoActivity.this, DestroyAccountTipActivity.class);
                intent.putExtra("INTENT_DATA", mPhoneAndEmailResult);
                AccountInfoActivity.this.startActivity(intent);
            }
        });

        sv_info.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ARouter.getInstance()
                        .build("/account/data").navigation();
            }
        });

        sv_safe.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ARouter.getInstance()
                        .build("/account/safe").navigation();
            }
        });
    }


    /**
     * 更换头像
     */
    private void setSelectUserIconAlert(){

        // Each tap builds a new helper and asks for a 320 by 320 picture. The upload outcome
        // arrives later in onModifyUserIconResult.
        mPictureSelectHelper = new PictureSelectHelper(this);

        mPictureSelectHelper.showSelectPictureAlert(320, 320, new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(String path) {
                // A null path means no picture was chosen, so nothing is uploaded.
                if (path != null) {
                    mAccountInfoPresenter.updateUserIcon(path);
                }
            }
        });
    }


    /**
     * 设置温度单位
     */
    private void showSelectUnitAlert() {
        // The item order must match the switch below: index 0 is Celsius and index 1 is
        // Fahrenheit.
        String[] items = new String[]{
                BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c),
                BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_f)
        };

        BLListAlert.showAlert(this, items, BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLListAlert.OnItemClickLister() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        // Saves the unit and updates the row at once instead of waiting for the
                        // next refreashUserView.
                        APPUserSetting.info().setTempUnit("C");
                        mTempUnit.setValue(BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c));
                        break;
                    case 1:
                        APPUserSetting.info().setTempUnit("F");
                        mTempUnit.setValue(BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_f));
                        break;
                    default:
                }

            }
        });
    }

    @Override
    public void loginSessionInval() {
        // Opens the login route and closes this screen. This is used for a session error reported
        // by the phone/email request.
        ARouter.getInstance().build("/account/login").navigation();
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture results are forwarded only after an avatar pick has created the helper.
        if(mPictureSelectHelper != null){
            mPictureSelectHelper.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_account_info);
        // Must run before the attachView calls below, because this is where both presenter fields
        // are assigned.
        AndroidInjection.inject(this);
        setTitle(BLMultiResourceFactory.text(R.string.common_function_set));

        //显示返回键
        setBackVisible();

        mAccountLogoutPresenter.attachView(this);
        mAccountInfoPresenter.attachView(this);

        // These results come back through onGetPhoneAndEmailSucc and onGetUserInfoSucc.
        mAccountInfoPresenter.getUserPhoneAndEmail();
        mAccountInfoPresenter.getUserInfo();

        setListener();

        initTempUnitView();
        // At this point mPhoneAndEmailResult is normally still null, so only the server row is
        // filled. initView runs again once the phone/email result arrives.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAccountInfoPresenter != null) {
            mAccountInfoPresenter.detachView();
        }

        if (mAccountLogoutPresenter != null){
            mAccountLogoutPresenter.detachView();
        }
    }

    @Override
    public void onGetInfoError() {
        // No toast is shown while the screen is already closing.
        if (isFinishing()) {
            return;
        }
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_49001));
    }

    @Override
    public void onGetPhoneAndEmailSucc(BLGetUserPhoneAndEmailResult result) {
        if (result != null){
            if (result.succeed()){
                mPhoneAndEmailResult = result;
                initView();
            }else {
                // Failure code -1008 is treated as an invalid session and sends the user to login.
                // Any other failure, or a null result, shows a generic error toast.
                if (result.getError() == -1008){
                    loginSessionInval();
                }else {
                    onGetInfoError();
                }
            }
        }else {
            onGetInfoError();
        }
    }

    /**
     * 获得用户信息返回
     */
    @Override
    public void onGetUserInfoSucc() {
        refreashUserView();
    }


    /**
     * 修改昵称返回
     */
    @Override
    public void onModifyUserNameResult(BLBaseResult result) {

    }

    /**
     * 修改头像返回
     */
    @Override
    public void onModifyUserIconResult(BLModifyUserIconResult result) {
        // A failed upload shows a toast, but the view is still redrawn from the cache.
        if (result == null || !result.succeed()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_upload_failed));
        }

        refreashUserView();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String value = intent.getStringExtra("INTENT_VALUE");
        if (!TextUtils.isEmpty(value) && mPhoneAndEmailResult != null){
            if (BLRegexUtils.isEmail(value)){
                mPhoneAndEmailResult.setEmail(value);
            }else {
                mPhoneAndEmailResult.setPhone(value);
            }
        }

        // The screen is redrawn even when no value was applied.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes a nickname edited on another screen appear when the
        // user returns.
        refreashUserView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Builds a new dialog on each call rather than reusing one.
        return BLProgressDialog.createDialog(this);
    }

}
