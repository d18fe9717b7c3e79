package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;

import f.b.a_2;

/**
 * Declarations only. With a private constructor, no other top-level class can create or extend it.
 */
public abstract class ComponentProductActivities_SmartConfigDeviceListActivity {
    private ComponentProductActivities_SmartConfigDeviceListActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(SmartConfigDeviceListActivitySubcomponent.Builder builder);
    public interface SmartConfigDeviceListActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Only this type argument ties the builder to SmartConfigDeviceListActivity. Inject
         * accepts any Object.
         */
        abstract class Builder extends a_2.a_3<SmartConfigDeviceListActivity> {}
    }
}
