/*
 * Holds the device section's three switches; each reads false until its setter runs.
 */
package cn.com.broadlink.unify.common.data;

/**
 * app_function.cfg 中的设备功能开关.
 */
public class ConfigDevice {

    private boolean deviceShare;

    private boolean group;

    private boolean snCode;

    /**
     * The is-prefixed getters give the bean property names deviceShare, group and snCode.
     */
    public boolean isDeviceShare() {
        return deviceShare;
    }

    public void setDeviceShare(boolean deviceShare) {
        this.deviceShare = deviceShare;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isSnCode() {
        return snCode;
    }

    public void setSnCode(boolean snCode) {
        this.snCode = snCode;
    }
}
