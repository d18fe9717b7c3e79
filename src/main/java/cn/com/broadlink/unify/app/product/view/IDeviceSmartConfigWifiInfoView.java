/*
 * Callbacks that give the smart config Wi-Fi screen its SSID, password and nearby network list,
 * and tell it whether joining a network succeeded or failed.
 */
package cn.com.broadlink.unify.app.product.view;

import android.content.Context;

import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

import java.util.List;

public interface IDeviceSmartConfigWifiInfoView extends IProgressDialogMvpView {

    Context getContext();

    void updateSSID(String ssidName);

    void updatePwd(String pwd);

    void updateWifiList(List<BLWifiInfo> wifiInfoList);

    void connectWiFiCompleted(BLWifiInfo ssidInfo);

    void connectWiFiFail(String ssid);
}
