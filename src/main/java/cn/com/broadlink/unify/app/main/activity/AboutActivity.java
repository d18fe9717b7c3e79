/*
 * Builds the "About" screen, a menu of rows leading to app info, contact, privacy-term withdrawal
 * and data download, plus agreement and privacy links. Which rows show is set once in initView
 * from AppFunctionConfigs flags, and the same flags decide which visible row gets the "bottom"
 * position style. When scan-to-activate is on, the app icon can come from a file saved by
 * AppActivateFileManager. setListener then attaches a click handler to each row or link, and each
 * handler only starts another activity.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.gilde.GlideApp;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;

@Route(path = "/common/about")
public class AboutActivity extends TitleActivity {

    /**
     * Each field is bound by BLViewInject to its layout id; where textKey is given, the row label
     * is filled from that localized string.
     */
    @BLViewInject(id = R.id.siv_app_info, textKey = R.string.common_me_about_appinfo)
    private BLSingleItemView mSivAppInfo;
    @BLViewInject(id = R.id.siv_connect_us, textKey = R.string.common_me_about_contact)
    private BLSingleItemView mSivConnectUs;
    @BLViewInject(id = R.id.siv_privacy_terms, textKey = R.string.common_account_privacy_ptivacyterms)
    private BLSingleItemView mSivPrivacyTems;
    @BLViewInject(id = R.id.siv_download_data, textKey = R.string.common_account_download_data)
    private BLSingleItemView mSivDownloadData;
    @BLViewInject(id = R.id.tv_version)
    private TextView mTvVersion;

    @BLViewInject(id = R.id.tv_privacy)
    private TextView tv_privacy;
    @BLViewInject(id = R.id.tv_agreement)
    private TextView tv_agreement;

    @BLViewInject(id = R.id.iv_app_icon)
    private ImageView mIVAppIcon;

    /**
     * initView runs before setListener, so every row already has its final visibility when the
     * click handlers are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(BLMultiResourceFactory.text(R.string.common_me_about));
        setBackVisible();
        setTitleBackgroundColor(getResources().getColor(R.color.page_bg_blue));

        initView();
        setListener();

    }

    private void initView() {
        // The version label is a fixed string here, not read from the package.
        mTvVersion.setText("Version 2.0.0_6510eaa");
        // The contact row shows only when FAE support is enabled.
        mSivConnectUs.setVisibility(AppFunctionConfigs.supportFae);
        // App info becomes the "bottom" row only when contact, data download and privacy
        // withdrawal are all turned off.
        if (!AppFunctionConfigs.supportFae && !AppFunctionConfigs.account.isDataDownload() && !AppFunctionConfigs.account.isPrivacyTermWithdraw()) {
            mSivAppInfo.setPosition("bottom");
        }

        // With data download off, the privacy-terms row is styled as the bottom row.
        if (!AppFunctionConfigs.account.isDataDownload()) {
            mSivPrivacyTems.setPosition("bottom");
        }
        // Contact gets the bottom style only when both data download and privacy withdrawal are
        // off.
        if (!AppFunctionConfigs.account.isDataDownload() && !AppFunctionConfigs.account.isPrivacyTermWithdraw()) {
            mSivConnectUs.setPosition("bottom");
        }

        // Download and privacy-withdrawal rows are shown or hidden by the same flags used for the
        // position checks above, so the two stay in step.
        mSivDownloadData.setVisibility(AppFunctionConfigs.account.isDataDownload());
        mSivPrivacyTems.setVisibility(AppFunctionConfigs.account.isPrivacyTermWithdraw());

        // The icon is replaced only when scan-to-activate is on and a non-empty local path exists;
        // otherwise the layout's own icon stays. The placeholder is shown while the file loads.
        if (AppFunctionConfigs.scanToActivate) {
            String urlImg = AppActivateFileManager.getInstance().aboutAppIcon();
            if (!TextUtils.isEmpty(urlImg)) {
                GlideApp.with(this).load(new File(urlImg)).placeholder(R.mipmap.pic_logo_app).into(mIVAppIcon);
            }
        }

        tv_agreement.setText(BLMultiResourceFactory.text(R.string.common_account_agreements) + "\u203a");
        tv_privacy.setText(BLMultiResourceFactory.text(R.string.common_account_privacy) + "\u203a");
    }


    private void setListener() {

        mSivAppInfo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, AboutAppInfoActivity.class);
                startActivity(intent);
            }
        });

        mSivConnectUs.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, AppFAEActivity.class);
                startActivity(intent);
            }
        });


        mSivPrivacyTems.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, PrivacyTermWithdrawActivity.class);
                startActivity(intent);
            }
        });

        mSivDownloadData.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, DataDownloadActivity.class);
                startActivity(intent);
            }
        });

        // The agreement and privacy links open the same activity and differ only in the
        // INTENT_VALUE string, which tells that activity which document to show.
        tv_agreement.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(AboutActivity.this, PrivacyTermActivity.class);
                intent.putExtra("INTENT_VALUE", "cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.USER_AGREEMENT");
                startActivity(intent);
            }
        });
        tv_privacy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(AboutActivity.this, PrivacyTermActivity.class);
                intent.putExtra("INTENT_VALUE", "cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY");
                startActivity(intent);
            }
        });

    }
}
