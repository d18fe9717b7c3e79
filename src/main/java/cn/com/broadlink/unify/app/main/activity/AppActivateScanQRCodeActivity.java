/*
 * QR scanner screen that activates the app. A scanned code goes to AppActivatePresenter, which
 * reports back through activateSuccess or invalidQrCode. On success the app restarts from
 * LoadingActivity and every other tracked activity is closed. The presenter is attached in
 * onCreate and detached in onDestroy, so it must already be injected when onCreate runs. A "skip"
 * intent extra decides whether the left title area shows a skip button or a back arrow.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.view.IAppActivateView;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/common/appActivate")
public class AppActivateScanQRCodeActivity extends CommonQrCodeScanActivity
        implements IAppActivateView {

    /**
     * Set from outside by AppActivateScanQRCodeActivity_MembersInjector. It is null until
     * injection, and onCreate dereferences it.
     */
    public AppActivatePresenter mAppActivatePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_share_scan));
        mAppActivatePresenter.attachView(this);

        // The left title area is cleared before initView, so the skip button or back arrow added
        // there is the only item on the left.
        removeLeftAllViews();
        initView();
    }

    @Override
    public boolean showInputQrCode() {
        return true;
    }

    @Override
    public String scanHintText() {
        return BLMultiResourceFactory.text(R.string.common_qr_activate_app);
    }

    /**
     * Empty or null codes are dropped without any alert. Only non-empty codes are sent for
     * download.
     */
    @Override
    public void onDealQR(String code) {
        if (!TextUtils.isEmpty(code)) {
            mAppActivatePresenter.downloadActivateInfo(code);
        }
    }

    @Override
    public void toInputQrActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AppActivateQRCodeInputActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, so the presenter stays attached while the parent class
        // tears down.
        mAppActivatePresenter.detachView();
    }

    private void initView() {
        // With "skip" true, the skip button sends a locally logged-in user to the homepage and
        // anyone else to login. Without it, a white back arrow is shown.
        if (getIntent().getBooleanExtra("skip", false)) {
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_language_skip), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    Intent intent = new Intent();
                    BLAccountService accountService = new BLAccountService();
                    if(accountService.localLogin()){
                        intent.setClass(AppActivateScanQRCodeActivity.this, HomepageActivity.class);
                    } else {
                        intent.setClass(AppActivateScanQRCodeActivity.this, AccountLoginActivity.class);
                    }

                    startActivity(intent);
                }
            });
        } else {
            setBackVisible(getResources().getDrawable(R.mipmap.icon_nav_return_white_two));
        }
    }

    @Override
    public void activateSuccess(String familyID) {
        restartApp();
    }


    /**
     * LoadingActivity is started with NO_HISTORY before the others are closed. Every tracked
     * activity that is not a LoadingActivity is then finished, including this one.
     */
    private void restartApp() {
        Intent intent = new Intent();
        intent.setClass(this, LoadingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);

        List<Activity> activityList = BLAppUtils.getActivityList();
        for (Activity activity : activityList) {
            if (!(activity instanceof LoadingActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void invalidQrCode(String err) {
        if (!TextUtils.isEmpty(err)) {
            super.showScanQrCodeAlert(err);
        } else {
            super.showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
        }
    }
}
