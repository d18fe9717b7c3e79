/*
 * Fills SceneListNewFragment's public mHomePagePresenter field from a Provider. create wraps the
 * provider, and injectMembers calls get once per injected fragment. The result goes to the static
 * setter, which writes the field directly, so the field has to stay non-private.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneListNewFragment_MembersInjector implements MembersInjector<SceneListNewFragment> {
  private final Provider<HomePagePresenter> mHomePagePresenterProvider;

  public SceneListNewFragment_MembersInjector(Provider<HomePagePresenter> mHomePagePresenterProvider) {
    this.mHomePagePresenterProvider = mHomePagePresenterProvider;
  }

  public static MembersInjector<SceneListNewFragment> create(
      Provider<HomePagePresenter> mHomePagePresenterProvider) {
    return new SceneListNewFragment_MembersInjector(mHomePagePresenterProvider);
  }

  @Override
  public void injectMembers(SceneListNewFragment instance) {
    injectMHomePagePresenter(instance, mHomePagePresenterProvider.get());
  }

  public static void injectMHomePagePresenter(SceneListNewFragment instance,
      HomePagePresenter mHomePagePresenter) {
    instance.mHomePagePresenter = mHomePagePresenter;
  }
}
