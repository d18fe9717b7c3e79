/*
 * The server's record list sits under data, next to the inherited status and msg. MessageRecord is
 * also used by DeviceMessageResponse, so changing its fields changes both replies.
 */
package cn.com.broadlink.unify.libs.notification.model.response;

import java.util.List;

/**
 * One page of a device's push records, newest first.
 */
public class QueryPushRecordResponse extends BaseResponse {

    private List<MessageRecord> data;

    public List<MessageRecord> getData() {
        return data;
    }

    public void setData(List<MessageRecord> data) {
        this.data = data;
    }

    public static class MessageRecord {

        /**
         * Serves as the paging cursor: a request's currentid selects the records older than this
         * id.
         */
        private long    id;
        private String  did;
        private String  msg;
        /**
         * Stored exactly as the server sends it, with no unit conversion here.
         */
        private long    pushtime;
        private boolean queryed;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getPushtime() {
            return pushtime;
        }

        public void setPushtime(long pushtime) {
            this.pushtime = pushtime;
        }

        /**
         * True once the record was fetched with the read mark.
         */
        public boolean isQueryed() {
            return queryed;
        }

        public void setQueryed(boolean queryed) {
            this.queryed = queryed;
        }
    }
}
