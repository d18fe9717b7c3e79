/*
 * Starts device probing and waits for its first results. findDevice launches DeviceProbeService
 * and then polls the shared ProbeDeviceContainer once a second. The first poll that finds any
 * Wi-Fi, sub-device or Fastcon entry sends the merged list to the view. Five empty polls in a row
 * instead send the user to smart or AP configuration, chosen by the app's deviceAdd setting.
 * Either outcome disposes the poll, so at most one navigation happens per call.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.app.product.view.IFindDeviceView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FindDevicePresenter extends IBasePresenter<IFindDeviceView> {

    public FindDevicePresenter() {
    }

    /**
     * True when the connected Wi-Fi frequency lies strictly between 2400 and 2500 MHz; for
     * example, 2437 is true.
     */
    private boolean is24G() {
        WifiManager wifiManager =
                (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int       frequency = wifiInfo.getFrequency();
        if (frequency > 2400 && frequency < 2500) {
            return true;
        }
        return false;
    }

    /**
     * True for frequencies strictly between 4900 and 5900 MHz; for example, 5745 is true and 4900
     * is false.
     */
    private boolean is5G() {
        WifiManager wifiManager =
                (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int       frequency = wifiInfo.getFrequency();
        if (frequency > 4900 && frequency < 5900) {
            return true;
        }
        return false;
    }

    public void findDevice() {
        final ProbeDeviceContainer deviceContainer = ProbeDeviceContainer.instance();

        // Uses the view's context, so a view must be attached when findDevice is called.
        getMvpView().getContext().startService(new Intent(getMvpView().getContext(), DeviceProbeService.class));

        // poll the probed devices once a second, fall back to manual config after TIME_OUT ticks
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Long>() {
                    // With a one-second initial delay and a one-second period, the fifth empty
                    // poll lands about five seconds after findDevice.
                    private final int TIME_OUT = 5;

                    private int emptyTicks = 0;

                    @Override
                    public void onNext(Long aLong) {
                        ArrayList<Parcelable> deviceInfoList = new ArrayList();
                        deviceInfoList.addAll(deviceContainer.getWifiDeviceList());
                        deviceInfoList.addAll(deviceContainer.getSubDeviceList());
                        deviceInfoList.addAll(deviceContainer.getFastconDeviceList());
                        if (!deviceInfoList.isEmpty()) {
                            if (isViewAttached()) {
                                getMvpView().toSelectDevice(deviceInfoList);
                            }
                            // Disposing stops the interval, so later probe results never reach the
                            // view a second time.
                            dispose();
                            return;
                        }
                        emptyTicks++;

                        // An equality test is enough because the poll is disposed on the same tick
                        // that reaches TIME_OUT.
                        if (emptyTicks == TIME_OUT) {
                            if (isViewAttached()) {
                                if (AppFunctionConfigs.deviceAdd.isSmartPriority()) {
                                    getMvpView().toSmartConfig();
                                } else {
                                    getMvpView().toAPConfig();
                                }
                            }
                            // The poll is disposed even when no view is attached, so the timer
                            // never runs past the timeout.
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
