package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceActivity;

import f.b.a_2;

/**
 * Declarations only. The private constructor prevents creating or extending it from any other
 * top-level class.
 */
public abstract class ComponentProductActivities_FindDeviceActivity {
    private ComponentProductActivities_FindDeviceActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(FindDeviceActivitySubcomponent.Builder builder);
    public interface FindDeviceActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * This type argument binds the builder to FindDeviceActivity.
         */
        abstract class Builder extends a_2.a_3<FindDeviceActivity> {}
    }
}
