// Stand-in for the device SDK's device time result (time "zone-yyyyMMdd-HHmmss"); not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLDeviceTimeResult extends BLBaseResult {
    private String time;
    private int difftime;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getDifftime() { return difftime; }
    public void setDifftime(int difftime) { this.difftime = difftime; }
}
