/*
 * View contract for the device-adding screen. It receives the outcome of adding, with the device
 * and its product on success, and the results of the configuration steps. It also receives
 * progress values and the Wi-Fi SSID check, and is handed found devices, their products and a
 * timeout for the smart-config list.
 */
package cn.com.broadlink.unify.app.product.view;

import android.content.Context;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.ArrayList;

public interface IFindDeviceAddView extends IBaseMvpView {

    Context getContext();

    void addSuccess(BLDNADevice device, ProductInfo productInfo);

    void addFail();

    void productInfoNotRelease();

    void apResult(BLAPConfigResult result);

    void blueResult(BLDNADevice device);

    void updateProgess(int progess);

    void checkWifiSSidResult(boolean isExist);

    void smartConfigList(ArrayList<BLDNADevice> deviceList, ArrayList<ProductInfo> productList, int timeout);
}
