package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;

import f.b.a_2;

public abstract class ComponentDeviceActivities_DeviceQrCodeShareActivity {
    private ComponentDeviceActivities_DeviceQrCodeShareActivity() {

    }

    public abstract a_2.b_2<?> bindAndroidInjectorFactory(DeviceQrCodeShareActivitySubcomponent.Builder builder);

    public interface DeviceQrCodeShareActivitySubcomponent extends a_2<DeviceQrCodeShareActivity> {

        /**
         * Interface members are implicitly public and static, so this Builder is public even
         * though it has no modifier.
         */
        abstract class Builder extends a_2.a_3<DeviceQrCodeShareActivity> {
        }
    }
}
