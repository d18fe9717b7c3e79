/*
 * Builds the list for a device-discovery screen. Discovered devices and unlocked devices known to
 * the endpoint SDK are matched by PID against the supplied product infos, and the result is pushed
 * to the view. initData runs one pass, starts smart config with the given Wi-Fi credentials and
 * runs the merge again whenever a probe reports; cancelSmartConfig stops it. registerProbe instead
 * runs the merge every 5 seconds on the UI thread with local SDK devices only, until
 * unregisterProbe. getProductInfo resolves one product from cache or cloud through
 * OnProductGetListener.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.app.Activity;

import cn.com.broadlink.base.fastjson.BLJSON;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.IBlueScanDeviceListView;
import cn.com.broadlink.unify.app.product.view.adapter.SmartConfigDeviceListAdapter;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BlueFindDeviceListPresenter extends IBasePresenter<IBlueScanDeviceListView> {
    private final static String TAG = "BlueFindDevice";

    /**
     * registerProbe creates the timer and task together and unregisterProbe clears them together;
     * a non-null mTimer means polling is active.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    public BlueFindDeviceListPresenter() {
    }

    /**
     * Appends missing local devices to deviceList, so the caller must pass a mutable list.
     * Example: found [A] and local [A, B locked, C] give deviceList [A, C]. If only A's PID has a
     * product, the list is item A, then, when the config shows all found devices, a title and C.
     */
    private void dealData(List<BLDNADevice> deviceList, List<ProductInfo> productInfoList) {
        List<SmartConfigDeviceListAdapter.Item> list = new ArrayList<>();
        List<BLDNADevice> notSupportList = new ArrayList<>();

        List<BLDNADevice> localList = BLEndpointSDKHelper.localDeviceList();
        for (BLDNADevice device : localList) {
            // 跳过锁定的设备
            if (device.isLock()) {
                continue;
            }
            // 本地设备与发现的设备按DID比对，不在列表中的加入列表
            boolean exist = false;
            for (BLDNADevice listedDevice : deviceList) {
                // Matching by DID keeps a local device that discovery already reported from being
                // listed twice.
                if (device.getDid().equals(listedDevice.getDid())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                deviceList.add(device);
            }
        }

        for (BLDNADevice device : deviceList) {
            boolean support = false;
            // The first product with a matching PID wins, and later duplicates are ignored.
            for (ProductInfo productInfo : productInfoList) {
                if (!productInfo.getPid().equals(device.getPid())) {
                    continue;
                }
                support = true;
                SmartConfigDeviceListAdapter.Item item = new SmartConfigDeviceListAdapter.Item();
                item.setDevice(device);
                item.setProduct(productInfo);
                list.add(item);
                break;
            }
            if (!support) {
                notSupportList.add(device);
            }
        }

        if (AppFunctionConfigs.deviceAdd.isShowAllFoundDevice()) {
            if (!notSupportList.isEmpty()) {
                SmartConfigDeviceListAdapter.Item titleItem = new SmartConfigDeviceListAdapter.Item();
                titleItem.setTitle(BLMultiResourceFactory.text(R.string.common_roomset_device_cant_add));
                list.add(titleItem);
                for (BLDNADevice device : notSupportList) {
                    SmartConfigDeviceListAdapter.Item item = new SmartConfigDeviceListAdapter.Item();
                    item.setDevice(device);
                    list.add(item);
                }
            }
        }

        getMvpView().updateList(list);
    }

    public void cancelSmartConfig() {
        SmartConfigDeviceContainer.instance().unregisterProbeDeviceListener();
        SmartConfigDeviceContainer.instance().stopConfig();
    }

    /**
     * On a cache hit the listener is called at once on the calling thread. On a miss the cloud is
     * queried on an IO thread and the callback runs on the main thread. A successful cloud result
     * is cached before the listener sees it, so the next call for that PID hits the cache.
     */
    public void getProductInfo(String pid, final OnProductGetListener listener) {
        BLLogUtils.d(TAG, "blue scan getProductInfo: " + pid);
        ProductInfo productDetail = ProductDataCacheProvider.getInstance().productInfo(pid);
        if (productDetail != null) {
            BLLogUtils.d(TAG, "blue scan productDetail from cache: " + BLJSON.toJSONString(productDetail));
            listener.onResult(productDetail);
        } else {
            BLLogUtils.d(TAG, "blue scan getProductInfo from cloud: " + pid);
            ParamGetProductDetail param = new ParamGetProductDetail();
            param.setPid(pid);
            IProductService.Creater.newService(false).productDetail(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ProductInfoResult>() {
                        @Override
                        public void onNext(ProductInfoResult productInfoResult) {
                            BLLogUtils.d(TAG, "blue scan productDetail from cloud: " + BLJSON.toJSONString(productInfoResult));
                            if (productInfoResult != null && productInfoResult.isSuccess()) {
                                ProductDataCacheProvider.getInstance().cacheProductInfo(productInfoResult.getProductinfo());
                                listener.onResult(productInfoResult.getProductinfo());
                            } else {
                                // A null or unsuccessful result is passed through unchanged; a
                                // network error passes null, so onError must accept null.
                                listener.onError(productInfoResult);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            listener.onError(null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * deviceList is shared with the caller and is cleared and refilled on each probe, so it must
     * be mutable; wifiInfo must be non-null.
     */
    public void initData(final List<BLDNADevice> deviceList, final List<ProductInfo> productInfoList, BLWifiInfo wifiInfo, int configType) {
        dealData(deviceList, productInfoList);
        SmartConfigDeviceContainer.instance().startConfig(wifiInfo.getSsid(), wifiInfo.getPassword(), configType, false);
        SmartConfigDeviceContainer.instance().registerProbeDeviceListener(new SmartConfigDeviceContainer.ProbeDeviceListener() {
            @Override
            public void onProbed() {
                if (isViewAttached()) {
                    deviceList.clear();
                    // The container's current list replaces the old contents, and dealData then
                    // merges the local devices in again.
                    deviceList.addAll(SmartConfigDeviceContainer.instance().getDeviceList());
                    dealData(deviceList, productInfoList);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getMvpView().configFinish();
                }
            }
        });
    }

    /**
     * A call while the timer is already running does nothing, and the activity from the first call
     * stays in use. Each tick starts from an empty list, so only local SDK devices appear.
     */
    public void registerProbe(Activity activity, final List<ProductInfo> productInfoList) {
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dealData(new ArrayList<BLDNADevice>(), productInfoList);
                        }
                    });
                }
            };
            // Runs at once, then every 5000 ms.
            mTimer.schedule(mTimerTask, 0, 5000);
        }
    }

    public void unregisterProbe() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            // Both are cancelled and set to null so that a later registerProbe builds a new timer.
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * onError receives the unsuccessful cloud result, or null when the request failed or returned
     * null.
     */
    public interface OnProductGetListener {

        void onResult(ProductInfo productInfo);

        void onError(BaseResult result);
    }
}
