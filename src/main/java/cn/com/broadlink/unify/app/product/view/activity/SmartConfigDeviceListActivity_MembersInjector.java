package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;

import f.a_2;

/**
 * Assigns SmartConfigDeviceListActivity's public presenter field from a provider.
 */
public final class SmartConfigDeviceListActivity_MembersInjector implements a_2<SmartConfigDeviceListActivity> {
    private final g.a.a_2<SmartConfigDeviceListPresenter> mPresenterProvider;

    public SmartConfigDeviceListActivity_MembersInjector(g.a.a_2<SmartConfigDeviceListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static a_2<SmartConfigDeviceListActivity> create(g.a.a_2<SmartConfigDeviceListPresenter> mPresenterProvider) {
        return new SmartConfigDeviceListActivity_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(SmartConfigDeviceListActivity instance) {
        // The provider is read once per injectMembers call, and its value must be non-null before
        // onCreate calls attachView.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(SmartConfigDeviceListActivity instance, SmartConfigDeviceListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
