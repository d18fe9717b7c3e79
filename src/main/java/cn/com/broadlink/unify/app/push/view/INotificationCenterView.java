/*
 * Callbacks NotificationCenterPresenter makes on its screen: the sorted rows, and the end of each
 * load, whether it succeeded or not.
 */
package cn.com.broadlink.unify.app.push.view;

import cn.com.broadlink.unify.app.push.model.NotificationCenterListItem;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

public interface INotificationCenterView extends IBaseMvpView {

    void onRefreshComplete();

    void updateNotificationInfo(List<NotificationCenterListItem> list);
}
