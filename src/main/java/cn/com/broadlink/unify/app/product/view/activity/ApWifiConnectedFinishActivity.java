/*
 * Confirms the hotspot connection and routes to the next setup step. Leaving is guarded: the left
 * title button and the system back key both open the same dialog. That dialog's leave button
 * requests the home route and then closes this screen. The next button picks its target from a
 * flag in AppFunctionConfigs, and it forwards the Wi-Fi SSID extra only on the SSID-input path.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

public class ApWifiConnectedFinishActivity extends TitleActivity {

    @BLViewInject(id = R.id.btn_next,textKey = R.string.common_device_discover_button_continue)
    private TextView mBtnNext;

    @BLViewInject(id = R.id.txt_tip_one,textKey = R.string.common_device_congfig_connect_to_device_success)
    private TextView mTxtTipTitle;

    @BLViewInject(id = R.id.txt_tip_two,textKey = R.string.common_device_congfig_connect_to_device_success_tips)
    private TextView mTxttip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_wifi_connected_finish_layout);

        setListener();
    }

    private void setListener() {
        // Cancel does not go back directly. It shows the leave-setup dialog, so the user can still
        // choose to stay.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                // When the flag is on, the SSID from this screen's own intent under
                // INTENT_WIFI_SSID is copied as is onto the next intent, and it is null if that
                // extra was absent. The AP list path gets no extras.
                if(AppFunctionConfigs.deviceAdd.isApConfigInputSSID()){
                    intent.putExtra("INTENT_WIFI_SSID",getIntent().getStringExtra("INTENT_WIFI_SSID"));
                    intent.setClass(ApWifiConnectedFinishActivity.this,ApConfigInputConnectSSIDActivity.class);
                } else {
                    intent.setClass(ApWifiConnectedFinishActivity.this,ProductConfigApListActivity.class);
                }
                // This screen is not finished here, so it stays beneath the next one on the back
                // stack.
                startActivity(intent);
            }
        });
    }

    private void showCancelDialog() {
        // The confirm button is given a null listener, so choosing to continue triggers no
        // navigation from this class.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toHomeActivity();
                    }
                }).show();
    }

    private void toHomeActivity(){
        // The home route is requested through ARouter first, and back() then closes this screen
        // behind it.
        ARouter.getInstance().build("/common/home").navigation();
        back();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }
}
