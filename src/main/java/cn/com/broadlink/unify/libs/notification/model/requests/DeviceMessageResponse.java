/*
 * Pairs a device id with the records fetched for it; the status and msg inherited from
 * BaseResponse describe this device's request alone, so succeed() is checked per device.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushRecordResponse;

import java.util.List;

/**
 * One device's records, with the status and msg of its own request.
 */
public class DeviceMessageResponse extends BaseResponse {

    private String                                       did;
    /**
     * Elements are QueryPushRecordResponse.MessageRecord, so id and queryed mean the same here as
     * in a single query.
     */
    private List<QueryPushRecordResponse.MessageRecord> messageRecordList;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public List<QueryPushRecordResponse.MessageRecord> getMessageRecordList() {
        return messageRecordList;
    }

    public void setMessageRecordList(List<QueryPushRecordResponse.MessageRecord> messageRecordList) {
        this.messageRecordList = messageRecordList;
    }
}
