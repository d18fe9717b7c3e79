/*
 * Declares a dagger.android subcomponent that injects DeviceAddDataUsageDescriptionActivity and
 * binds its builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_DeviceAddDataUsageDescriptionActivity {
    private ComponentProductActivities_DeviceAddDataUsageDescriptionActivity(){}

    /**
     * The Builder is returned typed as AndroidInjector.Factory, which it already implements, so no
     * adapter is needed.
     */
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(DeviceAddDataUsageDescriptionActivitySubcomponent.Builder builder);
    public interface DeviceAddDataUsageDescriptionActivitySubcomponent extends AndroidInjector<DeviceAddDataUsageDescriptionActivity> {
        @Override
        void inject(DeviceAddDataUsageDescriptionActivity instance);

        /**
         * create seeds the activity first and then calls build.
         */
        abstract class Builder extends AndroidInjector.Builder<DeviceAddDataUsageDescriptionActivity> {}
    }
}
