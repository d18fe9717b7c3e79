/*
 * The server's reply: one UnreadInfo per device, each pairing a did with its unread count, next to
 * the inherited status and msg.
 */
package cn.com.broadlink.unify.libs.notification.model.response;

import java.util.List;

/**
 * Unread push records per device asked for.
 */
public class QueryUnreadMsgResponse extends BaseResponse {

    private List<UnreadInfo> data;

    public List<UnreadInfo> getData() {
        return data;
    }

    public void setData(List<UnreadInfo> data) {
        this.data = data;
    }

    public static class UnreadInfo {

        private String did;
        private int    count;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
