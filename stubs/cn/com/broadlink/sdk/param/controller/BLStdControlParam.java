// Stand-in for the device SDK's control parameter (act "get"/"set" plus params and vals); not the vendor's code.
package cn.com.broadlink.sdk.param.controller;

import cn.com.broadlink.sdk.data.controller.BLStdData;

public class BLStdControlParam extends BLStdData {
    private String act;

    public String getAct() { return act; }
    public void setAct(String act) { this.act = act; }
}
