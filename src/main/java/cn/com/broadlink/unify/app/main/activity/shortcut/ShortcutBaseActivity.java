/*
 * Base screen for a device's quick controls. onCreate reads the device from the intent, fills in
 * the title and name, and wires the more button to the device's full page. It then calls the
 * subclass's initControl to set up the on and off buttons. Subclasses can use initRmPowerControl
 * for a one-key device, and send any control through control, which reports the outcome as a
 * toast.
 */
package cn.com.broadlink.unify.app.main.activity.shortcut;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.HomeDeviceControlHelper;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A device's quick controls opened from the home list's shortcut mark ("INTENT_DEVICE"): the
 * device name, its power buttons and the way to its full page.
 */
abstract class ShortcutBaseActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_name)
    protected TextView mTVName;
    @BLViewInject(id = R.id.btn_on)
    protected Button   mBtnOn;
    @BLViewInject(id = R.id.btn_off)
    protected Button   mBtnOff;
    @BLViewInject(id = R.id.btn_more, textKey = R.string.common_main_shortcut_more)
    protected Button   mBtnMore;

    /**
     * This is set in onCreate before initControl runs, and every button listener reads it.
     */
    protected BLEndpointInfo mEndpointInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        setBackVisible();
        // The intent must carry this extra, because its name is read straight away.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        setTitle(mEndpointInfo.getFriendlyName());
        mTVName.setText(mEndpointInfo.getFriendlyName());
        mBtnMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                new IntoDeviceMainPageHelper(ShortcutBaseActivity.this).navigation(mEndpointInfo);
            }
        });
        // Called last, so subclasses find the views bound and mEndpointInfo already set.
        initControl();
    }

    /**
     * Each subclass sets up the on and off buttons here, sending its commands through control.
     */
    protected abstract void initControl();

    /**
     * A remote controller's learned device has one power key, sent as the home list's switch does.
     */
    protected void initRmPowerControl() {
        // For a single power key, the on button is relabelled and the off button is hidden.
        mBtnOn.setText(BLMultiResourceFactory.text(R.string.common_main_shortcut_power));
        mBtnOff.setVisibility(View.GONE);
        mBtnOn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                control(HomeDeviceControlHelper.getInstance().devicePowerControl(mEndpointInfo));
            }
        });
    }

    /**
     * Runs the control off the main thread; a failure is shown as its error text.
     */
    protected void control(Observable<BLStdControlResult> observable) {
        // The control is subscribed on the io scheduler and its result observed on the main
        // thread, so the toasts below run on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BLStdControlResult>() {
                    @Override
                    public void accept(BLStdControlResult result) {
                        // Only a non-null, succeeded result shows the "sent" text. Anything else,
                        // including null, goes to the error-text lookup.
                        BLToastUtils.show(result != null && result.succeed() ? BLMultiResourceFactory.text(R.string.common_main_shortcut_sent)
                                : BLHttpErrCodeMsgUtils.errorMsg(result));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any thrown error shows one fixed message, whatever its cause.
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_49001));
                    }
                });
    }
}
