// Stand-in for the device SDK's AP-config result; not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLAPConfigResult extends BLBaseResult {
    private String did;
    private String pid;
    private String mac;
    private String devkey;

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getDevkey() { return devkey; }
    public void setDevkey(String devkey) { this.devkey = devkey; }
}
