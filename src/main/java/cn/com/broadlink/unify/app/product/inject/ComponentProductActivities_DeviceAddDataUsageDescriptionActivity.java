package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;

import f.b.a_2;

/**
 * Declarations only. The private constructor blocks creating or extending it from any other
 * top-level class.
 */
public abstract class ComponentProductActivities_DeviceAddDataUsageDescriptionActivity {
    private ComponentProductActivities_DeviceAddDataUsageDescriptionActivity(){}

    public abstract a_2.b_2<?>
    bindAndroidInjectorFactory(DeviceAddDataUsageDescriptionActivitySubcomponent.Builder builder);
    public interface DeviceAddDataUsageDescriptionActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        /**
         * Only this type argument names DeviceAddDataUsageDescriptionActivity. Inject accepts any
         * Object.
         */
        abstract class Builder extends a_2.a_3<DeviceAddDataUsageDescriptionActivity> {}
    }
}
