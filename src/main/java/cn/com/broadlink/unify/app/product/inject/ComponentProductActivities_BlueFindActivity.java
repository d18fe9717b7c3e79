package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.BlueFindActivity;

import f.b.a_2;

/**
 * Declarations only. With a private constructor, no other top-level class can create or extend it.
 */
public abstract class ComponentProductActivities_BlueFindActivity {
    private ComponentProductActivities_BlueFindActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(BlueFindActivitySubcomponent.Builder builder);
    public interface BlueFindActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Binds this builder to BlueFindActivity.
         */
        abstract class Builder extends a_2.a_3<BlueFindActivity> {}
    }
}
