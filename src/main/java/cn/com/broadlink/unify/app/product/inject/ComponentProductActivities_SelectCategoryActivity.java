package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SelectCategoryActivity;

import f.b.a_2;

/**
 * Declarations only. The private constructor blocks instantiating or extending it from elsewhere.
 */
public abstract class ComponentProductActivities_SelectCategoryActivity {
    private ComponentProductActivities_SelectCategoryActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(SelectCategoryActivitySubcomponent.Builder builder);
    public interface SelectCategoryActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Only this type argument names SelectCategoryActivity, because inject accepts any Object.
         */
        abstract class Builder extends a_2.a_3<SelectCategoryActivity> {}
    }
}
