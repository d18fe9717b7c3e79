/*
 * Takes a RoomInfoPresenter from its Provider and writes it into RoomNameModifyActivity's field
 * when injectMembers is called.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of RoomNameModifyActivity. The field is assigned directly, so it must not
 * be private.
 */
public final class RoomNameModifyActivity_MembersInjector implements MembersInjector<RoomNameModifyActivity> {
  private final Provider<RoomInfoPresenter> mRoomInfoPresenterProvider;

  public RoomNameModifyActivity_MembersInjector(
      Provider<RoomInfoPresenter> mRoomInfoPresenterProvider) {
    this.mRoomInfoPresenterProvider = mRoomInfoPresenterProvider;
  }

  @Override
  public void injectMembers(RoomNameModifyActivity instance) {
    // A presenter is fetched from the provider on every call.
    injectMRoomInfoPresenter(instance, mRoomInfoPresenterProvider.get());
  }

  /**
   * Static, so it can also set the field from a given value. It does no null check.
   */
  public static void injectMRoomInfoPresenter(RoomNameModifyActivity instance,
      RoomInfoPresenter mRoomInfoPresenter) {
    instance.mRoomInfoPresenter = mRoomInfoPresenter;
  }
}
