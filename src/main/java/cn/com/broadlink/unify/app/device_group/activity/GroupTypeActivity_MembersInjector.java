/*
 * Dagger member injector for GroupTypeActivity: for each activity instance it takes one
 * GroupTypePresenter from its provider and writes it into the activity's field.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import cn.com.broadlink.unify.app.device_group.presenter.GroupTypePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of GroupTypeActivity. The field is assigned directly, so it must not be
 * private.
 */
public final class GroupTypeActivity_MembersInjector implements MembersInjector<GroupTypeActivity> {
  private final Provider<GroupTypePresenter> mGroupTypePresenterProvider;

  public GroupTypeActivity_MembersInjector(
      Provider<GroupTypePresenter> mGroupTypePresenterProvider) {
    this.mGroupTypePresenterProvider = mGroupTypePresenterProvider;
  }

  @Override
  public void injectMembers(GroupTypeActivity instance) {
    // One provider.get() runs per injection; the binding behind the provider decides whether
    // activities share a presenter.
    injectMGroupTypePresenter(instance, mGroupTypePresenterProvider.get());
  }

  public static void injectMGroupTypePresenter(GroupTypeActivity instance,
      GroupTypePresenter mGroupTypePresenter) {
    instance.mGroupTypePresenter = mGroupTypePresenter;
  }
}
