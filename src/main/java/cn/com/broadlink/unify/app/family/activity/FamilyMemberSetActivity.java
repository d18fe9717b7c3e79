/*
 * Shows one member's name and avatar and, when allowed, offers buttons to hand the family over to
 * that member or to remove it. onCreate reads the family and the user info from the intent and
 * attaches the presenter. initView then decides whether the buttons are visible, and setListener
 * puts a confirm dialog in front of each one. Confirming calls the presenter, which reports back
 * through onAdminTransferSuccess or onDeleteMemberSuccess; both set RESULT_OK and close the
 * screen.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberSetPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberSetMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

/**
 * One member (INTENT_ID) of a family (INTENT_FAMILY). The family's administrator may hand the
 * family over to the member or remove it; neither applies to the administrator itself. RESULT_OK
 * after either; a removal carries the member's id under INTENT_ID.
 */
public class FamilyMemberSetActivity extends TitleActivity implements IFamilyMemberSetMvpView {

    @BLViewInject(id = R.id.iv_user_icon)
    private ImageView                    mIvUserIcon;
    @BLViewInject(id = R.id.tv_user_name)
    private TextView                     mTvUserName;
    @BLViewInject(id = R.id.btn_admin_transfer, textKey = R.string.common_homeset_transfer_administrator)
    private Button                       mBtnAdminTransfer;
    @BLViewInject(id = R.id.btn_delete_member, textKey = R.string.common_homeset_delete_member)
    private Button                       mBtnDeleteMember;

    /**
     * Assigned by the member injector during AndroidInjection.inject and null before it.
     */
    public FamilyMemberSetPresenter      mFamilyMemberSetPresenter;

    private BLFamilyInfo                 mFamilyInfo;
    private BLGetUserInfoResult.UserInfo mUserInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_member_set);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_member));
        setBackVisible();
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        // Both extras must be present, because initView and the dialogs use them without null
        // checks.
        mUserInfo = getIntent().getParcelableExtra("INTENT_ID");
        // Attached before setListener, so any confirmed action reaches a presenter that already
        // has its view.
        mFamilyMemberSetPresenter.attachView(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyMemberSetPresenter.detachView();
    }

    private void initView() {
        mTvUserName.setText(mUserInfo.getNickname());
        // The default head icon shows while the image loads, and the target draws the bitmap as a
        // circle.
        BLImageLoader.loadBitmap(this, mUserInfo.getIcon())
                .placeholder(getResources().getDrawable(R.mipmap.icon_head_default))
                .into(new CircularBitmapImageViewTarget(this, mIvUserIcon));
        // Example: if isFamilyAdmin accepts the family and the shown member's id differs from
        // getMaster(), canManage is true and both buttons show. If the shown member is the master,
        // or the admin check fails, both buttons are hidden.
        boolean canManage = BLUserPermissions.isFamilyAdmin(mFamilyInfo) && !mUserInfo.getUserid().equals(mFamilyInfo.getMaster());
        mBtnAdminTransfer.setVisibility(canManage ? View.VISIBLE : View.GONE);
        mBtnDeleteMember.setVisibility(canManage ? View.VISIBLE : View.GONE);
    }

    private void setListener() {
        // The transfer runs only from the dialog's confirm button; the dialog message includes the
        // member's nickname.
        mBtnAdminTransfer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLAlertDialog.Builder(FamilyMemberSetActivity.this)
                        .setMessage(BLMultiResourceFactory.text(R.string.common_homeset_confirm_transfer_administrator, mUserInfo.getNickname()))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_homeset_transfer_administrator), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // Both ids come from the intent extras, not from anything shown on
                                // screen.
                                mFamilyMemberSetPresenter.adminTransfer(mFamilyInfo.getFamilyId(), mUserInfo.getUserid());
                            }
                        }).show();
            }
        });
        mBtnDeleteMember.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Deletion is guarded by the same confirm step as the transfer.
                BLAlertDialog.Builder(FamilyMemberSetActivity.this)
                        .setMessage(BLMultiResourceFactory.text(R.string.common_homeset_confirm_delete_member, mUserInfo.getNickname()))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_homeset_delete_member), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                mFamilyMemberSetPresenter.deleteMember(mFamilyInfo.getFamilyId(), mUserInfo.getUserid());
                            }
                        }).show();
            }
        });
    }

    @Override
    public BLProgressDialog progressDialog() {
        // The dialog shows the saving text while the presenter works.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onDeleteMemberSuccess(String userId) {
        Intent intent = new Intent();
        // A removal returns the member's id, while a hand-over returns no data. The caller reloads
        // its list in either case.
        intent.putExtra("INTENT_ID", userId);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void onAdminTransferSuccess(String userId) {
        setResult(RESULT_OK);
        back();
    }
}
