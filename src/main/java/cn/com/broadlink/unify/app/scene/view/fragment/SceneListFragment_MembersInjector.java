/*
 * Supplies a SceneListFragment with a SceneListPresenter and a BLEndpointDataManager:
 * injectMembers takes one of each from its providers per call and assigns them to the fragment's
 * mSceneListPresenter and mEndpointDataManager fields, so those fields must be reachable from this
 * package. Each provider's get is called again on every injectMembers call, so whether fragments
 * share instances depends on how the providers are bound.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import cn.com.broadlink.unify.app.scene.presenter.SceneListPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneListFragment_MembersInjector implements MembersInjector<SceneListFragment> {
  private final Provider<SceneListPresenter> mSceneListPresenterProvider;

  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  public SceneListFragment_MembersInjector(
      Provider<SceneListPresenter> mSceneListPresenterProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    this.mSceneListPresenterProvider = mSceneListPresenterProvider;
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
  }

  public static MembersInjector<SceneListFragment> create(
      Provider<SceneListPresenter> mSceneListPresenterProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    return new SceneListFragment_MembersInjector(mSceneListPresenterProvider, mEndpointDataManagerProvider);
  }

  @Override
  public void injectMembers(SceneListFragment instance) {
    // The presenter is set before the endpoint manager, and each static setter can also be called
    // alone to assign one field.
    injectMSceneListPresenter(instance, mSceneListPresenterProvider.get());
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
  }

  public static void injectMSceneListPresenter(SceneListFragment instance,
      SceneListPresenter mSceneListPresenter) {
    instance.mSceneListPresenter = mSceneListPresenter;
  }

  public static void injectMEndpointDataManager(SceneListFragment instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
