/*
 * Holds the setting section's two switches, both false until set.
 */
package cn.com.broadlink.unify.common.data;

/**
 * app_function.cfg 中的设置功能开关.
 */
public class ConfigSetting {

    private boolean nightModeEnable;

    private boolean nightModeGate;

    public boolean isNightModeEnable() {
        return nightModeEnable;
    }

    public void setNightModeEnable(boolean nightModeEnable) {
        this.nightModeEnable = nightModeEnable;
    }

    public boolean isNightModeGate() {
        return nightModeGate;
    }

    public void setNightModeGate(boolean nightModeGate) {
        this.nightModeGate = nightModeGate;
    }
}
