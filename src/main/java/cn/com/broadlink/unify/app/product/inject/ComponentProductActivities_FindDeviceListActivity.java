package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;

import f.b.a_2;

/**
 * Declarations only. The private constructor prevents outside instantiation or subclassing.
 */
public abstract class ComponentProductActivities_FindDeviceListActivity {
    private ComponentProductActivities_FindDeviceListActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(FindDeviceListActivitySubcomponent.Builder builder);
    public interface FindDeviceListActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Only this type argument links the builder to FindDeviceListActivity. Inject takes any
         * Object.
         */
        abstract class Builder extends a_2.a_3<FindDeviceListActivity> {}
    }
}
