/*
 * Loads one device's push records page by page for the detail screen. Every loaded record is kept
 * in mItemList, and the whole list goes to the view after each page. setDid must be called before
 * updateNotifications, because the did goes into every request. A refresh requests from the start
 * and replaces the list, while a load-more passes the last item's id as the cursor and appends.
 * Success ends the loading state and reports whether a full page came back; any failure also ends
 * it and passes an error text, possibly null, to loadMoreError.
 */
package cn.com.broadlink.unify.app.push.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.push.model.NotificationListItem;
import cn.com.broadlink.unify.app.push.view.INotificationDeviceDetailView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushRecordResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages through one device's push records, newest first, PAGE_SIZE at a time; the records shown
 * are marked read.
 */
public class NotificationDeviceDetailPresenter extends IBasePresenter<INotificationDeviceDetailView> {

    /**
     * A page with fewer records than this is taken to be the last one.
     */
    private static final int PAGE_SIZE = 20;

    private String                     mDid;
    /**
     * Pages are appended in the order they arrive. The same list object is passed to the view
     * after each page.
     */
    private List<NotificationListItem> mItemList = new ArrayList<>();

    public NotificationDeviceDetailPresenter() {
    }

    public void setDid(String did) {
        mDid = did;
    }

    /**
     * refresh loads the newest page again; otherwise the page older than the last one shown is
     * added. The dialog, when given, shows while loading.
     */
    public void updateNotifications(final BLProgressDialog progressDialog, final boolean refresh) {
        DeviceMessageRequest request = new DeviceMessageRequest();
        request.setDid(mDid);
        request.setCount(PAGE_SIZE);
        // Fetching here is what marks records read; the notification centre fetches with the mark
        // off.
        request.setReadMark(true);
        // A cursor of 0 starts from the newest record; otherwise the id of the last loaded item is
        // sent. For example, with ids 50 down to 31 loaded, a load-more sends 31 and appends the
        // records that come after it.
        request.setCurrentId(refresh || mItemList.isEmpty() ? 0 : mItemList.get(mItemList.size() - 1).getId());

        if (progressDialog != null) {
            progressDialog.show();
        }
        PushManager.getInstance().queryMessage(Collections.singletonList(request), BLFamilyCacheHelper.curtFamilyID(),
                new Callback<List<DeviceMessageResponse>>() {
                    @Override
                    public void onSuccess(List<DeviceMessageResponse> responses) {
                        // Only one request was sent, so its answer is taken from the first
                        // response.
                        DeviceMessageResponse response = responses.get(0);
                        // A failed response, or one without a record list, goes through
                        // onException with the service message. The view then gets loadMoreError
                        // and mItemList is left unchanged.
                        if (!response.succeed() || response.getMessageRecordList() == null) {
                            onException(response.getMsg());
                            return;
                        }
                        // The list is cleared only after a good response, so a failed refresh
                        // keeps the old records in mItemList.
                        if (refresh) {
                            mItemList.clear();
                        }
                        for (QueryPushRecordResponse.MessageRecord record : response.getMessageRecordList()) {
                            NotificationListItem item = new NotificationListItem();
                            item.setId(record.getId());
                            item.setMsg(record.getMsg());
                            item.setTime(record.getPushtime());
                            mItemList.add(item);
                        }
                        // The loading state ends before the list is handed over, so the refresh
                        // indicator stops first.
                        onComplete(progressDialog);
                        if (isViewAttached()) {
                            getMvpView().updateNotification(mItemList);
                            // hasMore is true exactly when a full page came back: 20 records gives
                            // true and 7 gives false. When the last page holds exactly 20 records,
                            // one more request is made and it returns none.
                            getMvpView().loadMoreFinish(mItemList.isEmpty(),
                                    response.getMessageRecordList().size() == PAGE_SIZE);
                        }
                    }

                    @Override
                    public void onFail(List<DeviceMessageResponse> responses) {
                        // A failure gives no message, so null is passed as the error text.
                        onException(null);
                    }

                    @Override
                    public void onException(String e) {
                        onComplete(progressDialog);
                        if (isViewAttached()) {
                            getMvpView().loadMoreError(e);
                        }
                    }
                });
    }

    /**
     * Shared by the success and error paths. It dismisses the optional dialog and tells the
     * attached view that the refresh has ended.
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
