/*
 * Confirmation screen in the IR add-device flow. It builds its hint title and content from
 * localized templates, filled in with a display name taken from the device's type code. "Continue"
 * sends the very Intent that opened this screen on to AddDeviceSetNameActivity, so every extra it
 * carried goes along. Cancel asks for confirmation, then routes to the home path through ARouter.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class AddDeviceSuccessActivity extends TitleActivity {

    @BLViewInject(
            id = R.id.tv_hint_title,
            textKey = R.string.common_device_add_success_hint)
    private TextView mTVHintTitle;

    @BLViewInject(
            id = R.id.tv_hint_content,
            textKey = R.string.common_device_add_success_content)
    private TextView mTVHintContent;

    @BLViewInject(
            id = R.id.btn_continue,
            textKey = R.string.common_general_continue)
    private Button mBtnContinue;

    /**
     * Read from INTENT_DEVICE_INFO and used only for its type code in initView, so the extra must
     * be present.
     */
    private IRDeviceInfo mDeviceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_success);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_device_title));
        initData();
        initView();
        setListener();
    }

    private void initData() {
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
    }

    private void initView() {
        // Starts empty, so a type code missing from the switch fills the templates with an empty
        // string instead of a device name.
        String deviceType = "";
        int deviceTypeId = mDeviceInfo.getType();
        // display name by IR device type code
        switch (deviceTypeId) {
            case 1:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_tv);
                break;
            case 2:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_set_top_box);
                break;
            case 3:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_air_conditioner);
                break;
            case 6:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_lamp);
                break;
            case 10:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_smart_tv_box);
                break;
            case 11:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_projector);
                break;
            case 12:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_audio);
                break;
            case 14:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_amplifier);
                break;
            case 15:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_dvd);
                break;
            case 9:
                deviceType = BLMultiResourceFactory.text(R.string.common_panel_fan);
                break;
        }

        // The same type name is the format argument for both templates; with type 3, for example,
        // both are filled with the air-conditioner text.
        mTVHintTitle.setText(BLMultiResourceFactory.text(R.string.common_device_add_success_hint, deviceType));
        mTVHintContent.setText(BLMultiResourceFactory.text(R.string.common_device_add_success_content, deviceType));
    }

    private void setListener() {
        // The dialog's cancel button keeps the user on this screen. Only the confirm button
        // leaves, and it navigates home without finishing this activity.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLAlertDialog.Builder(AddDeviceSuccessActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm)).setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_continue_add)).setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_exit_add), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        ARouter.getInstance()
                               .build("/common/home")
                               .navigation();
                    }
                }).show();
            }
        });

        mBtnContinue.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Reusing getIntent keeps INTENT_DEVICE_INFO and any code or channel extras for
                // the set-name screen. Unless the incoming Intent already has INTENT_RENAME, that
                // screen opens in add mode.
                Intent intent = getIntent();
                intent.setClass(AddDeviceSuccessActivity.this, AddDeviceSetNameActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 禁止系统返回事件
    }

}
