/*
 * Lets a presenter show or hide the notification center entry and its unread marker.
 */
package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * The "me" tab.
 */
public interface IMeMvpView extends IBaseMvpView {

    void setNotificationCenterVisible(boolean visible);

    void setNotificationUnreadView(boolean visible);
}
