/*
 * Backs the screen for a device that another user shared with the current one. endpointInfo
 * resolves the device from the family cache or the cached share list. loadUserInfo finds the
 * share's owner on an io thread and fetches that owner's profile. removeDevice ends the current
 * user's share, reloads the shared list on success and reports the raw reply. Results reach the
 * view on the main thread, and only while it is attached.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.device.view.IShareDeviceAttrView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointManageService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A device shared to this user: the device, who shares it, and giving it back.
 */
public class ShareDeviceAttrPresenter extends IBasePresenter<IShareDeviceAttrView> {

    private BLEndpointDataManager mEndpointDataManager;
    private BLAccountService mAccountService;

    public ShareDeviceAttrPresenter(BLEndpointDataManager endpointDataManager, BLAccountService accountService) {
        mEndpointDataManager = endpointDataManager;
        mAccountService = accountService;
    }

    /**
     * Looks in the family's devices first, then in the devices shared with the user.
     */
    public BLEndpointInfo endpointInfo(String endpointId) {
        BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(endpointId);
        if (endpointInfo != null) {
            return endpointInfo;
        }
        // This is a linear scan of the cached share list, compared by endpoint id. It returns null
        // when the device is in neither place.
        for (BLEndpointInfo info : mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId())) {
            if (info.getEndpointId().equals(endpointId)) {
                return info;
            }
        }
        return null;
    }

    public void loadUserInfo(final String endpointId) {
        Observable.fromCallable(new java.util.concurrent.Callable<String>() {
            @Override
            public String call() {
                // This share list fetch runs on the io thread because subscribeOn covers the
                // fromCallable.
                List<ShareEndpointInfo> shareList = mEndpointDataManager.getShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
                if (shareList != null) {
                    for (ShareEndpointInfo shareEndpointInfo : shareList) {
                        BLEndpointInfo info = shareEndpointInfo.getEndpointInfo();
                        // endpointId must not be null, since equals is called on it.
                        if (info != null && endpointId.equals(info.getEndpointId())) {
                            return shareEndpointInfo.getOwnerUserId();
                        }
                    }
                }
                // An empty string marks "no owner", since RxJava 2 does not allow a null return
                // from the callable.
                return "";
            }
        }).concatMap(new Function<String, ObservableSource<BLGetUserInfoResult>>() {
            @Override
            public ObservableSource<BLGetUserInfoResult> apply(String ownerUserId) {
                // With no owner, the stream completes without an item, so the view gets no call.
                return ownerUserId.isEmpty() ? Observable.<BLGetUserInfoResult>empty()
                        : mAccountService.getUserInfo(Collections.singletonList(ownerUserId));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BLGetUserInfoResult>() {
                    @Override
                    public void accept(BLGetUserInfoResult result) {
                        // Only the first user of a successful, non-empty reply is shown; errors
                        // are dropped below.
                        if (result.succeed() && !result.getInfo().isEmpty() && isViewAttached()) {
                            getMvpView().loadUserInfoComplete(result.getInfo().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Ends this user's share of the device; on success the shared list is reloaded.
     */
    public void removeDevice(BLEndpointInfo endpointInfo) {
        // The dialog is taken once, only if a view is attached, and kept final so both outcomes
        // can dismiss it.
        final BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The current user's own id is both removed from the share and used to reload the list.
        final String userId = BLAccountCacheHelper.userInfo().getUserId();
        Map<String, String> param = new HashMap<>();
        param.put("endpointId", endpointInfo.getEndpointId());
        param.put("userId", userId);
        IEndpointManageService.Creater.newService().deleteShare(param)
                .map(new Function<BaseDataResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseDataResult result) {
                        if (result != null && result.isSuccess()) {
                            // The reload runs in map on the io thread, before the view hears of
                            // the result.
                            mEndpointDataManager.getShareDeviceList(userId);
                        }
                        // The reply passes on unchanged. If it is null, RxJava 2's map raises an
                        // error and the view gets null through the error consumer.
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (isViewAttached()) {
                            // The view gets the reply whether or not it succeeded, and judges it
                            // itself.
                            getMvpView().onDeleteEndpointResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (isViewAttached()) {
                            // A null here means the request never produced a reply.
                            getMvpView().onDeleteEndpointResult(null);
                        }
                    }
                });
    }
}
