/*
 * Gives HomeGroupEditFragment its presenter: injectMembers takes one instance from the provider,
 * and the static helper writes it into the fragment's public field.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import cn.com.broadlink.unify.app.main.presenter.HomeGroupEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of HomeGroupEditFragment. The field is assigned directly, so it must not
 * be private.
 */
public final class HomeGroupEditFragment_MembersInjector implements MembersInjector<HomeGroupEditFragment> {
  /**
   * Asked once per injectMembers call; whether that yields a shared presenter or a new one depends
   * on the binding.
   */
  private final Provider<HomeGroupEditPresenter> mHomeGroupEditPresenterProvider;

  public HomeGroupEditFragment_MembersInjector(
      Provider<HomeGroupEditPresenter> mHomeGroupEditPresenterProvider) {
    this.mHomeGroupEditPresenterProvider = mHomeGroupEditPresenterProvider;
  }

  @Override
  public void injectMembers(HomeGroupEditFragment instance) {
    // Runs from the fragment's onAttach, so the presenter is set before onViewCreated attaches to
    // it.
    injectMHomeGroupEditPresenter(instance, mHomeGroupEditPresenterProvider.get());
  }

  public static void injectMHomeGroupEditPresenter(HomeGroupEditFragment instance,
      HomeGroupEditPresenter mHomeGroupEditPresenter) {
    instance.mHomeGroupEditPresenter = mHomeGroupEditPresenter;
  }
}
