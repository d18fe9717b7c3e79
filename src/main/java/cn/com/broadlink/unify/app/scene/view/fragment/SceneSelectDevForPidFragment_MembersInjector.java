/*
 * Takes one Provider per dependency at construction; injectMembers asks each provider for a value
 * and hands it to the matching static setter, which writes the fragment field.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import cn.com.broadlink.unify.app.scene.presenter.SceneListDevByPidPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the two injected fields of SceneSelectDevForPidFragment. They are assigned directly, so they
 * must not be private.
 */
public final class SceneSelectDevForPidFragment_MembersInjector implements MembersInjector<SceneSelectDevForPidFragment> {
  private final Provider<SceneListDevByPidPresenter> mListPwrDevPresenterProvider;

  private final Provider<BLRoomDataManager> mRoomDataManagerProvider;

  public SceneSelectDevForPidFragment_MembersInjector(
      Provider<SceneListDevByPidPresenter> mListPwrDevPresenterProvider,
      Provider<BLRoomDataManager> mRoomDataManagerProvider) {
    // No null check is made: a null provider only fails later, when injectMembers calls get on it.
    this.mListPwrDevPresenterProvider = mListPwrDevPresenterProvider;
    this.mRoomDataManagerProvider = mRoomDataManagerProvider;
  }

  @Override
  public void injectMembers(SceneSelectDevForPidFragment instance) {
    // Each call asks both providers again, so whether the fragment gets a shared or a fresh object
    // depends on each provider. The presenter is set before the room data manager.
    injectMListPwrDevPresenter(instance, mListPwrDevPresenterProvider.get());
    injectMRoomDataManager(instance, mRoomDataManagerProvider.get());
  }

  /**
   * Static, so the field can be set with any object without going through a provider.
   */
  public static void injectMListPwrDevPresenter(SceneSelectDevForPidFragment instance,
      SceneListDevByPidPresenter mListPwrDevPresenter) {
    instance.mListPwrDevPresenter = mListPwrDevPresenter;
  }

  public static void injectMRoomDataManager(SceneSelectDevForPidFragment instance,
      BLRoomDataManager mRoomDataManager) {
    instance.mRoomDataManager = mRoomDataManager;
  }
}
