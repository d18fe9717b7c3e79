/*
 * Runs the Wi-Fi credentials step of device setup. It fills the SSID and password fields from the
 * current connection or from entries saved in WifiInfoModel. It builds BLWifiInfo objects with a
 * security label taken from the phone's configured networks and can connect the phone to a chosen
 * network. init must run first while a view is attached, because the other methods use the
 * WifiManager, BLWifiManager and model it creates. connectWifi runs ConnectWifiTask alongside a
 * watchdog thread, and mInConnectWiFi lets only one of them report to the view.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWifiManager;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.WifiInfoModel;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.IDeviceSmartConfigWifiInfoView;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceSmartConfigWifiInfoPresenter extends IBasePresenter<IDeviceSmartConfigWifiInfoView> {

    private WifiInfoModel mWifiInfoModel;

    private WifiManager  mWifiManager;

    private BLWifiManager mBLWifiManager;

    /**
     * True from connectWifi until the task result or the 20 s timeout reports; the first of them
     * to check it clears it, so the view gets one outcome.
     */
    private boolean       mInConnectWiFi = false;

    /**
     * The capabilities label stays unset when ssid is empty or no configured network matches.
     * Example: configured "\"Home\"" with WPA_PSK and ssid Home gives the WPA label. KeyMgmt NONE
     * with a non-empty password gives the WEP label, and with an empty password the no-security
     * label.
     */
    public BLWifiInfo chooseCurrentWifi(String ssid, String password, boolean wifiSave) {

        BLWifiInfo wifiInfo = new BLWifiInfo();
        wifiInfo.setSsid(ssid);
        wifiInfo.setPassword(password);

        BLLogUtils.e("WiFi-AUTO", "chooseCurrentWifi -> "+ ssid);
        // 从已经配置过的WifiConfiguration中获得选择的Wifi
        List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
        // getConfiguredNetworks may return null, so an empty list is used instead.
        if (configuredNetworks == null) {
            configuredNetworks = Collections.emptyList();
        }
        for (WifiConfiguration configuredNetwork : configuredNetworks) {

            BLLogUtils.e("WiFi-AUTO", "wifiConfiguration -> "+configuredNetwork.SSID);
            // Configured SSIDs can carry surrounding quotes, so they are stripped before
            // comparing.
            String currentWifiSSID = dealSSid(configuredNetwork.SSID);
            if (TextUtils.isEmpty(ssid) || !ssid.equals(currentWifiSSID)) {
                continue;
            }

            // 看Wifi是否是隐藏了SSID的 (此处无法确定肯定是隐藏Wifi,能确定的只能找到配置好这个Wifi的WifiConfiguration)
            if (configuredNetwork.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) { // WPA
                wifiInfo.setCapabilities(BLMultiResourceFactory.text(R.string.common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_wpa));
            } else if (configuredNetwork.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE) && !TextUtils.isEmpty(password)) { // OPEN/WEP
                wifiInfo.setCapabilities(BLMultiResourceFactory.text(R.string.common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_wep));
            } else {    // 无密码
                wifiInfo.setCapabilities(BLMultiResourceFactory.text(R.string.common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_no));
            }
            break;
        }

        // The entry is saved under its SSID, so an earlier entry for the same network is
        // overwritten.
        if (wifiSave) {
            mWifiInfoModel.createOrUpdateWifiInfo(wifiInfo);
        }

        return wifiInfo;
    }

    /**
     * context must be an Activity, because the timeout path posts to its UI thread. The watchdog
     * waits up to 20000 ms on the task, and a timeout, interruption or task exception reports a
     * failure.
     */
    public void connectWifi(final Context context, final BLWifiInfo wifiInfo) {
        mInConnectWiFi = true;
        final ConnectWifiTask task = new ConnectWifiTask();
        task.execute(wifiInfo);
        new Thread(){
            @Override
            public void run() {
                try {
                    // On success nothing happens here, because the task's onPostExecute reports
                    // the result.
                    task.get(20000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                             // Skipped when the task has already reported or the view is gone.
                             if (!isViewAttached() || !mInConnectWiFi) {
                                return;
                             }
                             mInConnectWiFi = false;
                             getMvpView().connectWiFiFail(wifiInfo.getSsid());
                        }
                    });
                }
            }
        }.start();
    }


    public boolean inConnectWiFi() {
        return this.mInConnectWiFi;
    }

    public void init() {
        // The application context keeps the system service from holding a reference to the
        // activity.
        mWifiManager = (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mBLWifiManager = new BLWifiManager(mWifiManager);
        mWifiInfoModel = new WifiInfoModel(getMvpView().getContext());
    }

    public void initData() {
        List<BLWifiInfo> allWifiInfo = mWifiInfoModel.getAllWifiInfo();
        // 更新历史Wifi列表
        getMvpView().updateWifiList(allWifiInfo);
    }

    /**
     * Fills both fields from the entry saved for apOldSSID, or clears both when none is saved.
     */
    public void initSsidInfoByAp(String apOldSSID) {
        BLWifiInfo wifiInfo = mWifiInfoModel.getWifiInfoBySSID(apOldSSID);
        BLLogUtils.e("WiFi-AUTO", "initSsidInfoByAp ssid -> "+ apOldSSID);
        if (wifiInfo != null) {
            getMvpView().updateSSID(wifiInfo.getSsid());
            getMvpView().updatePwd(wifiInfo.getPassword());
        } else {
            getMvpView().updateSSID("");
            getMvpView().updatePwd("");
        }
    }

    /**
     * For configType CONFIG_AP, the last entry returned by getAllWifiInfo replaces the current
     * SSID. The password comes from the chosen entry and is empty when there is none.
     */
    public void initSsidName(int configType) {

        String ssid  = BLNetworkUtils.wifiSSID(getMvpView().getContext());
        BLLogUtils.e("WiFi-AUTO", "current ssid -> "+ ssid);
        BLWifiInfo wifiInfo = mWifiInfoModel.getWifiInfoBySSID(ssid);

        List<BLWifiInfo> allWifiInfo = mWifiInfoModel.getAllWifiInfo();

        if (configType == FindDeviceAddActivity.CONFIG_AP) {
            // With no saved entries the SSID field is left unchanged, while the password still
            // comes from the saved entry for the current network.
            if(allWifiInfo != null && allWifiInfo.size() > 0){
                BLWifiInfo blastWifiInfo = allWifiInfo.get(allWifiInfo.size() - 1);
                wifiInfo = blastWifiInfo;
                ssid = blastWifiInfo.getSsid();
                getMvpView().updateSSID(ssid);
            }
        } else {
            getMvpView().updateSSID(ssid);
        }

        if (wifiInfo != null) {
            getMvpView().updatePwd(wifiInfo.getPassword());
        } else {
            getMvpView().updatePwd("");
        }
    }

    private String dealSSid(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            // Example: "\"Home\"" becomes Home, and an unquoted SSID is returned unchanged.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {   //去除部分手机的wifi的""
                ssid = ssid.substring(1, ssid.length()-1);
            }
        }
        return ssid;
    }

    /**
     * Compares the phone's current SSID with ssid and gives false when no view is attached.
     */
    private boolean isWifiConnect(String ssid) {
        if (isViewAttached()) {
            return BLNetworkUtils.wifiSSID(getMvpView().getContext()).equals(ssid);
        }
        return false;
    }

    /**
     * Connects on a background thread, using the cipher type that BLWifiManager derives from the
     * capabilities label chooseCurrentWifi set; the UI callbacks act only while the view is
     * attached.
     */
    public class ConnectWifiTask extends AsyncTask<BLWifiInfo, Void, Boolean> {

        private BLWifiInfo  wifiInfo;

        private ConnectWifiTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (isViewAttached()) {
                getMvpView().progressDialog().show();
            }
        }

        @Override
        public Boolean doInBackground(BLWifiInfo... wifiInfos) {
            wifiInfo = wifiInfos[0];
            return mBLWifiManager.connectWIFI(wifiInfo.getSsid(), wifiInfo.getPassword(), mBLWifiManager.wifiCipherType(wifiInfo.getCapabilities()));
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (isViewAttached()) {
                getMvpView().progressDialog().dismiss();
                // Reports only if the timeout path has not reported yet; success also requires the
                // phone to actually be on the target SSID.
                if (mInConnectWiFi) {
                    mInConnectWiFi = false;
                     if (result && isWifiConnect(wifiInfo.getSsid())) {
                        getMvpView().connectWiFiCompleted(wifiInfo);
                    } else {
                        getMvpView().connectWiFiFail(wifiInfo.getSsid());
                     }
                }
            }
        }
    }


}
