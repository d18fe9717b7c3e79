package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a devpush sub/unsub/subreset frame: {"devList": [SubscribeDeviceinfo, ...]}. Starts
 * with an empty list that callers fill.
 */
public class DataSubscibeDeviceList {

    private List<SubscribeDeviceinfo> devList = new ArrayList<>();

    public List<SubscribeDeviceinfo> getDevList() {
        return devList;
    }

    public void setDevList(List<SubscribeDeviceinfo> devList) {
        this.devList = devList;
    }
}
