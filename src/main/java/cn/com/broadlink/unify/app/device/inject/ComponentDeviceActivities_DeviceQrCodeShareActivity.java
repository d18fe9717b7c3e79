/*
 * Declares the AndroidInjector subcomponent for DeviceQrCodeShareActivity. The nested Builder is
 * passed to the abstract method, which returns an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_DeviceQrCodeShareActivity {
    private ComponentDeviceActivities_DeviceQrCodeShareActivity() {

    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceQrCodeShareActivitySubcomponent.Builder builder);

    public interface DeviceQrCodeShareActivitySubcomponent extends AndroidInjector<DeviceQrCodeShareActivity> {

        /**
         * Creating an injector runs through the inherited create call, which seeds the activity
         * and then builds the injector.
         */
        abstract class Builder extends AndroidInjector.Builder<DeviceQrCodeShareActivity> {
        }
    }
}
