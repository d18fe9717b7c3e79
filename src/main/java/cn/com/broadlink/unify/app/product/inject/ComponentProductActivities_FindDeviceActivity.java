/*
 * Declares the dagger.android subcomponent for FindDeviceActivity and binds its builder as that
 * activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceActivity {
    private ComponentProductActivities_FindDeviceActivity(){}

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FindDeviceActivitySubcomponent.Builder builder);
    public interface FindDeviceActivitySubcomponent extends AndroidInjector<FindDeviceActivity> {
        @Override
        void inject(FindDeviceActivity instance);

        /**
         * Builder inherits seedInstance and build, and create runs seedInstance first so build has
         * the activity.
         */
        abstract class Builder extends AndroidInjector.Builder<FindDeviceActivity> {}
    }
}
