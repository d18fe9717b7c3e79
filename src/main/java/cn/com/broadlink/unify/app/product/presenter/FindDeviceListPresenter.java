/*
 * Drives the list of devices found on the local network and starts adding the one the user picks.
 * registerProbeDeviceListener merges the Wi-Fi, sub-device and Fastcon lists from the shared
 * ProbeDeviceContainer on each probe, can drop ignored device ids, and pushes the list to the
 * view. Product details for a pid come from ProductDataCacheProvider. On a miss they are fetched
 * and cached, and then either the view is refreshed or the pending add resumes through
 * toAddDevice. The button text and the target add screen depend on the device kind, its parent id,
 * the families the user owns, and whether a suitable gateway is already among the user's
 * endpoints.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.app.product.view.IFindDeviceListMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProtocolTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FindDeviceListPresenter extends IBasePresenter<IFindDeviceListMvpView> {

    private BLEndpointDataManager mEndpointManager;

    private BLFamilyDataManager   mFamilyDataManager;

    /**
     * Process-wide cache. productInfo reads the same singleton through getInstance, so entries
     * stored by loadProductInfo are seen by later lookups.
     */
    private ProductDataCacheProvider mProductDataCacheProvider = ProductDataCacheProvider.getInstance();

    public FindDeviceListPresenter(BLEndpointDataManager manager, BLFamilyDataManager familyDataManager) {
        mEndpointManager = manager;
        mFamilyDataManager = familyDataManager;
    }

    /**
     * True only when the product needs a gateway and some cached endpoint is a gateway whose
     * profile supports protocol "16"; the first such endpoint ends the scan. A product that needs
     * no gateway returns false without looking at any endpoints.
     */
    private boolean haveGateway(ProductInfo productInfo) {
        BLProductProfileInfo profileInfo = BLProductProfileParser.parseObject(productInfo.getProfile());
        // bit 1 of fccap or protocol "16" means the device needs a gateway
        if ((profileInfo.getFccap() >> 1 & 1) == 1 || EndpointProtocolTools.containsProtocols(profileInfo, "16")) {
            List<BLEndpointInfo> endpointInfoList = mEndpointManager.endpointCacheList();
            for (BLEndpointInfo endpointInfo : endpointInfoList) {
                BLProductProfileInfo endpointProfile = EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId());
                if (EndpointProtocolTools.isGateway(endpointProfile) && EndpointProtocolTools.gatewayContainsProtocols(
                        endpointProfile,
                        "16")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the connected Wi-Fi frequency in MHz; the 2.4 GHz test is strict on both ends, so 2412
     * is true and 2400 itself is false.
     */
    private boolean is24G() {
        WifiManager wifiManager =
                (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int frequency                   = wifiInfo.getFrequency();
        if (frequency > 2400 && frequency < 2500) {
            return true;
        }
        return false;
    }

    /**
     * Same test for the 5 GHz band, strictly between 4900 and 5900 MHz; for example, 5180 is true
     * and 5900 is false.
     */
    private boolean is5G() {
        WifiManager wifiManager =
                (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int frequency                   = wifiInfo.getFrequency();
        if (frequency > 4900 && frequency < 5900) {
            return true;
        }
        return false;
    }

    /**
     * Records a device id in the shared container; listeners registered with ignore set to true
     * then leave that device out of the list.
     */
    public void addIgnoreDid(String did) {
        ProbeDeviceContainer.instance().addIgnoreDid(did);
    }

    /**
     * Returns the cached product or null. A null return also starts a background fetch without a
     * dialog, and a successful fetch refreshes the view through notifyProductDataChanged(null), so
     * callers must handle null and can expect a later refresh.
     */
    public ProductInfo productInfo(String pid) {
        ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(pid);
        if (productInfo == null) {
            loadProductInfo(pid);
        }
        return productInfo;
    }

    /**
     * On every probe the listener rebuilds the whole list in a fixed order: Wi-Fi devices, then
     * sub-devices, then Fastcon devices.
     */
    public void registerProbeDeviceListener(final boolean ignore) {
        ProbeDeviceContainer.instance().registerProbeDeviceListener(new ProbeDeviceContainer.ProbeDeviceListener() {
            @Override
            public void onProbed() {
                ArrayList<Parcelable> deviceInfoList = new ArrayList();
                deviceInfoList.addAll(ProbeDeviceContainer.instance().getWifiDeviceList());
                deviceInfoList.addAll(ProbeDeviceContainer.instance().getSubDeviceList());
                deviceInfoList.addAll(ProbeDeviceContainer.instance().getFastconDeviceList());
                // Filtering applies only when ignore is true and the ignore list is non-empty.
                // BLDNADevice and FastconEndpointInfo entries are matched by did; entries of any
                // other type are never removed.
                if (ignore) {
                    List<String> dids = ProbeDeviceContainer.instance().getIgnoreDidList();
                    if (dids != null && dids.size() > 0) {
                        List<Parcelable> deleteList = new ArrayList<>();
                        for (Parcelable deviceInfo : deviceInfoList) {
                            if (deviceInfo instanceof BLDNADevice) {
                                BLDNADevice device = (BLDNADevice) deviceInfo;
                                if (dids.contains(device.getDid())) {
                                    deleteList.add(deviceInfo);
                                }
                            } else if (deviceInfo instanceof FastconEndpointInfo) {
                                FastconEndpointInfo device = (FastconEndpointInfo) deviceInfo;
                                if (dids.contains(device.getDid())) {
                                    deleteList.add(deviceInfo);
                                }
                            }
                        }
                        // Matches are collected first and removed after the loop, because removing
                        // from the list while iterating it would throw
                        // ConcurrentModificationException.
                        deviceInfoList.removeAll(deleteList);
                    }
                }

                getMvpView().notifyProductDataChanged(deviceInfoList);
            }
        });
    }

    public void removeProbeDeviceListener() {
        ProbeDeviceContainer.instance().unregisterProbeDeviceListener();
    }

    /**
     * Picks the next-button label for the selected device. For a BLDNADevice it counts the
     * families whose master is the current user: a Wi-Fi device with zero or several owned
     * families gets the add-to-home text, while a sub-device, or a user with exactly one owned
     * family, gets the join-room text. For example, a Wi-Fi device and two owned families give
     * add-to-home.
     */
    public void setNextButtonText(Parcelable parcelable, boolean isSubDev) {
        if (parcelable instanceof BLDNADevice) {
            int familyNum = 0;
            List<BLFamilyInfo> familyInfoList = mFamilyDataManager.getFamilyDBHelper().getFamilyList();
            for (BLFamilyInfo familyInfo : familyInfoList) {
                if (familyInfo.getMaster().equals(BLAccountCacheHelper.userInfo().getUserId())) {
                    familyNum++;
                }
            }
            if (!isSubDev && familyNum != 1) {
                getMvpView().setNextButtonText(BLMultiResourceFactory.text(R.string.common_device_discover_add_to_home));
            } else {
                getMvpView().setNextButtonText(BLMultiResourceFactory.text(R.string.common_roomset_join_the_room));
            }

        } else if (parcelable instanceof FastconEndpointInfo) {
            FastconEndpointInfo deviceInfo = (FastconEndpointInfo) parcelable;

            ProductInfo productInfo = productInfo(deviceInfo.getPid());
            // On a miss, productInfo() starts a load that refreshes the list once it succeeds.
            if (productInfo == null) {
                getMvpView().setNextButtonText(BLMultiResourceFactory.text(R.string.common_device_discover_button_connect_to));
                return;
            }
            // The connect-it text appears only when haveGateway finds a matching gateway;
            // otherwise the connect-to text is used, the same text shown while the product is
            // still unknown.
            if (haveGateway(productInfo)) {
                getMvpView().setNextButtonText(BLMultiResourceFactory.text(R.string.common_device_discover_button_connect_it));
            }else{
                getMvpView().setNextButtonText(BLMultiResourceFactory.text(R.string.common_device_discover_button_connect_to));
            }
        }
    }

    /**
     * Routes the selected device to its add screen once its product info is known. On a miss it
     * fetches the product with a progress dialog and returns; the fetch's onNext calls this method
     * again, so routing happens only after a successful fetch.
     */
    public void toAddDevice(Parcelable parcelable) {
        if (!isViewAttached()) {
            return;
        }
        if (parcelable instanceof BLDNADevice) {
            BLDNADevice device = (BLDNADevice) parcelable;
            ProductInfo productInfo = productInfo(device.getPid());
            if (productInfo == null) {
                loadProductInfo(device.getPid(), parcelable);
                return;
            }
            // An empty parent device id means a directly connected Wi-Fi device; any parent id
            // makes it a sub-device.
            if (TextUtils.isEmpty(device.getpDid())) {
                getMvpView().toAddWiFiDeviceActivity(device, productInfo);
            } else {
                getMvpView().toAddSubDeviceActivity(device, productInfo);
            }
        } else if (parcelable instanceof FastconEndpointInfo) {
            FastconEndpointInfo device = (FastconEndpointInfo) parcelable;
            ProductInfo productInfo = productInfo(device.getPid());
            if (productInfo == null) {
                loadProductInfo(device.getPid(), parcelable);
                return;
            }

            // A Fastcon entry is turned into a BLDNADevice so the add screens get the same type as
            // for Wi-Fi devices; the name comes from the product, not from the probe.
            BLDNADevice deviceInfo = new BLDNADevice();
            deviceInfo.setId(1);
            deviceInfo.setpDid(device.getpDid());
            deviceInfo.setName(productInfo.getName());
            deviceInfo.setDid(device.getDid());
            // the last 12 characters of the did hold the mac address
            deviceInfo.setMac(EndpointUtils.macFormat(device.getDid().substring(20, 32)));
            deviceInfo.setPid(device.getPid());
            // The numeric type derived from the pid is narrowed to int by the cast.
            deviceInfo.setType((int) EndpointUtils.pid2type(device.getPid()));

            // With a matching gateway present, the device is added as a Fastcon sub-device;
            // otherwise it is added as a standalone Fastcon device.
            if (haveGateway(productInfo)) {
                getMvpView().toAddFastconSubDeviceActivity(deviceInfo, productInfo);
            } else {
                getMvpView().toAddFastconDeviceActivity(deviceInfo, productInfo);
            }
        }
    }

    /**
     * The app-wide deviceAdd setting decides which manual configuration flow is opened.
     */
    public void toConfigActivity() {
        if (AppFunctionConfigs.deviceAdd.isSmartPriority()) {
            getMvpView().toSmartConfig();
        } else {
            getMvpView().toAPConfig();
        }
    }

    private void loadProductInfo(String pid) {
        loadProductInfo(pid, null);
    }

    /**
     * deviceInfo also acts as a mode flag. null means a quiet refresh with no dialog; non-null
     * means a user-started add that shows a dialog and resumes toAddDevice on success. The same
     * null test picks the boolean passed to IProductService.Creater.newService.
     */
    private void loadProductInfo(String pid, final Parcelable deviceInfo) {
        ParamGetProductDetail getProductDetail = new ParamGetProductDetail();
        getProductDetail.setPid(pid);
        IProductService.Creater.newService(deviceInfo != null).productDetail(getProductDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductInfoResult>() {
                    // A dialog is taken only for user-started adds with a view attached; otherwise
                    // it is null and every dialog call is skipped.
                    public BLProgressDialog progressDialog =
                            isViewAttached() && (deviceInfo != null) ? getMvpView().progressDialog() : null;

                    @Override
                    public void onComplete() {
                        if (isViewAttached() && (progressDialog != null)) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the dialog; nothing is cached and the view is told
                        // nothing.
                        onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if ((progressDialog != null) && isViewAttached()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(ProductInfoResult productInfoResult) {
                        // A product is cached only when the result succeeds and a view is still
                        // attached; an unsuccessful result just ends with onComplete closing the
                        // dialog.
                        if ((productInfoResult != null) && productInfoResult.isSuccess() && isViewAttached()) {

                            mProductDataCacheProvider.cacheProductInfo(productInfoResult.getProductinfo());
                            if (deviceInfo == null) {
                                getMvpView().notifyProductDataChanged(null);
                            } else {
                                // Retries the routing now that the fetched product has been handed
                                // to the cache.
                                toAddDevice(deviceInfo);
                            }

                        }
                    }
                });

    }
}
