/*
 * refreshNotificationUnread shows or hides the notification entry based on the push setting. It
 * then collects the device ids and asks PushManager for the current family's unread counts. The
 * answer arrives through a callback: any count above zero sets the mark, while a failure, an
 * exception or an empty answer clears it.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.unify.app.main.view.IMeMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" tab: the notification centre entry shows when push is on, with the unread mark when
 * the push server counts unread messages for the current family's devices.
 */
public class MePresenter extends IBasePresenter<IMeMvpView> {

    /**
     * A null list means the current family's cached devices.
     */
    public void refreshNotificationUnread(List<BLEndpointInfo> endpointList) {
        // Without an attached view nothing changes and no query is sent.
        if (!isViewAttached()) {
            return;
        }
        if (!AppFunctionConfigs.push.isEnable()) {
            getMvpView().setNotificationCenterVisible(false);
            return;
        }
        getMvpView().setNotificationCenterVisible(true);

        if (endpointList == null) {
            // A fresh data manager is built here only to read the device cache.
            endpointList = new BLEndpointDataManager(new EndpointServiceAPI()).endpointCacheList();
        }
        // The id list may be empty, for example for a family with no devices; it is still sent.
        List<String> dids = new ArrayList<>();
        if (endpointList != null) {
            for (BLEndpointInfo endpointInfo : endpointList) {
                dids.add(endpointInfo.getEndpointId());
            }
        }
        PushManager.getInstance().queryUnreadMessageCount(dids, BLFamilyCacheHelper.curtFamilyID(), new Callback<QueryUnreadMsgResponse>() {
            @Override
            public void onSuccess(QueryUnreadMsgResponse response) {
                // Example: counts 0, 3, 0 give true; no entries, or all zeros, give false.
                boolean unread = false;
                if (response != null && response.getData() != null) {
                    for (QueryUnreadMsgResponse.UnreadInfo info : response.getData()) {
                        unread |= info.getCount() > 0;
                    }
                }
                // The view may have detached while the query was running, so it is checked again.
                if (isViewAttached()) {
                    getMvpView().setNotificationUnreadView(unread);
                }
            }

            @Override
            public void onFail(QueryUnreadMsgResponse response) {
                // A failed query clears the mark instead of keeping an earlier one.
                if (isViewAttached()) {
                    getMvpView().setNotificationUnreadView(false);
                }
            }

            @Override
            public void onException(String e) {
                // An exception clears the mark the same way a failure does.
                if (isViewAttached()) {
                    getMvpView().setNotificationUnreadView(false);
                }
            }
        });
    }
}
