/*
 * Confirms that the phone reached the device hotspot and lets the user continue to the Wi-Fi info
 * step of AP configuration. The home SSID received from the previous page is carried forward.
 * Cancel opens a dialog whose leave button goes to the home screen.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.router.BLRouter;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class ApConfigConnectSuccessActivity extends TitleActivity {
    /**
     * Home Wi-Fi SSID from INTENT_WIFI_SSID; null if the caller omitted it, and passed on as
     * received.
     */
    private String oldSsid;
    @BLViewInject(id = R.id.tv_my_device_hotspot, textKey = R.string.common_device_ap_connect_success)
    private TextView mTVNotFoundAP;
    @BLViewInject(id = R.id.tv_ap_tips1, textKey = R.string.common_device_ap_connect_success_msg)
    private TextView mTVTips1;
    @BLViewInject(id = R.id.btn_try_again, textKey = R.string.common_general_continue)
    private TextView btn_try_again;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_connect_success);
        oldSsid = getIntent().getStringExtra("INTENT_WIFI_SSID");
        setListener();
        initView();
    }

    private void initView() {

    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                showCancelDialog();
            }
        });

        // Continue opens the Wi-Fi info page with the AP config type and the saved SSID, then
        // finishes so going back from there skips this page.
        btn_try_again.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(ApConfigConnectSuccessActivity.this, DeviceSmartConfigWifiInfoActivity.class);
                mIntent.putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_AP);
                mIntent.putExtra("INTENT_WIFI_SSID", oldSsid);
                startActivity(mIntent);
                finish();
            }
        });
    }

    /**
     * The continue-setup button gets no listener, while leave-setup routes to the home screen
     * without finishing this activity.
     */
    private void showCancelDialog() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        toHomeActivity();
                    }
                })
                .show();
    }

    private void toHomeActivity() {
        BLRouter.getInstance().build("/common/home").navigation();
    }
}
