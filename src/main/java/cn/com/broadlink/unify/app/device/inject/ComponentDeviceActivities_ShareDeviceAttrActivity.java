/*
 * Declares the AndroidInjector subcomponent for ShareDeviceAttrActivity, the attribute screen used
 * in sharing. An abstract method takes its Builder as an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentDeviceActivities_ShareDeviceAttrActivity {
    private ComponentDeviceActivities_ShareDeviceAttrActivity() {

    }

    /**
     * Parameter and result refer to the same builder type, so the result can be any object of that
     * builder type.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareDeviceAttrActivitySubcomponent.Builder builder);

    public interface ShareDeviceAttrActivitySubcomponent extends AndroidInjector<ShareDeviceAttrActivity> {

        abstract class Builder extends AndroidInjector.Builder<ShareDeviceAttrActivity> {
        }
    }
}
