/*
 * Manages which users a device is shared with. getUserInfoList chains the cloud's list of sharing
 * user ids into an account lookup of those users, then reports a list, an empty state or a failure
 * to the attached view. delShare asks the cloud to end one user's share and reports that user's id
 * on success. haveSubDev is a synchronous check against the endpoint cache. All network work runs
 * on the io scheduler and reports on the main thread.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.device.view.IDeviceShareView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointManageService;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users a device is shared with: loads them, and ends a user's share.
 */
public class DeviceSharePresenter extends IBasePresenter<IDeviceShareView> {

    private BLEndpointDataManager mEndpointDataManager;

    public DeviceSharePresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    public boolean haveSubDev(String endpointId) {
        // True when endpointListForGeteway returns any endpoint for this id.
        return !mEndpointDataManager.endpointListForGeteway(endpointId).isEmpty();
    }

    public void getUserInfoList(String endpointId) {
        Map<String, String> param = new HashMap<>();
        param.put("endpointId", endpointId);
        IEndpointManageService.Creater.newService().shareUsers(param)
                .concatMap(new Function<BaseDataResult, ObservableSource<List<BLGetUserInfoResult.UserInfo>>>() {
                    @Override
                    public ObservableSource<List<BLGetUserInfoResult.UserInfo>> apply(BaseDataResult result) {
                        if (result == null || !result.isSuccess()) {
                            // A missing or failed reply becomes a stream error, which reaches
                            // loadUserInfoFail.
                            return Observable.error(new IllegalStateException(result == null ? "no reply" : result.getMsg()));
                        }
                        JSONObject data = (JSONObject) result.dataInfo(JSONObject.class);
                        // No data, or no userIds array, is treated as no shares.
                        List<String> userIds = data == null || data.getJSONArray("userIds") == null
                                ? new ArrayList<String>() : data.getJSONArray("userIds").toJavaList(String.class);
                        if (userIds.isEmpty()) {
                            // With no ids, the account call is skipped and the empty list leads to
                            // userInfoEmpty.
                            return Observable.just((List<BLGetUserInfoResult.UserInfo>) new ArrayList<BLGetUserInfoResult.UserInfo>());
                        }
                        // A new account service is built here; this presenter holds none.
                        return new BLAccountService().getUserInfo(userIds)
                                .map(new Function<BLGetUserInfoResult, List<BLGetUserInfoResult.UserInfo>>() {
                                    @Override
                                    public List<BLGetUserInfoResult.UserInfo> apply(BLGetUserInfoResult userInfoResult) {
                                        if (!userInfoResult.succeed()) {
                                            // Throwing inside map sends a failed lookup down the
                                            // same error path as a failed share reply.
                                            throw new IllegalStateException(userInfoResult.getMsg());
                                        }
                                        return userInfoResult.getInfo();
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BLGetUserInfoResult.UserInfo>>() {
                    @Override
                    public void accept(List<BLGetUserInfoResult.UserInfo> userInfoList) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty list arrives either through the empty-ids branch or from an
                        // account reply with no users.
                        if (userInfoList.isEmpty()) {
                            getMvpView().userInfoEmpty();
                        } else {
                            getMvpView().loadUserInfoSuccess(userInfoList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().loadUserInfoFail();
                        }
                    }
                });
    }

    /**
     * A sub-device is shared along with its gateway, so gatewayId plays no part in the removal.
     */
    public void delShare(String endpointId, String gatewayId, final String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("endpointId", endpointId);
        param.put("userId", userId);
        IEndpointManageService.Creater.newService().deleteShare(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) {
                        // Only a successful reply reaches the view, carrying the removed user's
                        // id. Failures and errors end silently.
                        if (result != null && result.isSuccess() && isViewAttached()) {
                            getMvpView().removeUserSuccess(userId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }
}
