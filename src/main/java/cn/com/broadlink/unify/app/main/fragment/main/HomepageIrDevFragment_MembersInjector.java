/*
 * Gives HomepageIrDevFragment its presenter: injectMembers reads the provider, and the static
 * helper writes the result into the fragment's public field.
 */
package cn.com.broadlink.unify.app.main.fragment.main;

import cn.com.broadlink.unify.app.main.presenter.HomepageIrDevPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of HomepageIrDevFragment. The field is assigned directly, so it must not
 * be private.
 */
public final class HomepageIrDevFragment_MembersInjector implements MembersInjector<HomepageIrDevFragment> {
  /**
   * Read on each injectMembers call, which the fragment triggers from onAttach.
   */
  private final Provider<HomepageIrDevPresenter> mHomepageIrDevPresenterProvider;

  public HomepageIrDevFragment_MembersInjector(
      Provider<HomepageIrDevPresenter> mHomepageIrDevPresenterProvider) {
    this.mHomepageIrDevPresenterProvider = mHomepageIrDevPresenterProvider;
  }

  @Override
  public void injectMembers(HomepageIrDevFragment instance) {
    injectMHomepageIrDevPresenter(instance, mHomepageIrDevPresenterProvider.get());
  }

  public static void injectMHomepageIrDevPresenter(HomepageIrDevFragment instance,
      HomepageIrDevPresenter mHomepageIrDevPresenter) {
    instance.mHomepageIrDevPresenter = mHomepageIrDevPresenter;
  }
}
