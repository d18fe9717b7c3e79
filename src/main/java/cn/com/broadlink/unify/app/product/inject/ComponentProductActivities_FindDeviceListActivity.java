/*
 * Declares the dagger.android subcomponent for FindDeviceListActivity and binds its builder as
 * that activity's injector factory.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_FindDeviceListActivity {
    private ComponentProductActivities_FindDeviceListActivity(){}

    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FindDeviceListActivitySubcomponent.Builder builder);
    public interface FindDeviceListActivitySubcomponent extends AndroidInjector<FindDeviceListActivity> {
        @Override
        void inject(FindDeviceListActivity instance);

        /**
         * create on this builder calls seedInstance with the activity and then build, in that
         * order.
         */
        abstract class Builder extends AndroidInjector.Builder<FindDeviceListActivity> {}
    }
}
