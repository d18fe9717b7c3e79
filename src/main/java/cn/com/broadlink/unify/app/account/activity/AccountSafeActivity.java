/*
 * The account-security screen, with entries for changing the password and for deleting the
 * account. onCreate injects the presenter, attaches this view, then asks for the user's
 * phone/email and user info. A successful phone/email result is kept and passed to the
 * delete-account tip screen. Until that result arrives, taps on the delete entry are ignored. A
 * failed result with error -1008 sends the user to the login route. Any other failure, or a null
 * result, shows a toast and closes the screen.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.view.IAccountInfoView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Description :  账户安全，包含修改密码和注销账户入口
 */
@Route(path = "/account/safe")
public class AccountSafeActivity extends TitleActivity implements IAccountInfoView {

    @BLViewInject(id = R.id.sv_change_password, textKey = R.string.common_account_info_change_password)
    private BLSingleItemView sv_change_password;

    @BLViewInject(id = R.id.sv_delete_layout, textKey = R.string.common_account_delete_entrance)
    private BLSingleItemView sv_delete_layout;

    /**
     * Set by the members injector inside AndroidInjection.inject. onCreate and onDestroy both use
     * it without a null check.
     */
    public AccountInfoPresenter mAccountInfoPresenter;

    /**
     * Set only from a successful phone/email result, and null until then.
     */
    private BLGetUserPhoneAndEmailResult mPhoneAndEmailResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accout_safe);
        dagger.android.AndroidInjection.inject(this);
        setTitle(BLMultiResourceFactory.text(R.string.common_account_safe));
        setBackVisible();

        mAccountInfoPresenter.attachView(this);
        // Both requests are sent only after attachView, so their callbacks have a view to report
        // to.
        mAccountInfoPresenter.getUserPhoneAndEmail();
        mAccountInfoPresenter.getUserInfo();
        setListener();
    }

    private void setListener() {
        sv_change_password.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startActivity(new Intent(AccountSafeActivity.this, AccountModifyPwdActivity.class));
            }
        });
        sv_delete_layout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Nothing happens until the phone/email data has loaded successfully.
                if(mPhoneAndEmailResult == null){
                    return;
                }
                Intent intent = new Intent(AccountSafeActivity.this, DestroyAccountTipActivity.class);
                // Passed as an intent extra, so the result type has to be one that putExtra
                // accepts (Serializable or Parcelable).
                intent.putExtra("INTENT_DATA", mPhoneAndEmailResult);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loginSessionInval() {
        // Opens the login screen by its route path and closes this screen.
        ARouter.getInstance().build("/account/login").navigation();
        finish();
    }

    @Override
    public void onGetUserInfoSucc() {
    }

    @Override
    public void onModifyUserIconResult(BLModifyUserIconResult result) {

    }
    @Override
    public void onModifyUserNameResult(BLBaseResult result) {

    }

    @Override
    public void onGetInfoError() {
        // Stops a second toast and finish if the screen is already closing, for example after one
        // failed request.
        if (isFinishing()){
            return;
        }
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_49001));
        finish();
    }

    @Override
    public void onGetPhoneAndEmailSucc(BLGetUserPhoneAndEmailResult result) {
        if (result != null) {
            if(result.succeed()){
                mPhoneAndEmailResult = result;
            }else {
                // On this screen, error -1008 is handled the same way as an invalid login session.
                if(result.getError() == -1008){
                    loginSessionInval();
                }else {
                    onGetInfoError();
                }
            }
        }else {
            onGetInfoError();
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy. This assumes onCreate got as far as injection.
        mAccountInfoPresenter.detachView();
        super.onDestroy();
    }
}
