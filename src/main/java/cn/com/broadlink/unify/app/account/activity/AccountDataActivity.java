/*
 * Shows the signed-in user's nickname and avatar and lets the user change both. onCreate injects
 * and attaches AccountInfoPresenter, then asks it for the phone/email and the user info. Its
 * callbacks and onResume all redraw through refreashUserView, which reads from
 * BLAccountCacheHelper rather than from the result objects passed in. Nickname edits go through an
 * edit dialog and saveNickName, and avatar edits go through PictureSelectHelper and
 * updateUserIcon. An invalid session routes to "/account/login" and closes the screen.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.com.broadlink.uiwidget.dialog.BLEditDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.view.IAccountInfoView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.PictureSelectHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Description :  Account Data Activity <br>
 */
@Route(path = "/account/data")
public class AccountDataActivity extends TitleActivity implements IAccountInfoView {

    @BLViewInject(id = R.id.sv_hint_nick_name, textKey = R.string.common_account_info_nickname)
    private BLSingleItemView mTVNickName;

    @BLViewInject(id = R.id.tv_hint_photo, textKey = R.string.common_account_info_avator)
    private TextView mTvPhoto;

    @BLViewInject(id = R.id.ll_photo)
    private LinearLayout mLLPhoto;

    @BLViewInject(id = R.id.iv_user_icon)
    private ImageView mIVUserIcon;

    /**
     * Injected by AccountDataActivity_MembersInjector. It is attached in onCreate and detached in
     * onDestroy without a null check, so injection must have run first.
     */
    public AccountInfoPresenter  mAccountInfoPresenter;

    /**
     * Null until the first avatar tap. Each tap creates a new helper, and only the latest one
     * receives activity results.
     */
    private PictureSelectHelper mPictureSelectHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_data);
        // Must run before attachView below, which dereferences the presenter.
        dagger.android.AndroidInjection.inject(this);
        setTitle(BLMultiResourceFactory.text(R.string.common_account_info));
        setBackVisible();
        this.mAccountInfoPresenter.attachView(this);
        this.mAccountInfoPresenter.getUserPhoneAndEmail();
        this.mAccountInfoPresenter.getUserInfo();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAccountInfoPresenter.detachView();
    }


    /**
     * 设置监听
     */
    private void setListener() {

        this.mLLPhoto.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setSelectUserIconAlert();
            }
        });

        this.mTVNickName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Prefills the dialog with the cached nickname. Both buttons close the soft
                // keyboard first.
                BLEditDialog.Builder(AccountDataActivity.this)
                        .setValue(BLAccountCacheHelper.userInfo().getUserNickName())
                        .setTitle(BLMultiResourceFactory.text(R.string.common_account_info_nickname_modify))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLEditDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(String value) {
                                closeInputMethod();
                            }
                        })
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_save),
                                getColor(R.color.text_btn_dialog_red), new BLEditDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(String value) {
                                        closeInputMethod();
                                        // Spaces at either end are trimmed. A blank name, or one
                                        // that BLRegexUtils.isEmoji flags, is dropped with no
                                        // message, so input of "  " becomes "" and nothing is
                                        // saved.
                                        String userName = value.trim();
                                        if (!TextUtils.isEmpty(userName) && !BLRegexUtils.isEmoji(userName)) {
                                            AccountDataActivity.this.mAccountInfoPresenter.saveNickName(userName);
                                        }
                                    }
                                }).show();
            }
        });
    }

    /**
     * 选择照片弹出框
     */
    private void setSelectUserIconAlert() {
        this.mPictureSelectHelper = new PictureSelectHelper(this);
        // Asks for a 320 by 320 picture. A null uri is ignored and no upload starts.
        this.mPictureSelectHelper.showSelectPictureAlert(320, 320, new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(String uri) {
                if (uri != null) {
                    mAccountInfoPresenter.updateUserIcon(uri);
                }
            }
        });
    }

    /**
     * 刷新界面
     */
    private void refreashUserView() {
        // Values come from the account cache, so callers must update the cache first. The default
        // head icon shows while the image loads, and the loaded image is drawn as a circle.
        this.mTVNickName.setValue(BLAccountCacheHelper.userInfo().getUserNickName());
        BLImageLoader.loadBitmap(this, BLAccountCacheHelper.userInfo().getUserIconPath())
                .placeholder(this.getResources().getDrawable(R.mipmap.icon_head_default))
                .into(new CircularBitmapImageViewTarget(this, mIVUserIcon));
    }

    @Override
    public void loginSessionInval() {
        // The screen finishes after routing to login, so the back key does not return to it.
        ARouter.getInstance().build("/account/login").navigation();
        finish();
    }

    @Override
    public void onGetInfoError() {
        // No toast is shown if the screen is already closing.
        if (isFinishing()) {
            return;
        }
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_49001));
    }

    @Override
    public void onGetPhoneAndEmailSucc(BLGetUserPhoneAndEmailResult result) {
    }

    @Override
    public void onModifyUserIconResult(BLModifyUserIconResult result) {
        // A null or failed result shows an upload-failed toast. The view is redrawn in both cases
        // so it matches the cache.
        if (result==null||!result.succeed()){
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_upload_failed));
        }
        refreashUserView();
    }

    @Override
    public void onGetUserInfoSucc() {
        refreashUserView();
    }

    @Override
    public void onModifyUserNameResult(BLBaseResult result) {
        refreashUserView();
    }

    @Override
    public void onResume() {
        // Redraws on each resume so cache changes made while away are shown.
        super.onResume();
        refreashUserView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only after an avatar tap has created the helper; before that, only
        // super handles them.
        if (this.mPictureSelectHelper != null) {
            this.mPictureSelectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
