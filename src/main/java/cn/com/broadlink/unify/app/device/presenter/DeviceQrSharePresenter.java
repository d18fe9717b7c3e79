/*
 * Sends the endpoint id to the cloud share service and passes the returned qrcode string, or null
 * on any failure, to the attached view on the main thread.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.device.view.IDeviceQrShareView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointManageService;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the cloud for a QR code that shares a device (with its sub-devices).
 */
public class DeviceQrSharePresenter extends IBasePresenter<IDeviceQrShareView> {

    private BLEndpointDataManager mEndpointDataManager;

    public DeviceQrSharePresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    public void createQrCode(String endpointId) {
        Map<String, String> param = new HashMap<>();
        // The request body carries only the endpoint id, under the key endpointId.
        param.put("endpointId", endpointId);
        IEndpointManageService.Creater.newService().shareQrCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) {
                        JSONObject data = result != null && result.isSuccess() ? (JSONObject) result.dataInfo(JSONObject.class) : null;
                        if (isViewAttached()) {
                            // The view gets null for a failed call, missing data or a reply
                            // without a qrcode key.
                            getMvpView().onQrCode(data == null ? null : data.getString("qrcode"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isViewAttached()) {
                            // A network or stream error also reports null, so the view handles
                            // every failure through one case.
                            getMvpView().onQrCode(null);
                        }
                    }
                });
    }
}
