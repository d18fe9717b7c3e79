package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseHttpHeader;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.ParamDeviceControlDirective;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a transit.opencontrol frame: the HTTP header fields of the account ("header") and one
 * control directive per endpoint ("bodyList"). Starts with an empty list that callers fill.
 */
public class DataOpenControl {

    private BaseHttpHeader header;

    private List<ParamDeviceControlDirective> bodyList = new ArrayList<>();

    public BaseHttpHeader getHeader() {
        return header;
    }

    public void setHeader(BaseHttpHeader header) {
        this.header = header;
    }

    public List<ParamDeviceControlDirective> getBodyList() {
        return bodyList;
    }

    public void setBodyList(List<ParamDeviceControlDirective> bodyList) {
        this.bodyList = bodyList;
    }
}
