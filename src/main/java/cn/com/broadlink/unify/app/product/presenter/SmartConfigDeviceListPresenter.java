/*
 * Shows the devices found during smart configuration as a list. A device becomes a row with its
 * product only when a product with the same pid is known; devices without one can be listed under
 * a heading. initData draws the list, starts configuration through SmartConfigDeviceContainer and
 * redraws on each probe. registerProbe instead redraws from local discovery every five seconds
 * until unregisterProbe is called. Choosing a row goes through handleType, which shows a progress
 * dialog and opens the next page on the main thread.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.app.Activity;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.ISmartConfigDeviceListView;
import cn.com.broadlink.unify.app.product.view.adapter.SmartConfigDeviceListAdapter;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

public class SmartConfigDeviceListPresenter extends IBasePresenter<ISmartConfigDeviceListView> {

    private static final String TAG = SmartConfigDeviceListPresenter.class.getSimpleName();

    /**
     * Created only by registerProbe; null means no periodic refresh is running, which is what
     * registerProbe and unregisterProbe both test.
     */
    private Timer     mTimer;
    private TimerTask mTimerTask;

    /**
     * Pending selection observer; handleType replaces it on each call, and dispose cancels it so
     * an earlier tap can no longer open the next page.
     */
    private DisposableSingleObserver<SmartConfigDeviceListAdapter.Item> observer;

    public SmartConfigDeviceListPresenter() {
    }

    /**
     * Appends local devices to deviceList, so the caller's list is changed. Example: deviceList
     * [C], local devices [A unlocked, B locked], products only for C's pid. The result is a row
     * for C; A is dropped, or shown as a title row plus an A row when showing all found devices is
     * enabled.
     */
    final void dealData(List<BLDNADevice> deviceList, List<ProductInfo> productInfoList) {
        List<SmartConfigDeviceListAdapter.Item> itemList = new ArrayList<>();
        List<BLDNADevice> cantAddDeviceList = new ArrayList<>();
        // Merge unlocked local devices that are not yet in the list
        for (BLDNADevice searchDevice : BLEndpointSDKHelper.localDeviceList()) {
            if (searchDevice.isLock()) {
                continue;
            }
            boolean isExist = false;
            // Devices are matched by did, so each did is kept only once.
            for (BLDNADevice device : deviceList) {
                if (searchDevice.getDid().equals(device.getDid())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                deviceList.add(searchDevice);
            }
        }
        for (BLDNADevice device : deviceList) {
            boolean hasProduct = false;
            // Only the first product with a matching pid is used, so duplicate pids never give one
            // device two rows.
            for (ProductInfo productInfo : productInfoList) {
                if (productInfo.getPid().equals(device.getPid())) {
                    hasProduct = true;

                    SmartConfigDeviceListAdapter.Item item = new SmartConfigDeviceListAdapter.Item();
                    item.setDevice(device);
                    item.setProduct(productInfo);
                    itemList.add(item);
                    break;
                }
            }
            if (!hasProduct) {
                cantAddDeviceList.add(device);
            }
        }

        // The title row is added only when some device lacks a product, so an empty heading never
        // appears.
        if (AppFunctionConfigs.deviceAdd.isShowAllFoundDevice() && !cantAddDeviceList.isEmpty()) {
            SmartConfigDeviceListAdapter.Item item = new SmartConfigDeviceListAdapter.Item();
            item.setTitle(BLMultiResourceFactory.text(R.string.common_roomset_device_cant_add));
            itemList.add(item);

            for (BLDNADevice device : cantAddDeviceList) {
                SmartConfigDeviceListAdapter.Item cantDevice = new SmartConfigDeviceListAdapter.Item();
                cantDevice.setDevice(device);
                itemList.add(cantDevice);
            }
        }

        if (isViewAttached()) {
            getMvpView().updateList(itemList);
        }
    }

    private void hideLoading() {
        if (isViewAttached()) {
            getMvpView().progressDialog().dismiss();
        }
    }

    private void showLoading() {
        if (isViewAttached()) {
            getMvpView().progressDialog().show();
        }
    }

    /**
     * Unregisters the probe listener set in initData before stopping configuration.
     */
    public void cancelSmartConfig() {
        SmartConfigDeviceContainer.instance().unregisterProbeDeviceListener();
        SmartConfigDeviceContainer.instance().stopConfig();
    }

    /**
     * Does nothing when no observer is pending or it is already disposed; clearing the field lets
     * the next handleType install a fresh one.
     */
    public void dispose() {
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
            observer = null;
            BLLogUtils.i(TAG, "dispose");
        }
    }

    /**
     * Order matters: dispose cancels the previous selection, and observe must run before
     * subscribe, since subscribe uses the field that observe sets. The item comes back unchanged
     * on the main thread.
     */
    public void handleType(final SmartConfigDeviceListAdapter.Item item) {
        showLoading();
        dispose();
        observe();
        Single.fromCallable(new Callable<SmartConfigDeviceListAdapter.Item>() {

            @Override
            public SmartConfigDeviceListAdapter.Item call() throws Exception {
                return item;
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void initData(final List<BLDNADevice> deviceList, final List<ProductInfo> productInfoList, final BLWifiInfo wifiInfo, final int timeout) {
        // Draws once from the given devices before configuration starts, so rows appear without
        // waiting for a probe.
        dealData(deviceList, productInfoList);

        SmartConfigDeviceContainer.instance().startConfig(wifiInfo.getSsid(), wifiInfo.getPassword(), timeout, false);
        SmartConfigDeviceContainer.instance().registerProbeDeviceListener(new SmartConfigDeviceContainer.ProbeDeviceListener() {

            @Override
            public void onProbed() {
                if (isViewAttached()) {
                    // Replaces deviceList in place with the container's devices; dealData then
                    // merges local devices into it again.
                    deviceList.clear();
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

    public void observe() {
        BLLogUtils.i(TAG, "observe");
        // Both callbacks hide the dialog that handleType showed, so it is closed after either a
        // result or an error.
        observer = new DisposableSingleObserver<SmartConfigDeviceListAdapter.Item>() {
            @Override
            public void onSuccess(SmartConfigDeviceListAdapter.Item item) {
                hideLoading();
                if (isViewAttached()) {
                    getMvpView().toNextPage(item);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                e.printStackTrace();
            }
        };
    }

    public void registerProbe(final Activity activity, final List<ProductInfo> productInfoList) {
        // Keeps a single timer; a second call while one runs is ignored, along with its product
        // list.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so the redraw is posted to the UI
                    // thread before the view is touched.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty list means the rows come only from unlocked local devices.
                            dealData(new ArrayList<BLDNADevice>(), productInfoList);
                        }
                    });
                }
            };
            // First refresh runs at once, then every 5000 ms.
            mTimer.schedule(mTimerTask, 0, 5000);
        }
    }

    /**
     * Clears both fields so a later registerProbe can start a new timer; with no timer running it
     * does nothing.
     */
    public void unregisterProbe() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
