/*
 * Shows the family behind an invitation code and lets the user join it. onCreate starts the lookup
 * through FamilyJoinInfoPresenter, which answers through onFamilyInfo() and onAdminInfo(). The
 * join button stays disabled until a family is found. A join sends the same code back to the
 * presenter, and on success the screen opens the home route for that family and closes itself.
 */
package cn.com.broadlink.unify.app.family.activity;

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
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.FamilyJoinInfoPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyJoinInfoMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.android.AndroidInjection;

/**
 * The family a scanned invitation code (INTENT_VALUE) leads to, with its administrator. Joining
 * opens the home page on that family.
 */
public class FamilyJoinInfoActivity extends TitleActivity implements IFamilyJoinInfoMvpView {

    @BLViewInject(id = R.id.iv_family_icon)
    private ImageView               mIvFamilyIcon;
    @BLViewInject(id = R.id.tv_family_name)
    private TextView                mTvFamilyName;
    @BLViewInject(id = R.id.tv_invite_source)
    private TextView                mTvInviteSource;
    @BLViewInject(id = R.id.tv_join_fail, textKey = R.string.common_homeset_invitation_invalid)
    private TextView                mTvJoinFail;
    @BLViewInject(id = R.id.btn_join, textKey = R.string.common_homeset_join_family)
    private Button                  mBtnJoin;

    /**
     * Public for field injection; set by AndroidInjection.inject in onCreate.
     */
    public FamilyJoinInfoPresenter  mFamilyJoinInfoPresenter;

    /**
     * The code from the intent, used both for the lookup and for the join.
     */
    private String                  mQrCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_join_info);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_join_family));
        setBackVisible();
        mQrCode = getIntent().getStringExtra("INTENT_VALUE");
        // Disabled until onFamilyInfo() reports a family, so a code that found no family cannot be
        // submitted.
        mBtnJoin.setEnabled(false);
        mBtnJoin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mFamilyJoinInfoPresenter.joinFamily(mQrCode);
            }
        });
        // attachView must come before the query, so the presenter has a view to answer to.
        mFamilyJoinInfoPresenter.attachView(this);
        mFamilyJoinInfoPresenter.queryFamilyInfo(mQrCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyJoinInfoPresenter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // A plain dialog with no text, built anew on each call.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onFamilyInfo(BLFamilyInfo familyInfo) {
        // A null family means the lookup found nothing: the invalid-invitation text shows and the
        // button stays off. Otherwise the text hides and the button turns on.
        mTvJoinFail.setVisibility(familyInfo == null ? View.VISIBLE : View.GONE);
        mBtnJoin.setEnabled(familyInfo != null);
        if (familyInfo != null) {
            mTvFamilyName.setText(familyInfo.getName());
            // The image is loaded from the family id and icon and drawn clipped to a circle, with
            // the default family icon standing in while it loads.
            BLImageLoader.loadBitmap(this, familyInfo.getFamilyId(), familyInfo.getIcon())
                    .placeholder(getResources().getDrawable(R.mipmap.icon_family_default))
                    .into(new CircularBitmapImageViewTarget(this, mIvFamilyIcon));
        }
    }

    @Override
    public void onAdminInfo(BLGetUserInfoResult.UserInfo userInfo) {
        // The administrator's nickname is placed into the localized sharing-from text.
        mTvInviteSource.setText(BLMultiResourceFactory.text(R.string.common_share_sharing_from, userInfo.getNickname()));
    }

    @Override
    public void onJoinSuccess(String familyId) {
        // Opens the home route with the joined family's id under INTENT_ID. This screen then
        // closes, so going back does not return to the invitation.
        ARouter.getInstance()
                .build("/common/home")
                .withString("INTENT_ID", familyId)
                .navigation();
        back();
    }
}
