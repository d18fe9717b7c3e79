package cn.com.broadlink.unify.libs.ircode.data;

/**
 * EventBus message: the phone's IR device list changed (a device was added, edited or deleted).
 */
public class MessageIrDeviceListInfo {
}
