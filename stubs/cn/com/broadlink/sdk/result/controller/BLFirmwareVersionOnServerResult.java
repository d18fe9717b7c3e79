// Stand-in for the device SDK's server-side firmware version result; not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLFirmwareVersionOnServerResult extends BLBaseResult {
    public String version;
    public String mcuVersion;
}
