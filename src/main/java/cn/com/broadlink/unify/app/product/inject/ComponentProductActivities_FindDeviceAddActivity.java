/*
 * Declares the dagger.android subcomponent for FindDeviceAddActivity and binds its builder as that
 * activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceAddActivity {
    private ComponentProductActivities_FindDeviceAddActivity(){}

    /**
     * Returns the Builder typed as a Factory. Its create seeds the activity and then builds the
     * subcomponent.
     */
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FindDeviceAddActivitySubcomponent.Builder builder);
    public interface FindDeviceAddActivitySubcomponent extends AndroidInjector<FindDeviceAddActivity> {
        @Override
        void inject(FindDeviceAddActivity instance);

        abstract class Builder extends AndroidInjector.Builder<FindDeviceAddActivity> {}
    }
}
