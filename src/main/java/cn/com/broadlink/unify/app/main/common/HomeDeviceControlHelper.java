/*
 * Sends power and air-conditioner commands and keeps cached state in step with them. Commands to
 * endpoints go through BLEndpointSDKHelper.dnaCtrl inside RxJava Observables, so nothing is sent
 * until subscription. On success, the returned data is written into AppSnapshotServer. IR devices
 * are driven through BLIRCodeHelper instead. One air-conditioner product is toggled by reading,
 * flipping and rewriting its last state in H5PrivateDataProvider private data.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5PrivateDataProvider;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.data.AcStatusCacheInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDeviceControlHelper {

    private static final String FUNC_PWR = "pwr";
    private static volatile HomeDeviceControlHelper mInstance;

    private HomeDeviceControlHelper() {
    }

    public static HomeDeviceControlHelper getInstance() {
        if (mInstance == null) {
            synchronized (HomeDeviceControlHelper.class) {
                if (mInstance == null) {
                    mInstance = new HomeDeviceControlHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存空调状态到私有数据字段中
     */
    private void saveAirConditionStatus(int pwr, int temp, int mode, int windSpeed, BLStdControlResult result, BLEndpointInfo endpointInfo) {
        try {
            if (result.succeed()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ac_pwr", pwr);
                jsonObject.put("ac_temp", temp);
                jsonObject.put("ac_mode", mode);
                jsonObject.put("ac_wind_speed", windSpeed);
                H5PrivateDataProvider.getInstance().writeData(endpointInfo.getEndpointId(), jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置空调的设置状态
     */
    private void setAirConditionControData(List<String> params, ArrayList<ArrayList<BLStdData.Value>> vals, int
            switchFlag, int switchTemp, int switchMode, int switchWindSpeed) {
        params.add("ac_pwr");
        params.add("ac_mode");
        params.add("ac_wind_speed");
        params.add("ac_wdirect");
        params.add("ac_temp");
        params.add("ac_key");
        params.add("ac_freq");

        ArrayList<BLStdData.Value> ac_pwr = new ArrayList<>();
        BLStdData.Value<Integer> powerStr = new BLStdData.Value<>();
        powerStr.setVal(switchFlag);
        ac_pwr.add(powerStr);

        ArrayList<BLStdData.Value> ac_mode = new ArrayList<>();
        BLStdData.Value<Integer> modeStr = new BLStdData.Value<>();
        modeStr.setVal(switchMode);
        ac_mode.add(modeStr);


        ArrayList<BLStdData.Value> ac_wind_speed = new ArrayList<>();
        BLStdData.Value<Integer> windStr = new BLStdData.Value<>();
        windStr.setVal(switchWindSpeed);
        ac_wind_speed.add(windStr);


        ArrayList<BLStdData.Value> ac_wdirect = new ArrayList<>();
        BLStdData.Value<Integer> wdirceStr = new BLStdData.Value<>();
        wdirceStr.setVal(0);
        ac_wdirect.add(wdirceStr);


        ArrayList<BLStdData.Value> ac_temp = new ArrayList<>();
        BLStdData.Value<Integer> temStr = new BLStdData.Value<>();
        temStr.setVal(switchTemp);
        ac_temp.add(temStr);


        ArrayList<BLStdData.Value> ac_key = new ArrayList<>();
        BLStdData.Value<Integer> keyStr = new BLStdData.Value<>();
        keyStr.setVal(0);
        ac_key.add(keyStr);


        ArrayList<BLStdData.Value> ac_freq = new ArrayList<>();
        BLStdData.Value<Integer> freStr = new BLStdData.Value<>();
        freStr.setVal(38);
        ac_freq.add(freStr);

        // Same order as the names added above; reordering either block would pair names with the
        // wrong values.
        vals.add(ac_pwr);
        vals.add(ac_mode);
        vals.add(ac_wind_speed);
        vals.add(ac_wdirect);
        vals.add(ac_temp);
        vals.add(ac_key);
        vals.add(ac_freq);

    }


    /**
     * IR devices of type 3 get their cached AC state updated with the requested status, and the
     * whole state is transmitted. Every other type sends the "power" code. The vibrate setting is
     * passed through, and the given status is returned whatever the transmission did.
     */
    public Integer controlDevicePwr(IRDeviceInfo irDeviceInfo, Integer status) {
        BLIRCodeHelper bLIRCodeHelper = new BLIRCodeHelper();
        //空调
        if (irDeviceInfo.getType() == 3) {
            AcStatusCacheInfo acStatusCacheInfo = bLIRCodeHelper.acStatusCacheInfo(irDeviceInfo.getId());
            acStatusCacheInfo.setStatus(status);
            bLIRCodeHelper
                    .irCodeTransmiter(irDeviceInfo.getId(), 0, acStatusCacheInfo,
                            APPSettingConfig.info().getVibrateStatus());

        } else {
            bLIRCodeHelper.irCodeTransmiter(irDeviceInfo.getId(), "power",
                    APPSettingConfig.info().getVibrateStatus());
        }
        return status;

    }

    public Observable<BLStdControlResult> deviceControl(BLEndpointInfo endpointInfo, int status) {
        // The control parameter is built immediately, but dnaCtrl runs only when the Observable is
        // subscribed, on the subscribing thread, since no scheduler is set here.
        final BLStdControlParam param = EndpointControlDataUtils.setDevStatus(FUNC_PWR, status);
        return Observable.fromCallable(new Callable<BLStdControlResult>() {
            @Override
            public BLStdControlResult call() throws Exception {
                BLStdControlResult result = BLEndpointSDKHelper.dnaCtrl(endpointInfo, param);
                if (result != null && result.succeed()) {
                    AppSnapshotServer.getInstance().setDeviceStatus(endpointInfo.getEndpointId(), result.getData());
                }
                return result;
            }
        });
    }

    /**
     * 单独开关设备
     */
    public Observable<BLStdControlResult> devicePowerControl(BLEndpointInfo endpointInfo) {
        return Observable.fromCallable(new Callable<BLStdControlResult>() {
            @Override
            public BLStdControlResult call() {
                BLStdControlParam bLStdControlParam = new BLStdControlParam();

                ArrayList<String> params = new ArrayList<String>();
                ArrayList<ArrayList<BLStdData.Value>> vals = new ArrayList<ArrayList<BLStdData.Value>>();
                //如果是空调我们就走空调私有状态控制
                if (endpointInfo.getProductId().equals("000000000000000000000000c2050100")) {
                    // Defaults used when no private data has been saved: power on (1), temperature
                    // 25, mode 0, wind speed 0.
                    int switchFlag = 1;
                    int switchTemp = 25;
                    int switchMode = 0;
                    int switchWindSpeed = 0;
                    String acPrivateData = H5PrivateDataProvider.getInstance().readData(endpointInfo.getEndpointId());
                    if (acPrivateData != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(acPrivateData);
                            int pwr = jsonObject.optInt("ac_pwr");
                            // Flips the saved power state: a saved 1 sends 0, and any other value
                            // sends 1. For example, saved {"ac_pwr":1,"ac_temp":26} sends power
                            // off at 26.
                            if (pwr == 1) {
                                switchFlag = 0;
                            } else {
                                switchFlag = 1;
                            }
                            // optInt yields 0 for a missing key, so a saved object without ac_temp
                            // sends 0 rather than the default 25.
                            switchTemp = jsonObject.optInt("ac_temp");
                            switchMode = jsonObject.optInt("ac_mode");
                            switchWindSpeed = jsonObject.optInt("ac_wind_speed");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setAirConditionControData(params, vals, switchFlag, switchTemp, switchMode, switchWindSpeed);
                    bLStdControlParam.setParams(params);
                    bLStdControlParam.setVals(vals);
                    bLStdControlParam.setAct("set");
                    BLStdControlResult result = BLEndpointSDKHelper.dnaCtrl(endpointInfo.getGatewayId(), endpointInfo.getEndpointId(), bLStdControlParam);
                    // A null result skips saving, and saveAirConditionStatus also skips failed
                    // results, so the stored state only changes after a successful send.
                    if (result != null) {
                        saveAirConditionStatus(switchFlag, switchTemp, switchMode, switchWindSpeed, result, endpointInfo);
                    }

                    return result;

                } else {
                    // A single set command with panel_op 0 and panel_func "power"; this path
                    // neither saves private state nor updates the snapshot.
                    params.add("panel_op");
                    params.add("panel_func");

                    ArrayList<BLStdData.Value> panel_op = new ArrayList<>();
                    BLStdData.Value<Integer> int_panel_op = new BLStdData.Value<>();
                    int_panel_op.setVal(0);
                    panel_op.add(int_panel_op);

                    ArrayList<BLStdData.Value> panel_fun = new ArrayList<>();
                    BLStdData.Value<String> string_panel_fun = new BLStdData.Value<>();
                    string_panel_fun.setVal("power");
                    panel_fun.add(string_panel_fun);

                    vals.add(panel_op);
                    vals.add(panel_fun);
                    bLStdControlParam.setParams(params);
                    bLStdControlParam.setVals(vals);
                    bLStdControlParam.setAct("set");

                    return BLEndpointSDKHelper.
                            dnaCtrl(endpointInfo.getGatewayId(), endpointInfo.getEndpointId(), bLStdControlParam);
                }

            }
        });
    }


    public Observable<BLStdControlResult> devicePwrAllControl(List<BLEndpointInfo> bLEndpointInfos, final int
            status) {
        // One parameter object is shared by every endpoint in the list.
        final BLStdControlParam param = EndpointControlDataUtils.setDevStatus(FUNC_PWR, status);
        // flatMap moves each endpoint's call onto the io scheduler, so calls run concurrently and
        // results arrive in completion order, not list order. An empty list completes without
        // emitting anything.
        return Observable.fromIterable(bLEndpointInfos)
                .flatMap(new Function<BLEndpointInfo, ObservableSource<BLStdControlResult>>() {

                    @Override
                    public ObservableSource<BLStdControlResult> apply(final BLEndpointInfo bLEndpointInfo)
                            throws Exception {
                        return Observable.just(bLEndpointInfo).map(new Function<BLEndpointInfo, BLStdControlResult>
                                () {
                            @Override
                            public BLStdControlResult apply(BLEndpointInfo endpointInfo) throws Exception {
                                BLStdControlResult result = BLEndpointSDKHelper.dnaCtrl(endpointInfo, param);
                                if (result != null && result.succeed()) {
                                    //更新到快照中
                                    AppSnapshotServer.getInstance().setDeviceStatus(endpointInfo.getEndpointId(), result.getData());
                                }
                                return result;
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                });
    }


    /**
     * Only type 3 devices have a cached AC power status; every other type returns null.
     */
    public Integer getPwrStatus(IRDeviceInfo irDeviceInfo) {
        //空调开关状态获取
        if (irDeviceInfo.getType() == 3) {
            BLIRCodeHelper bLIRCodeHelper = new BLIRCodeHelper();
            return bLIRCodeHelper.acStatusCacheInfo(irDeviceInfo.getId()).getStatus();
        }
        return null;
    }

}
