package cn.com.broadlink.unify.libs.h5_bridge.constants;

/**
 * How the device page now open was reached: a family device, a virtual demo device or a device
 * shared to this user.
 */
public class DeviceModeConfig {

    public static DeviceType type = DeviceType.NORMAL;

    public enum DeviceType {
        NORMAL, VIRTUAL, SHARED
    }
}
