package cn.com.broadlink.unify.app.push.view.activity;

import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;

import f.a_2;

/**
 * Assigns NotificationCenterActivity.presenter. The activity's onCreate calls
 * presenter.attachView, so this assignment has to happen first.
 */
public final class NotificationCenterActivity_MembersInjector
    implements a_2<NotificationCenterActivity> {
  private final g.a.a_2<NotificationCenterPresenter> presenterProvider;

  public NotificationCenterActivity_MembersInjector(
      g.a.a_2<NotificationCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<NotificationCenterActivity> create(
      g.a.a_2<NotificationCenterPresenter> presenterProvider) {
    return new NotificationCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    // Calls get() once per injection, and the activity keeps whatever it returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationCenterActivity instance,
      NotificationCenterPresenter presenter) {
    instance.presenter = presenter;
  }
}
