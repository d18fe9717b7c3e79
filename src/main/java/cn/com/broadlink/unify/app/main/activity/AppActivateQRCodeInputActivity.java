/*
 * Lets the user type an activation code instead of scanning it. A code from the shared QR input
 * screen goes to AppActivatePresenter, which answers through IAppActivateView. On success the app
 * restarts at LoadingActivity. On a bad code an alert shows the presenter's message, or a generic
 * one.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.view.IAppActivateView;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

/**
 * Typing an activation code. An accepted code restarts the app from the start screen, as the
 * scan screen does.
 */
public class AppActivateQRCodeInputActivity extends CommonQrInputActivity implements IAppActivateView {

    public AppActivatePresenter mAppActivatePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_qr_activate_app));
        // The presenter is attached after super.onCreate so its callbacks can reach this screen,
        // and it is detached again in onDestroy.
        mAppActivatePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAppActivatePresenter.detachView();
    }

    @Override
    public void onDealQR(String code) {
        // Empty or null input is ignored without showing an alert.
        if (!TextUtils.isEmpty(code)) {
            mAppActivatePresenter.downloadActivateInfo(code);
        }
    }

    @Override
    public void activateSuccess(String familyID) {
        Intent intent = new Intent(this, LoadingActivity.class);
        // NO_HISTORY keeps LoadingActivity out of the back stack once it moves on.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        // Every open activity except LoadingActivity is finished, this one included, so Back
        // cannot return to the screens shown before activation.
        List<Activity> activityList = BLAppUtils.getActivityList();
        for (Activity activity : activityList) {
            if (!(activity instanceof LoadingActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void invalidQrCode(String err) {
        // An empty or null message from the presenter falls back to the generic invalid-code text.
        showScanQrCodeAlert(!TextUtils.isEmpty(err) ? err : BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
    }
}
