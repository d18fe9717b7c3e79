/*
 * Closing screen of the IR add-device flow, reached once a named device has been saved. It reads
 * the saved device from the launching Intent and offers three exits. "Use now" opens the control
 * panel that matches the device's type code, then finishes every tracked activity except
 * HomepageActivity. "Back home" routes to the home path through ARouter. "Add another" reopens
 * device type selection. On creation it also posts a room-list message with a null payload to
 * EventBus subscribers.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

/**
 * The only state is the device read in initData; the buttons get their labels through BLViewInject
 * text keys.
 */
public class AddDeviceFinishActivity extends TitleActivity {

    @BLViewInject(
            id = R.id.btn_device_page,
            textKey = R.string.common_device_discover_button_use_device_now)
    private TextView mBtnDevicePage;

    @BLViewInject(
            id = R.id.btn_home_page,
            textKey = R.string.common_device_discover_button_back_home_page)
    private TextView mBtnHomePage;

    @BLViewInject(
            id = R.id.btn_continue_add,
            textKey = R.string.common_ir_add_other_ir_device)
    private TextView mBtnContinueAdd;

    @BLViewInject(
            id = R.id.tv_no_voice_title,
            textKey = R.string.common_device_discover_all_done)
    private TextView mTVNoVoiceTitle;

    /**
     * Set only in initData. The "use now" button reads its type, so this screen needs
     * INTENT_DEVICE_INFO in its Intent, as AddDeviceSetNameActivity.toAddFinishActivity supplies.
     */
    private IRDeviceInfo mDeviceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_add_device_finish);
        // initData must run before the listeners can fire, because the device-page click reads
        // mDeviceInfo.
        initData();
        setListener();
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        // The event carries null rather than a room list; it is posted once each time this screen
        // is created.
        EventBus.getDefault().post(new MessageRoomListInfo(null));
    }

    private void initData() {
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
    }

    private void setListener() {
        mBtnDevicePage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toIrDeviceMainPage(mDeviceInfo);
                // The panel is started first, then the stack is cleared. This screen is not
                // HomepageActivity, so it is finished as well.
                finishActivity();
            }
        });

        mBtnHomePage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Only navigates; unlike the device-page button, no activities are finished here.
                ARouter.getInstance()
                       .build("/common/home")
                       .navigation();
            }
        });

        mBtnContinueAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // This screen stays on the stack beneath the type selection screen.
                Intent intent = new Intent(AddDeviceFinishActivity.this, IrDeviceTypeSelectActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Walks the app's activity list from BLAppUtils and calls finish on each entry whose class is
     * not HomepageActivity, leaving any home page instances running.
     */
    private void finishActivity() {
        Activity activity;
        List<Activity> list = BLAppUtils.getActivityList();
        for (int i = 0; i < list.size(); i++) {
            activity = list.get(i);
            if (!(activity instanceof HomepageActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 禁止系统返回事件
    }

    /**
     * Sets the target class from the type code. Codes 6 and 9 share IrCommonPanelActivity, and 14
     * and 15 share DvDOrAmplifierActivity.
     */
    private void toIrDeviceMainPage(IRDeviceInfo deviceInfo) {
        Intent intent = new Intent();
        // pick the control panel by IR device type code
        switch (deviceInfo.getType()) {
            case 1:
                intent.setClass(this, TvMainActivity.class);
                break;
            case 2:
                intent.setClass(this, StbMainActivity.class);
                break;
            case 3:
                intent.setClass(this, AirConditionMainActivity.class);
                break;
            case 6:
                intent.setClass(this, IrCommonPanelActivity.class);
                break;
            case 10:
                intent.setClass(this, TvBoxMainActivity.class);
                break;
            case 11:
                intent.setClass(this, ProjectorMainActivity.class);
                break;
            case 12:
                intent.setClass(this, SpeakerMainActivity.class);
                break;
            case 14:
            case 15:
                intent.setClass(this, DvDOrAmplifierActivity.class);
                break;
            case 9:
                intent.setClass(this, IrCommonPanelActivity.class);
                break;
        }

        // The caller passes mDeviceInfo, so the field and the parameter are the same object. The
        // type code is sent as its own extra as well, so a shared screen such as the one for 14
        // and 15 receives it directly.
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        intent.putExtra("INTENT_DEVICE_TYPE", deviceInfo.getType());
        startActivity(intent);
    }
}
