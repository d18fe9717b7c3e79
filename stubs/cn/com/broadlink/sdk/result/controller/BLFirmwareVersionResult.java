// Stand-in for the device SDK's firmware version result; not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLFirmwareVersionResult extends BLBaseResult {
    private String version;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
