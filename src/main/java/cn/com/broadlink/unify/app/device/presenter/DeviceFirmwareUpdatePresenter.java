/*
 * Reads a device's running firmware version and the newest version on offer, and runs a firmware
 * update. Each is a single RxJava job that runs on the io scheduler and delivers its outcome to
 * the attached view on the Android main thread. Both jobs use one BLEndpointFwVersionHelper held
 * for the presenter's life, and detachView calls exitUpdate on it once the view leaves. A reply
 * that arrives after the view has detached is dropped.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.unify.app.device.view.IDeviceFirmwareUpdateView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointFwVersionHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * A device's firmware: the version it runs, the newest the cloud offers, and the update.
 */
public class DeviceFirmwareUpdatePresenter extends IBasePresenter<IDeviceFirmwareUpdateView> {

    /**
     * How long the device may take to come back with the new version.
     */
    private static final long UPDATE_TIMEOUT = 5 * 60 * 1000;

    /**
     * One helper per presenter, so the exitUpdate in detachView reaches the same instance that
     * queryFwVersion and updateFwVersion used.
     */
    private BLEndpointFwVersionHelper mFwVersionHelper = new BLEndpointFwVersionHelper();

    public DeviceFirmwareUpdatePresenter() {
    }

    public void queryFwVersion(final BLEndpointInfo endpointInfo) {
        Single.fromCallable(new Callable<Object[]>() {
            @Override
            public Object[] call() {
                BLFirmwareVersionResult fwResult = mFwVersionHelper.queryFwVersion(endpointInfo);
                if (fwResult == null || !fwResult.succeed()) {
                    // Slot 0 holds the current version and slot 1 the newest offered. When the
                    // device query fails, neither is looked up and the view gets null for both.
                    return new Object[]{null, null};
                }
                // The newest version is asked for using the current result, so that lookup runs
                // only after the device has answered.
                return new Object[]{fwResult.getVersion(), mFwVersionHelper.queryNewFwVersion(endpointInfo, fwResult)};
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object[]>() {
                    @Override
                    public void accept(Object[] versions) {
                        if (isViewAttached()) {
                            // The casts rely on the slot order set in call.
                            getMvpView().onFwVersion((String) versions[0], (BLFwVersionInfo) versions[1]);
                        }
                    }
                });
    }

    public void updateFwVersion(final BLEndpointInfo endpointInfo, final BLFwVersionInfo fwVersionInfo) {
        Single.fromCallable(new Callable<BLFirmwareVersionResult>() {
            @Override
            public BLFirmwareVersionResult call() {
                BLFirmwareVersionResult result = mFwVersionHelper.updateFwVersion(endpointInfo, fwVersionInfo, UPDATE_TIMEOUT);
                // A null from the helper becomes an empty result, so accept can call succeed()
                // without a null check.
                return result == null ? new BLFirmwareVersionResult() : result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BLFirmwareVersionResult>() {
                    @Override
                    public void accept(BLFirmwareVersionResult result) {
                        if (isViewAttached()) {
                            // A reply that succeeds but carries no version still counts as a
                            // failed update.
                            boolean success = result.succeed() && result.getVersion() != null;
                            getMvpView().onUpdateResult(success, result.getVersion());
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        mFwVersionHelper.exitUpdate();
    }
}
