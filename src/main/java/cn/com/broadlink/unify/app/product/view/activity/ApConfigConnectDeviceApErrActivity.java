/*
 * Error screen for when the device hotspot was not reached: the user can open Wi-Fi settings or go
 * to the page for a hotspot that cannot be found. While in the foreground, a connectivity receiver
 * re-checks the current SSID on each change. Once the SSID matches a device AP prefix, the screen
 * opens ApWifiConnectedFinishActivity and closes.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.router.BLRouter;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.Arrays;
import java.util.List;

public class ApConfigConnectDeviceApErrActivity extends TitleActivity {
    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_scan_ap_unable)
    private TextView     mTVTitle;
    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_scan_ap_unable_note)
    private TextView     mTVHint;

    @BLViewInject(id = R.id.btn_wifi_setting, textKey = R.string.common_device_congfig_open_wifi_settings)
    private Button       mBtnOpenSettings;
    @BLViewInject(id = R.id.btn_not_search_ap, textKey = R.string.common_device_ap_no_find)
    private Button       mBtnNotSearchAp;
    /**
     * Read once in onCreate, before the user switches networks; this value, not the device
     * hotspot's name, is what the finish page receives.
     */
    private String mWiFiSSID;

    private WifiBroadcastReceiver mWifiBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apconfig_connect_device_ap_error);
        mWiFiSSID = BLNetworkUtils.wifiSSID(this);
        setListener();
    }

    /**
     * True when the SSID starts with any entry of device_ap_prefixes; a null or empty SSID gives
     * false.
     */
    private boolean isApWifi(String wiFiSSID) {
        if (!TextUtils.isEmpty(wiFiSSID)) {
            List<String> prefixes = Arrays.asList(getResources().getStringArray(R.array.device_ap_prefixes));
            if (!TextUtils.isEmpty(wiFiSSID)) {
                for (String prefix : prefixes) {
                    if (wiFiSSID.startsWith(prefix) || wiFiSSID.equals(prefix)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void setListener() {
        setBackVisible(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_color_white));

        mBtnOpenSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        mBtnNotSearchAp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(ApConfigConnectDeviceApErrActivity.this, ApConfigNotFoundDeviceApActivity.class);
                startActivity(intent);
                // finish removes this screen so going back from the next page skips it.
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBroadcastReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadcastReceiver();
    }

    @Override
    public void back() {
        BLRouter.getInstance().build("/common/home").navigation();
        super.back();
    }

    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's contents are ignored and the SSID is re-read, so any connectivity
            // change while on a device hotspot triggers the move.
            String wiFiSSID = BLNetworkUtils.wifiSSID(ApConfigConnectDeviceApErrActivity.this);
            if (isApWifi(wiFiSSID)) {
                toConnectDeviceApSuccesActivity();
            }
        }
    }

    private void toConnectDeviceApSuccesActivity() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_WIFI_SSID", mWiFiSSID);
        intent.setClass(ApConfigConnectDeviceApErrActivity.this, ApWifiConnectedFinishActivity.class);
        startActivity(intent);
        finish();
    }

    public void registerBroadcastReceiver() {
        // Builds and registers a receiver only when none is held, so repeated onResume calls do
        // not register twice; unregisterBroadcastReceiver clears the field so the next onResume
        // registers again.
        if (mWifiBroadcastReceiver == null) {
            mWifiBroadcastReceiver = new WifiBroadcastReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mWifiBroadcastReceiver, filter);

        }
    }

    public void unregisterBroadcastReceiver() {
        if (mWifiBroadcastReceiver != null) {
            unregisterReceiver(mWifiBroadcastReceiver);
            mWifiBroadcastReceiver = null;
        }
    }
}
