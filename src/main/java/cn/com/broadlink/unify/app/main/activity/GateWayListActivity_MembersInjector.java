/*
 * Injects GateWayListActivity's room data manager. The constructor keeps the provider, and each
 * injectMembers call asks it for a BLRoomDataManager and passes that to the static
 * injectMRoomDataManager, which writes the field. Code that already holds a manager can call
 * injectMRoomDataManager directly, without building an injector.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of GateWayListActivity. The field is assigned directly, so it must not be
 * private.
 */
public final class GateWayListActivity_MembersInjector implements MembersInjector<GateWayListActivity> {
  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  public GateWayListActivity_MembersInjector(
      Provider<BLRoomDataManager> mRoomDataManagerProvider) {
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
  }

  @Override
  public void injectMembers(GateWayListActivity instance) {
    // The provider is queried at each injection, not in the constructor.
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
  }

  public static void injectMRoomDataManager(GateWayListActivity instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }
}
