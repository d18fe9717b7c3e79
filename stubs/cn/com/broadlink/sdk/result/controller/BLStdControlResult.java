// Stand-in for the device SDK's control result; not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.data.controller.BLStdData;

public class BLStdControlResult extends BLBaseResult {
    private BLStdData data;

    public BLStdData getData() { return data; }
    public void setData(BLStdData data) { this.data = data; }
}
