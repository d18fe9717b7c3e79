/*
 * Backs the screen that accepts a shared device. It looks up the sharing user's profile and sends
 * the scanned QR code to the cloud to take the share. Both calls run on the io scheduler and
 * answer on the main thread. Taking a share shows the view's progress dialog while the request
 * runs, and on success reloads this user's shared device list before telling the view.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.device.view.IDeviceShareInfoView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointManageService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Accepting a device shared through a QR code: who shares it, and taking it.
 */
public class DeviceShareInfoPresenter extends IBasePresenter<IDeviceShareInfoView> {

    private BLAccountService mAccountService;
    private BLEndpointDataManager mEndpointDataManager;

    public DeviceShareInfoPresenter(BLAccountService accountService, BLEndpointDataManager endpointDataManager) {
        mAccountService = accountService;
        mEndpointDataManager = endpointDataManager;
    }

    public void loadUserDetailInfo(String userId) {
        // Only one id is asked for, so only the first entry of the reply is used.
        mAccountService.getUserInfo(Collections.singletonList(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BLGetUserInfoResult>() {
                    @Override
                    public void accept(BLGetUserInfoResult result) {
                        // A failed reply, an empty list or a detached view leads to no view call.
                        // Errors are dropped by the empty consumer below.
                        if (result.succeed() && !result.getInfo().isEmpty() && isViewAttached()) {
                            getMvpView().onGetUserInfoSuccess(result.getInfo().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * On success the user's shared devices are reloaded before the view hears of it.
     */
    public void addShare(String qrCode) {
        // The dialog is fetched once, up front, and only if a view is attached. It is kept in a
        // final local so both outcome paths can dismiss it, even after the view detaches.
        final BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
        if (progressDialog != null) {
            progressDialog.show();
        }
        Map<String, String> param = new HashMap<>();
        param.put("qrcode", qrCode);
        IEndpointManageService.Creater.newService().acceptShare(param)
                .map(new Function<BaseDataResult, Boolean>() {
                    @Override
                    public Boolean apply(BaseDataResult result) {
                        boolean success = result != null && result.isSuccess();
                        if (success) {
                            // subscribeOn sets the io scheduler for the whole upstream, so this
                            // reload runs on the io thread before the main thread sees success.
                            // Its return value is not used.
                            mEndpointDataManager.getShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
                        }
                        return success;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A refused share only closes the dialog; the view is not told.
                        if (success && isViewAttached()) {
                            getMvpView().addDeviceSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors close the dialog and nothing more.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }
}
