package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.SelectCategoryPresenter;

import f.a_2;

/**
 * Assigns SelectCategoryActivity's presenter from a provider. The field it writes is public on the
 * activity, and it must not be private.
 */
public final class SelectCategoryActivity_MembersInjector implements a_2<SelectCategoryActivity> {
    private final g.a.a_2<SelectCategoryPresenter> mPresenterProvider;

    public SelectCategoryActivity_MembersInjector(g.a.a_2<SelectCategoryPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static a_2<SelectCategoryActivity> create(g.a.a_2<SelectCategoryPresenter> mPresenterProvider) {
        return new SelectCategoryActivity_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(SelectCategoryActivity instance) {
        // Each call takes a fresh value from the provider.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(SelectCategoryActivity instance, SelectCategoryPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
