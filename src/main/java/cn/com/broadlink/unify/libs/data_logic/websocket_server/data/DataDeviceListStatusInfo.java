package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import java.util.List;

/**
 * Data of a devpush push or a subresetk reply: {"devList": [DataDeviceStatusInfo, ...]}.
 */
public class DataDeviceListStatusInfo {

    private List<DataDeviceStatusInfo> devList;

    public List<DataDeviceStatusInfo> getDevList() {
        return devList;
    }

    public void setDevList(List<DataDeviceStatusInfo> devList) {
        this.devList = devList;
    }
}
