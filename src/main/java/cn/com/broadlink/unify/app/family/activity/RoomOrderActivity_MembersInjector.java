/*
 * Takes a RoomOrderEditPresenter from its Provider and writes it into RoomOrderActivity's field
 * when injectMembers is called.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of RoomOrderActivity. The field is assigned directly, so it must not be
 * private.
 */
public final class RoomOrderActivity_MembersInjector implements MembersInjector<RoomOrderActivity> {
  private final Provider<RoomOrderEditPresenter> mRoomOrderEditPresenterProvider;

  public RoomOrderActivity_MembersInjector(
      Provider<RoomOrderEditPresenter> mRoomOrderEditPresenterProvider) {
    this.mRoomOrderEditPresenterProvider = mRoomOrderEditPresenterProvider;
  }

  @Override
  public void injectMembers(RoomOrderActivity instance) {
    // A presenter is fetched from the provider on every call.
    injectMRoomOrderEditPresenter(instance, mRoomOrderEditPresenterProvider.get());
  }

  /**
   * Static, so it can also set the field from a given value. It does no null check.
   */
  public static void injectMRoomOrderEditPresenter(RoomOrderActivity instance,
      RoomOrderEditPresenter mRoomOrderEditPresenter) {
    instance.mRoomOrderEditPresenter = mRoomOrderEditPresenter;
  }
}
