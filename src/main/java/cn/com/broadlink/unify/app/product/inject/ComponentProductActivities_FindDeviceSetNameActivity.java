/*
 * Declares the dagger.android subcomponent for FindDeviceSetNameActivity and binds its builder as
 * that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceSetNameActivity {
    private ComponentProductActivities_FindDeviceSetNameActivity(){}

    /**
     * Returns the given Builder as the Factory. Its create seeds the activity instance before
     * building the subcomponent.
     */
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FindDeviceSetNameActivitySubcomponent.Builder builder);
    public interface FindDeviceSetNameActivitySubcomponent extends AndroidInjector<FindDeviceSetNameActivity> {
        @Override
        void inject(FindDeviceSetNameActivity instance);

        abstract class Builder extends AndroidInjector.Builder<FindDeviceSetNameActivity> {}
    }
}
