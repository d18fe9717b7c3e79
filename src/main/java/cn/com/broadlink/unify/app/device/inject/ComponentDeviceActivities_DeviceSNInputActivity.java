/*
 * Declares the AndroidInjector subcomponent for DeviceSNInputActivity. Its Builder is taken by an
 * abstract bind method typed as returning an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceSNInputActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceSNInputActivity {
    /**
     * The private constructor leaves the nested types and the abstract declaration as the only
     * usable parts.
     */
    private ComponentDeviceActivities_DeviceSNInputActivity() {

    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceSNInputActivitySubcomponent.Builder builder);

    public interface DeviceSNInputActivitySubcomponent extends AndroidInjector<DeviceSNInputActivity> {

        abstract class Builder extends AndroidInjector.Builder<DeviceSNInputActivity> {
        }
    }
}
