/*
 * Builds the list of endpoints shown for one room, hands it to the attached view, and keeps that
 * view refreshed while device status changes. deviceList picks the source from the room ID: all
 * cached devices (optionally sorted and grouped), devices shared with the current user, or one
 * room's devices. initEndpointInfoList stores that list and passes it to the view.
 * registerEndpointListStatusListener subscribes to status updates for the static mRoomID, and
 * onFragmentInVisible removes them for the stored list. The three control methods send device
 * commands on an IO thread and handle the reply on the main thread.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.HomeDeviceControlHelper;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.IEndpointOnlineStatusModel;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Both listener interfaces end in the same action: the view is asked to redraw its whole list,
 * never a single row.
 */
public class HomeEndpointListPresenter extends IBasePresenter<IHomeEndpointListView> implements IEndpointOnlineStatusModel.IDevOnlineStatusChangerListener,
        ISubscribeDeviceStatusListener {

    /**
     * Holds Object because, with grouping on, it mixes BLEndpointInfo entries with whatever the
     * group helper returns; the same instance is handed to the view and refilled in place.
     */
    private List<Object>      mEndpointInfoList = new ArrayList<Object>();

    private BLEndpointDataManager mEndpointDataManager;
    private HashMap<String, DeviceGroupInfo> mPidGroupMap = new HashMap<>();

    /**
     * Static, so every presenter instance shares one value; registration skips when it is null or
     * empty, and unregistration uses it as the key, so it must not change between the two.
     */
    public static String      mRoomID;

    public HomeEndpointListPresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * The two literal IDs select the whole-home and shared lists; any other value is treated as a
     * real room ID, and the result is always a fresh list.
     */
    private List<Object> deviceList(String roomID) {
        List<Object> list = new ArrayList<>();

        if ("ID_ALL_DEVICE".equals(roomID)) {
            final List<BLEndpointInfo> deviceCacheList = mEndpointDataManager.endpointCacheList();
            // With grouping on, endpoints are sorted ascending by extended order first, e.g.
            // orders 3, 1, 2 become 1, 2, 3, and only then grouped.
            if (APPSettingConfig.info().isGroupShow()) {
                // 排序
                Collections.sort(deviceCacheList, new Comparator<BLEndpointInfo>() {
                    @Override
                    public int compare(BLEndpointInfo left, BLEndpointInfo right) {
                        BLEndpointExtendInfo leftInfo = left.getExtendInfo();
                        BLEndpointExtendInfo rightInfo = right.getExtendInfo();
                        return leftInfo.getOrder() - rightInfo.getOrder();
                    }
                });
                list.addAll(DeviceGroupHelper.getInstance().groupDeviceList(deviceCacheList));
            } else {
                list.addAll(deviceCacheList);
            }

        } else if ("ID_SHARE_DEVICE".equals(roomID)) {
            // Shared devices are looked up by the user ID of the cached account.
            list.addAll(mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId()));
        } else {
            list.addAll(mEndpointDataManager.endpointCacheListByRoom(roomID));
        }

        return list;
    }

    /**
     * Only BLEndpointInfo entries are collected, so group objects in the list are skipped. Every
     * endpoint, including gateway children, goes to the snapshot server in one batch.
     */
    private void registerStatusListener(List<Object> deviceList) {
        List<BLEndpointInfo> endpointList = new ArrayList<>();
        for (Object object : deviceList) {
            if (object instanceof BLEndpointInfo) {
                BLEndpointInfo blEndpointInfo = (BLEndpointInfo) object;
                endpointList.add(blEndpointInfo);
                // 子设备从网关获取
                if (TextUtils.isEmpty(blEndpointInfo.getGatewayId())) {
                    BLEndpointOnlineStatusHelper.getInstance().registerDevStatusListener(blEndpointInfo.getEndpointId(), this);
                }
            }
        }
        AppSnapshotServer.getInstance().subscribeDeviceStatus(endpointList);
        // Registered under the room ID, which is also the key used to remove it in
        // onFragmentInVisible.
        AppSnapshotServer.getInstance().registerDeviceStatusListener(mRoomID, this);
    }

    /**
     * devID and status are ignored; any change triggers a full refresh, and nothing happens while
     * no view is attached.
     */
    @Override
    public void onStatusChange(String devID, int status) {
        if (isViewAttached()) {
            getMvpView().notifyEndpointStatusChanged();
        }
    }

    /**
     * With no attached view the stored list is left untouched. Clearing and refilling keeps the
     * same list object the view already holds.
     */
    public void initEndpointInfoList(String roomID) {
        if (isViewAttached()) {
            mEndpointInfoList.clear();
            mEndpointInfoList.addAll(deviceList(roomID));
            getMvpView().onEndpointListSuccess(mEndpointInfoList);
        }
    }

    /**
     * 注册设备状态监听
     */
    public void registerEndpointListStatusListener() {
        // Rebuilds the list from mRoomID rather than reusing mEndpointInfoList, so what gets
        // registered follows mRoomID, not necessarily the last list shown.
        if (!TextUtils.isEmpty(mRoomID)) {
            registerStatusListener(deviceList(mRoomID));
        }
    }

    @Override
    public void onChanged(String devID, HashMap<String, Object> value) {
        if (isViewAttached()) {
            getMvpView().notifyEndpointStatusChanged();
        }
    }

    /**
     * Works from mEndpointInfoList, so it removes online-status listeners for every endpoint
     * initEndpointInfoList last stored.
     */
    public void onFragmentInVisible() {
        List<BLEndpointInfo> endpointList = new ArrayList<>();
        for (Object object : mEndpointInfoList) {
            if (object instanceof BLEndpointInfo) {
                BLEndpointInfo blEndpointInfo = (BLEndpointInfo) object;
                endpointList.add(blEndpointInfo);
                BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(blEndpointInfo.getEndpointId());
            }
        }
        AppSnapshotServer.getInstance().unregisterDeviceStatusListener(mRoomID);
    }


    public void devicePowerControl(BLEndpointInfo info) {

        HomeDeviceControlHelper.getInstance().devicePowerControl(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLStdControlResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BLStdControlResult result) {
                        // The view refreshes only when the result exists, succeeded and a view is
                        // attached; every other case shows the error text derived from the result.
                        if (result != null && result.succeed() && isViewAttached()) {
                            getMvpView().notifyEndpointStatusChanged();
                        } else {
                            BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(result));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends one power value to a batch of endpoints while a progress dialog is shown, then
     * refreshes the view.
     */
    public void devicePwrAllControl(List<BLEndpointInfo> endpointInfos, int pwr) {
        HomeDeviceControlHelper.getInstance().devicePwrAllControl(endpointInfos, pwr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLStdControlResult>() {

                    // Captured once, when the observer is created; it stays null if no view was
                    // attached at that moment, and every dialog call checks for that.
                    public BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLStdControlResult result) {
                        // A non-null result always refreshes the view, whether or not it
                        // succeeded.
                        if (null != result) {
                            if (isViewAttached()) {
                                getMvpView().notifyEndpointStatusChanged();
                            }
                            // Only error codes -3 and -7 produce a toast; any other failure just
                            // refreshes.
                            if (result.getError() == -3 || result.getError() == -7) {
                                BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(result));
                            }
                            return;
                        }
                        // A null result is routed through onError so the dialog still gets
                        // dismissed.
                        onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Toggles power: a last status of 1 sends 0, and any other value sends 1, e.g. 0 gives 1 and 2
     * also gives 1.
     */
    public void devicePwrControl(BLEndpointInfo info, final int lastStatus) {

        BLLogUtils.d(info.getEndpointId() + " : " + lastStatus);

        HomeDeviceControlHelper.getInstance().deviceControl(info, lastStatus == 1 ? 0 : 1)
                .concatMap(new Function<BLStdControlResult, ObservableSource<BLStdControlResult>>() {
                    @Override
                    public ObservableSource<BLStdControlResult> apply(BLStdControlResult bLStdControlResult) {

                        if (bLStdControlResult != null) {
                            if (bLStdControlResult.succeed()) {
                                return Observable.just(bLStdControlResult);

                            } else if (bLStdControlResult.getError() == -4031 || bLStdControlResult.getError() == -4032) {
                                // 查询一次设备状态
                                BLStdControlParam stdControlParam = EndpointControlDataUtils.queryDeviceStatus();
                                // Runs synchronously inside concatMap on the IO thread, so the
                                // query finishes before the retry; its result is not used.
                                BLEndpointSDKHelper.dnaCtrl(info, stdControlParam);
                                // 再次执行当前命令
                                return HomeDeviceControlHelper.getInstance().deviceControl(info, lastStatus == 1 ? 0 : 1);
                            }
                        }

                        return Observable.just(bLStdControlResult != null ? bLStdControlResult : new BLStdControlResult());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLStdControlResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final BLStdControlResult result) {
                        // A detached view drops the reply, and failures then show no toast.
                        if (! isViewAttached()) return;
                        if (result == null || !result.succeed()) {
                            if(result != null){
                                // The toast text is built from the error code alone.
                                BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(result.getError()));
                            }
                            return;
                        }
                        if (isViewAttached()) {
                            // Only a successful toggle reaches this point; the view refreshes and
                            // then the market dialog is shown.
                            getMvpView().notifyEndpointStatusChanged();
                            getMvpView().showMarketDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
