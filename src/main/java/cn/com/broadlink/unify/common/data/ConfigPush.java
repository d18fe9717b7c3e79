/*
 * Holds the push section's two switches, both false until set.
 */
package cn.com.broadlink.unify.common.data;

/**
 * app_function.cfg 中的推送功能开关.
 */
public class ConfigPush {

    private boolean enable;

    private boolean googleEnable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isGoogleEnable() {
        return googleEnable;
    }

    public void setGoogleEnable(boolean googleEnable) {
        this.googleEnable = googleEnable;
    }
}
