/*
 * Holds the scene section's two switches, both false until set.
 */
package cn.com.broadlink.unify.common.data;

/**
 * app_function.cfg 中的场景功能开关.
 */
public class ConfigScene {

    private boolean enable;

    private boolean inDeviceFrame;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isInDeviceFrame() {
        return inDeviceFrame;
    }

    public void setInDeviceFrame(boolean inDeviceFrame) {
        this.inDeviceFrame = inDeviceFrame;
    }
}
