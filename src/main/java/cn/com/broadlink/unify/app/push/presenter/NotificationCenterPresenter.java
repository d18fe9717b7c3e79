/*
 * Builds the notification centre list for the current family. It reads the family's endpoints from
 * the local database and asks the push service for each one's latest record in a single
 * queryMessage call. Every response that has a record becomes a row with the device's name and
 * room. Rows are sorted newest first and passed to the view if it is attached. On success, failure
 * or exception the optional dialog is dismissed and the view is told the refresh is complete.
 */
package cn.com.broadlink.unify.app.push.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.push.model.NotificationCenterListItem;
import cn.com.broadlink.unify.app.push.view.INotificationCenterView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.DBRoomHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushRecordResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the notification centre: the current family's devices that have push records, each with
 * its latest record (unread when not read yet), newest first. Reading does not mark anything read.
 */
public class NotificationCenterPresenter extends IBasePresenter<INotificationCenterView> {

    /**
     * Both helpers read the app database: endpoints supply names and room ids, and rooms supply
     * room names.
     */
    private DBEndpointHelper mDBEndpointHelper = new DBEndpointHelper(AppDBHelper.class);
    private DBRoomHelper     mDBRoomHelper     = new DBRoomHelper(AppDBHelper.class);

    public NotificationCenterPresenter() {
    }

    /**
     * The dialog, when given, shows while loading.
     */
    public void updateNotificationInfo(final BLProgressDialog progressDialog) {
        String familyId = BLFamilyCacheHelper.curtFamilyID();
        // Maps endpoint id to its info, so each response, which carries only a did, can be joined
        // back to a name and room.
        final Map<String, BLEndpointInfo> endpointMap = new HashMap<>();
        List<DeviceMessageRequest> requests = new ArrayList<>();
        for (BLEndpointInfo endpointInfo : mDBEndpointHelper.endpointList(familyId)) {
            endpointMap.put(endpointInfo.getEndpointId(), endpointInfo);
            DeviceMessageRequest request = new DeviceMessageRequest();
            request.setDid(endpointInfo.getEndpointId());
            // A count of 1 fetches only the newest record per device, which is the one the row
            // shows.
            request.setCount(1);
            request.setReadMark(false);
            requests.add(request);
        }

        if (progressDialog != null) {
            progressDialog.show();
        }
        // The callbacks can arrive after the screen is gone, so every view call below first checks
        // isViewAttached.
        PushManager.getInstance().queryMessage(requests, familyId, new Callback<List<DeviceMessageResponse>>() {
            @Override
            public void onSuccess(List<DeviceMessageResponse> responses) {
                List<NotificationCenterListItem> list = new ArrayList<>();
                for (DeviceMessageResponse response : responses) {
                    // Failed responses and devices without records are dropped, so a device
                    // appears only when it has at least one record.
                    if (!response.succeed() || response.getMessageRecordList() == null
                            || response.getMessageRecordList().isEmpty()) {
                        continue;
                    }
                    QueryPushRecordResponse.MessageRecord record = response.getMessageRecordList().get(0);
                    BLEndpointInfo endpointInfo = endpointMap.get(response.getDid());
                    // A null room id skips the lookup. A room that is not found gives an empty
                    // room name rather than null.
                    BLRoomInfo roomInfo = endpointInfo.getRoomId() == null ? null : mDBRoomHelper.roomInfo(endpointInfo.getRoomId());
                    NotificationCenterListItem item = new NotificationCenterListItem();
                    item.setDid(response.getDid());
                    item.setDeviceName(endpointInfo.getFriendlyName());
                    item.setRoomName(roomInfo == null ? "" : roomInfo.getName());
                    item.setLastMsg(record.getMsg());
                    item.setLastTime(record.getPushtime());
                    // A record not yet marked as queried makes the row unread.
                    item.setUnread(!record.isQueryed());
                    list.add(item);
                }
                Collections.sort(list, new Comparator<NotificationCenterListItem>() {
                    @Override
                    public int compare(NotificationCenterListItem o1, NotificationCenterListItem o2) {
                        // The arguments are swapped to sort in descending order: rows with times
                        // 200 and 100 put the 200 row first. Long.compare avoids the overflow that
                        // subtracting and casting to int could cause.
                        return Long.compare(o2.getLastTime(), o1.getLastTime());
                    }
                });
                if (isViewAttached()) {
                    getMvpView().updateNotificationInfo(list);
                }
                // Runs after the list is delivered, so the dialog closes and the view ends its
                // refresh even when no rows were found.
                onComplete(progressDialog);
            }

            @Override
            public void onFail(List<DeviceMessageResponse> responses) {
                // On failure no list is passed to the view; only the loading state ends.
                onComplete(progressDialog);
            }

            @Override
            public void onException(String e) {
                BLLogUtils.d("NotificationCenter", "queryMessage exception=" + e);
                onComplete(progressDialog);
            }
        });
    }

    /**
     * Shared end of all three callbacks. It dismisses the dialog if one was given and tells the
     * attached view that the refresh is complete.
     */
    private void onComplete(BLProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (isViewAttached()) {
            getMvpView().onRefreshComplete();
        }
    }
}
