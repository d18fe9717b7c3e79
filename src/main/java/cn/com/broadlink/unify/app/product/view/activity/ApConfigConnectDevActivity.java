/*
 * Guides the user to join the device's own Wi-Fi hotspot and moves on once the phone is on it. A
 * repeating Timer, and after each return to the foreground a short AsyncTask, both call checkSsid.
 * That check needs three things at once: the CONNECTED state cached by the network broadcast
 * receiver, an SSID matching a device AP prefix, and a local IP in the AP subnet. When all hold,
 * gotoNextPage opens the success page with a device id built from the gateway MAC. The receiver
 * and the timer live only between onResume and onPause.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.router.BLRouter;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BoundParticularNetHelper;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ApConfigConnectDevActivity extends TitleActivity {

    private static final String AP_IP_PREFIX = "192.168.10.";
    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.common_device_congfig_connect_phone_to_device)
    private TextView   mTVHintTitle;
    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_congfig_connect_phone_to_device_tips1)
    private TextView   mTVHint1;
    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_congfig_connect_to_homewif_tip3)
    private TextView   mTVHint2;
    @BLViewInject(id = R.id.tv_hint_3)
    private TextView   mTVHint3;

    @BLViewInject(id = R.id.tv_wifi_help_link, textKey = R.string.common_device_congfig_cannot_find_ssid)
    private TextView   mTvNotFoundWifiLink;
    @BLViewInject(id = R.id.tv_go_setting, textKey = R.string.common_general_button_goto_set)
    private TextView   mTvGoSetting;
    private BLWifiInfo mWifiInfo;
    /**
     * Set when the user leaves for Wi-Fi settings or when a check task finishes; the task's loop
     * ends early once it is true, and startCheck clears it.
     */
    private boolean mShouldStopCheck = false;
    /**
     * Separates the first onResume, which starts the timer, from later ones, which run a one-shot
     * check task.
     */
    private boolean mIsFirstIn = true;
    /**
     * Filled by checkSsid on success and sent to the success page as INTENT_ID; stays null if no
     * gateway MAC was read.
     */
    private String mGatewayDid = null;
    private String oldSsid;

    private Timer                             mCheckNetworkTimer;
    /**
     * Last state delivered by the broadcast receiver; null until the first broadcast, so checkSsid
     * fails until one reports CONNECTED.
     */
    private NetworkInfo.DetailedState         mWifiState;
    private BroadcastReceiver                 mWifiConnectBroadcastReceiver;
    private IntentFilter                      mWifiConnectIntentFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_connect_dev);

        // The guide sends only the home Wi-Fi's SSID; the Wi-Fi info passed on to the not-found
        // page is built from it. The SSID is forwarded unchanged to the success page.
        oldSsid = getIntent().getStringExtra("INTENT_WIFI_SSID");
        mWifiInfo = new BLWifiInfo();
        mWifiInfo.setSsid(oldSsid);
        setListener();

        initWifiConnectReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BLAppPermissionUtils.permission(Manifest.permission_group.LOCATION);
        }
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_color_white), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                showCancelDialog();
            }
        });

        mTvGoSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Makes a running check task's loop exit; checking resumes through onResume when
                // the user comes back.
                mShouldStopCheck = true;
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        mTvNotFoundWifiLink.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(ApConfigConnectDevActivity.this, ApConfigNotFoundWifiActivity.class);
                mIntent.putExtra("INTENT_CONFIG_TYPE", 1);
                mIntent.putExtra("INTENT_WIFI", mWifiInfo);
                startActivity(mIntent);
            }
        });


        // Highlights the hotspot word in the first tip by splitting the text around it, e.g. "Join
        // the hotspot now" gives "Join the " and " now", drawn in the emphasis color around the
        // bold keyword. If the keyword ends the text, split drops the empty tail and only the
        // prefix and keyword are shown; if it is absent, the injected text stays as is.
        String text1 = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_phone_to_device_tips1);
        String keyword = BLMultiResourceFactory.text(R.string.common_device_hot_spot);
        if (text1.contains(keyword)) {
            String[] array = text1.split(keyword);
            BLSpanUtils ssb = new BLSpanUtils();
            ssb.append(array[0]).setForegroundColor(getResources().getColor(R.color.text_emphasis));
            ssb.append(keyword).setBold().setForegroundColor(getResources().getColor(R.color.theme_normal));
            if (array.length == 2) {
                ssb.append(array[1]).setForegroundColor(getResources().getColor(R.color.text_emphasis));
            }
            mTVHint1.setText(ssb.create());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undone here so no Wi-Fi broadcasts or timer checks arrive while the screen is in the
        // background.
        unregisterReceiver(this);
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(this);
        if (!mIsFirstIn) {
            //前后台切换，在检查；否则是定时器检查
            startCheck();
        } else {
            startTimer();
            mIsFirstIn = false;
        }
    }


    /**
     * Returns 0 when the phone is on the device hotspot and 2 otherwise, setting mGatewayDid on 0.
     * It is called only from the timer thread and the task's background thread.
     */
    private int checkSsid() {
        String ip = BLNetworkUtils.localIp(this);
        String wifiSSID = BLNetworkUtils.wifiSSID(this);
        BLLogUtils.d("ApConfig", "wifiSSid=" + wifiSSID + ", state=" + mWifiState + ", ip=" + ip);
        if (mWifiState == NetworkInfo.DetailedState.CONNECTED && isApWifi(wifiSSID) && ip != null && ip.startsWith(AP_IP_PREFIX)) {
            mGatewayDid = BLNetworkUtils.wifiGateWayMac(BLAppUtils.getApp());
            if (mGatewayDid != null) {
                // The device id is twenty '0' characters followed by the MAC without colons, e.g.
                // aa:bb:cc:dd:ee:ff becomes 32 characters ending in aabbccddeeff.
                mGatewayDid = "00000000000000000000" + mGatewayDid.replace(":", "");
                BLLogUtils.w("ApConfig", "mGatewayDid=" + mGatewayDid);
            }
            return 0;
        }
        return 2;
    }

    private void gotoNextPage() {
        // Probing is stopped before the success page is launched and started again right after;
        // then the shared helper is asked to bind to Wi-Fi, and finish removes this page so back
        // does not return here.
        BLLet.Controller.stopProbe();
        Intent intent = new Intent();
        intent.setClass(this, ApConfigConnectSuccessActivity.class);
        intent.putExtra("INTENT_CONFIG_TYPE", 1);
        intent.putExtra("INTENT_ID", mGatewayDid);
        intent.putExtra("INTENT_WIFI_SSID", oldSsid);
        startActivity(intent);
        BLLet.Controller.startProbe();
        BoundParticularNetHelper.getInstance().bind2wifi(mApplication);
        finish();
    }

    /**
     * True when the SSID begins with any entry of the device_ap_prefixes array; a null or empty
     * SSID gives false.
     */
    private boolean isApWifi(String wiFiSSID) {
        List<String> prefixes = Arrays.asList(getResources().getStringArray(R.array.device_ap_prefixes));
        if (!TextUtils.isEmpty(wiFiSSID)) {
            for (String prefix : prefixes) {
                if (wiFiSSID.startsWith(prefix) || wiFiSSID.equals(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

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

    private void startCheck() {
        // Cleared first, otherwise a flag left true by the settings button would end the new
        // task's loop before its first check.
        mShouldStopCheck = false;
        ConnectApBySsidTask task = new ConnectApBySsidTask();
        task.execute();
    }

    private void startTimer() {
        // A cancelled Timer cannot be rescheduled, so any old one is cancelled and a new one made,
        // which also keeps two timers from checking at once.
        if (mCheckNetworkTimer != null) {
            mCheckNetworkTimer.cancel();
        }
        mCheckNetworkTimer = new Timer();
        mCheckNetworkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BLLogUtils.w("ApConfig", "timer check");
                int result = checkSsid();

                // Skips the launch once finish has already been called by an earlier successful
                // check.
                if (result == 0 && !isFinishing()) {
                    // goto next page
                    gotoNextPage();
                }
            }
        }, 500, 1000 * 3);
    }

    private void stopTimer() {
        if (mCheckNetworkTimer != null) {
            mCheckNetworkTimer.cancel();
        }
    }

    private void toHomeActivity() {
        BLRouter.getInstance().build("/common/home").navigation();
    }

    /**
     * Does nothing until initWifiConnectReceiver has built both the receiver and the filter.
     */
    public void registerReceiver(Context context) {
        if(mWifiConnectIntentFilter!=null && mWifiConnectBroadcastReceiver!=null)
            context.registerReceiver(mWifiConnectBroadcastReceiver, mWifiConnectIntentFilter);
    }

    public void unregisterReceiver(Context context) {
        if(mWifiConnectBroadcastReceiver!=null)
            context.unregisterReceiver(mWifiConnectBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Wi-Fi binding requested in gotoNextPage and by the receiver.
        BoundParticularNetHelper.getInstance().unBind2wifi();

        stopTimer();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * One-shot check run on each later return to the foreground: shows a progress dialog, pauses
     * the timer, polls checkSsid for at most 5 seconds, then either opens the next page or
     * restarts the timer.
     */
    public class ConnectApBySsidTask extends AsyncTask<String, Void, Integer> {

        private BLProgressDialog progressDialog;
        private static final int CONNECT_AP_WIFI_TIMEOUT = 5000;
        private long startTime;

        private ConnectApBySsidTask() {
            progressDialog = BLProgressDialog.createDialog(ApConfigConnectDevActivity.this, BLMultiResourceFactory.text(R.string.common_general_load_ing));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.show();
            }
            stopTimer();
        }

        @Override
        public Integer doInBackground(String... strings) {
            startTime = System.currentTimeMillis();
            int result;
            // With a 1 s sleep between checks, this gives about five checks, near 0, 1, 2, 3 and 4
            // seconds, before the timeout returns 2.
            while ((System.currentTimeMillis() - startTime < CONNECT_AP_WIFI_TIMEOUT) && !mShouldStopCheck) {
                result = checkSsid();
                if (result == 0 || result == 1) {
                    return result;
                }
                SystemClock.sleep(1000);
            }
            return 2;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            mShouldStopCheck = true;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (result == 0 && !isFinishing()) {
                // goto next page
                gotoNextPage();
            } else if (!isDestroyed()) {
                // On failure, polling goes back to the 3 s timer, unless the screen is gone.
                startTimer();
            }
        }
    }

    public void initWifiConnectReceiver() {
        // Each NETWORK_STATE_CHANGED_ACTION broadcast updates mWifiState; on CONNECTED the shared
        // helper is asked to bind to Wi-Fi.
        mWifiConnectBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                android.net.NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                mWifiState = netInfo.getDetailedState();
                if (mWifiState == NetworkInfo.DetailedState.CONNECTED) {
                    BoundParticularNetHelper.getInstance().bind2wifi(mApplication);
                }
            }
        };
        mWifiConnectIntentFilter = new IntentFilter();
        mWifiConnectIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    }
}
