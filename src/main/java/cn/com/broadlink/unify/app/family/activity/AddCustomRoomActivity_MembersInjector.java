/*
 * Dagger members injector that hands AddCustomRoomActivity its RoomAddPresenter. injectMembers()
 * asks the provider for a presenter and stores it through the static helper. Callers that already
 * hold a presenter can use that helper directly.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of AddCustomRoomActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class AddCustomRoomActivity_MembersInjector implements MembersInjector<AddCustomRoomActivity> {
  private final Provider<RoomAddPresenter> mRoomAddPresenterProvider;

  public AddCustomRoomActivity_MembersInjector(
      Provider<RoomAddPresenter> mRoomAddPresenterProvider) {
    this.mRoomAddPresenterProvider = mRoomAddPresenterProvider;
  }

  @Override
  public void injectMembers(AddCustomRoomActivity instance) {
    // Provider.get() runs once per injection, so each activity gets whatever instance the provider
    // supplies.
    injectMRoomAddPresenter(instance, mRoomAddPresenterProvider.get());
  }

  public static void injectMRoomAddPresenter(AddCustomRoomActivity instance,
      RoomAddPresenter mRoomAddPresenter) {
    instance.mRoomAddPresenter = mRoomAddPresenter;
  }
}
