/*
 * Declares a dagger.android subcomponent that injects SelectCategoryActivity and binds its builder
 * as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_SelectCategoryActivity {
    private ComponentProductActivities_SelectCategoryActivity(){}

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SelectCategoryActivitySubcomponent.Builder builder);
    /**
     * inject fills the activity's injected members after the builder has seeded it and built this
     * subcomponent.
     */
    public interface SelectCategoryActivitySubcomponent extends AndroidInjector<SelectCategoryActivity> {
        @Override
        void inject(SelectCategoryActivity instance);

        abstract class Builder extends AndroidInjector.Builder<SelectCategoryActivity> {}
    }
}
