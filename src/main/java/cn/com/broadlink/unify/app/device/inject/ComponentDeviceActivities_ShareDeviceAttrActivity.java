package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;

import f.b.a_2;

/**
 * Separate from the DeviceAttrActivity holder; this one covers ShareDeviceAttrActivity, returned
 * by shareDeviceAttrActivity.
 */
public abstract class ComponentDeviceActivities_ShareDeviceAttrActivity {
    private ComponentDeviceActivities_ShareDeviceAttrActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(ShareDeviceAttrActivitySubcomponent.Builder builder);

    public interface ShareDeviceAttrActivitySubcomponent extends a_2<ShareDeviceAttrActivity> {

        abstract class Builder extends a_2.a_3<ShareDeviceAttrActivity> {
        }
    }
}
