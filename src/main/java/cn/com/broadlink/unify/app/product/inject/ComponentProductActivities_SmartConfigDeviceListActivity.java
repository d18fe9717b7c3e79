/*
 * Declares a dagger.android subcomponent that injects SmartConfigDeviceListActivity and binds its
 * builder as that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_SmartConfigDeviceListActivity {
    private ComponentProductActivities_SmartConfigDeviceListActivity(){}

    /**
     * The Builder is returned typed as a Factory, which it already implements. Its create seeds
     * the activity and then builds.
     */
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SmartConfigDeviceListActivitySubcomponent.Builder builder);
    public interface SmartConfigDeviceListActivitySubcomponent extends AndroidInjector<SmartConfigDeviceListActivity> {
        @Override
        void inject(SmartConfigDeviceListActivity instance);

        abstract class Builder extends AndroidInjector.Builder<SmartConfigDeviceListActivity> {}
    }
}
