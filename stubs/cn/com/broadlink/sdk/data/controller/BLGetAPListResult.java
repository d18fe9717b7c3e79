// Stand-in for the device SDK's access point list result; not the vendor's code.
package cn.com.broadlink.sdk.data.controller;

import cn.com.broadlink.base.BLBaseResult;

import java.util.ArrayList;
import java.util.List;

public class BLGetAPListResult extends BLBaseResult {
    private List<BLAPInfo> list = new ArrayList<>();

    public List<BLAPInfo> getList() { return list; }
    public void setList(List<BLAPInfo> list) { this.list = list; }
}
