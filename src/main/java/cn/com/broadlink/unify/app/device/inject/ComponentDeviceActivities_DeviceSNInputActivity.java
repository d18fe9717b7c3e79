package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceSNInputActivity;

import f.b.a_2;

/**
 * Holder for deviceSNInputActivity. DeviceSNInputActivity types both the subcomponent and its
 * Builder, as in the sibling holders.
 */
public abstract class ComponentDeviceActivities_DeviceSNInputActivity {
    private ComponentDeviceActivities_DeviceSNInputActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceSNInputActivitySubcomponent.Builder builder);

    public interface DeviceSNInputActivitySubcomponent extends a_2<DeviceSNInputActivity> {

        abstract class Builder extends a_2.a_3<DeviceSNInputActivity> {
        }
    }
}
