/*
 * Holds the add-device section's three switches; each reads false until its setter runs.
 */
package cn.com.broadlink.unify.common.data;

/**
 * app_function.cfg 中的添加设备功能开关.
 */
public class ConfigDeviceAdd {

    private boolean apConfigInputSSID;

    private boolean showAllFoundDevice;

    private boolean smartPriority;

    /**
     * By bean naming, isApConfigInputSSID maps to the property apConfigInputSSID, keeping SSID in
     * capitals as in the field.
     */
    public boolean isApConfigInputSSID() {
        return apConfigInputSSID;
    }

    public void setApConfigInputSSID(boolean apConfigInputSSID) {
        this.apConfigInputSSID = apConfigInputSSID;
    }

    public boolean isShowAllFoundDevice() {
        return showAllFoundDevice;
    }

    public void setShowAllFoundDevice(boolean showAllFoundDevice) {
        this.showAllFoundDevice = showAllFoundDevice;
    }

    public boolean isSmartPriority() {
        return smartPriority;
    }

    public void setSmartPriority(boolean smartPriority) {
        this.smartPriority = smartPriority;
    }
}
