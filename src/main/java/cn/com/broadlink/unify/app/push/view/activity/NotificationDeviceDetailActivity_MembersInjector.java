/*
 * Dagger members injector for NotificationDeviceDetailActivity. It fills the activity's public
 * presenter field from a Provider. create builds the injector, injectMembers fetches a presenter
 * with get() and passes it to injectPresenter, and injectPresenter does the assignment.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import cn.com.broadlink.unify.app.push.presenter.NotificationDeviceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDeviceDetailActivity_MembersInjector
    implements MembersInjector<NotificationDeviceDetailActivity> {
  private final Provider<NotificationDeviceDetailPresenter> presenterProvider;

  public NotificationDeviceDetailActivity_MembersInjector(
      Provider<NotificationDeviceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationDeviceDetailActivity> create(
      Provider<NotificationDeviceDetailPresenter> presenterProvider) {
    return new NotificationDeviceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationDeviceDetailActivity instance) {
    // get() is called on every injection; the Provider's binding decides whether the instance is
    // new.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationDeviceDetailActivity instance,
      NotificationDeviceDetailPresenter presenter) {
    // This direct field write is why the activity's presenter field is public.
    instance.presenter = presenter;
  }
}
