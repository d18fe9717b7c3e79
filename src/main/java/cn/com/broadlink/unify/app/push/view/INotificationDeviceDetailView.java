/*
 * Callbacks NotificationDeviceDetailPresenter makes: the whole record list so far, the end of each
 * load, whether the list is empty and a full page came back, or an error text that may be null.
 */
package cn.com.broadlink.unify.app.push.view;

import cn.com.broadlink.unify.app.push.model.NotificationListItem;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

public interface INotificationDeviceDetailView extends IBaseMvpView {

    void onRefreshComplete();

    void updateNotification(List<NotificationListItem> list);

    void loadMoreFinish(boolean isEmpty, boolean hasMore);

    void loadMoreError(String errorMsg);
}
