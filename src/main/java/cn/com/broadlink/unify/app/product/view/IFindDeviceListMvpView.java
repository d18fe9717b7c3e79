/*
 * View contract for the found-device list, with the progress dialog of its parent view. It
 * receives product data as Parcelable items and the next-button label. It is asked to open one of
 * four add screens, each given a device and its product, or to move to AP or smart configuration.
 */
package cn.com.broadlink.unify.app.product.view;

import android.content.Context;
import android.os.Parcelable;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.ArrayList;

public interface IFindDeviceListMvpView extends IProgressDialogMvpView {

    Context getContext();

    void notifyProductDataChanged(ArrayList<Parcelable> productListParcelable);

    void toAddWiFiDeviceActivity(BLDNADevice mLocalNetworkDevice, ProductInfo mProductInfo);

    void toAddSubDeviceActivity(BLDNADevice mLocalNetworkDevice, ProductInfo mProductInfo);

    void toAddFastconDeviceActivity(BLDNADevice mLocalNetworkDevice, ProductInfo mProductInfo);

    void toAddFastconSubDeviceActivity(BLDNADevice mLocalNetworkDevice, ProductInfo mProductInfo);

    void setNextButtonText(String nextButtonText);

    void toAPConfig();

    void toSmartConfig();
}
