/*
 * Sets the activity's public mPresenter field. create wraps a presenter provider, and each
 * injectMembers call takes one instance from that provider and passes it to the static
 * injectMPresenter, which assigns the field.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartConfigDeviceListActivity_MembersInjector implements MembersInjector<SmartConfigDeviceListActivity> {
    private final Provider<SmartConfigDeviceListPresenter> mPresenterProvider;

    public SmartConfigDeviceListActivity_MembersInjector(Provider<SmartConfigDeviceListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SmartConfigDeviceListActivity> create(Provider<SmartConfigDeviceListPresenter> mPresenterProvider) {
        return new SmartConfigDeviceListActivity_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(SmartConfigDeviceListActivity instance) {
        // The field is set straight from the provider, with no null check.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(SmartConfigDeviceListActivity instance, SmartConfigDeviceListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
