/*
 * Dagger member injection for the shared-device properties page: each injectMembers call takes one
 * presenter and passes it to a static setter that writes the activity's field.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of ShareDeviceAttrActivity. The field is assigned directly, so it must
 * not be private.
 */
public final class ShareDeviceAttrActivity_MembersInjector implements MembersInjector<ShareDeviceAttrActivity> {
  private final Provider<ShareDeviceAttrPresenter> mShareDeviceAttrPresenterProvider;

  public ShareDeviceAttrActivity_MembersInjector(
      Provider<ShareDeviceAttrPresenter> mShareDeviceAttrPresenterProvider) {
    this.mShareDeviceAttrPresenterProvider = mShareDeviceAttrPresenterProvider;
  }

  @Override
  public void injectMembers(ShareDeviceAttrActivity instance) {
    // Each call asks the provider again, so a second injection can replace the field with a
    // different presenter, depending on how the binding is scoped.
    injectMShareDeviceAttrPresenter(instance, mShareDeviceAttrPresenterProvider.get());
  }

  public static void injectMShareDeviceAttrPresenter(ShareDeviceAttrActivity instance,
      ShareDeviceAttrPresenter mShareDeviceAttrPresenter) {
    instance.mShareDeviceAttrPresenter = mShareDeviceAttrPresenter;
  }
}
