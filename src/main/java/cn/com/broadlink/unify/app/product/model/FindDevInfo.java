package cn.com.broadlink.unify.app.product.model;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

/**
 * A device found by the Bluetooth scan, with whether the user ticked it in the list.
 */
public class FindDevInfo {

    private BLDNADevice bldnaDevice;

    private boolean check;

    public FindDevInfo(BLDNADevice bldnaDevice) {
        this.bldnaDevice = bldnaDevice;
    }

    public BLDNADevice getBldnaDevice() {
        return bldnaDevice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
