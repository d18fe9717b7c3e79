package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;

import f.b.a_2;

/**
 * Declarations only. No other top-level class can instantiate or extend it past the private
 * constructor.
 */
public abstract class ComponentProductActivities_FindDeviceAddActivity {
    private ComponentProductActivities_FindDeviceAddActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(FindDeviceAddActivitySubcomponent.Builder builder);
    public interface FindDeviceAddActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * This type argument binds the builder to FindDeviceAddActivity.
         */
        abstract class Builder extends a_2.a_3<FindDeviceAddActivity> {}
    }
}
