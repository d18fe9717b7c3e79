/*
 * Declares the AndroidInjector subcomponent and builder for SubDeviceListActivity. An abstract
 * method accepts the builder and returns it as an AndroidInjector.Factory<?>.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_SubDeviceListActivity {
    private ComponentDeviceActivities_SubDeviceListActivity() {

    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubDeviceListActivitySubcomponent.Builder builder);

    /**
     * Its inject method is bound to SubDeviceListActivity and fills one instance per call.
     */
    public interface SubDeviceListActivitySubcomponent extends AndroidInjector<SubDeviceListActivity> {

        abstract class Builder extends AndroidInjector.Builder<SubDeviceListActivity> {
        }
    }
}
