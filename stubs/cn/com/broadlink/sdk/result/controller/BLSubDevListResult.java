// Stand-in for the device SDK's paged sub-device list result; not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;

import java.util.ArrayList;
import java.util.List;

public class BLSubDevListResult extends BLBaseResult {
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        private int total;
        private int index;
        private List<BLDNADevice> list = new ArrayList<>();

        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public List<BLDNADevice> getList() { return list; }
        public void setList(List<BLDNADevice> list) { this.list = list; }
    }
}
