// Stand-in for the device SDK's smart-config result; not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLDeviceConfigResult extends BLBaseResult {
    private String did;
    private String devaddr;

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public String getDevaddr() { return devaddr; }
    public void setDevaddr(String devaddr) { this.devaddr = devaddr; }
}
