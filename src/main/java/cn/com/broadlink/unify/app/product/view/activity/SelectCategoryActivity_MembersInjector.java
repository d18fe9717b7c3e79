/*
 * Fills the activity's public mPresenter field. create wraps a presenter provider, and each
 * injectMembers call takes one instance from that provider and passes it to the static
 * injectMPresenter, which assigns the field directly.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.SelectCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCategoryActivity_MembersInjector implements MembersInjector<SelectCategoryActivity> {
    private final Provider<SelectCategoryPresenter> mPresenterProvider;

    public SelectCategoryActivity_MembersInjector(Provider<SelectCategoryPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SelectCategoryActivity> create(Provider<SelectCategoryPresenter> mPresenterProvider) {
        return new SelectCategoryActivity_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(SelectCategoryActivity instance) {
        // A fresh get() runs on every call, so whether two activities share a presenter depends on
        // how the provider is bound.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(SelectCategoryActivity instance, SelectCategoryPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
