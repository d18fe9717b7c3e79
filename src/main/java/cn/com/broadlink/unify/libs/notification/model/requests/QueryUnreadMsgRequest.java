/*
 * Request body asking how many unread records each listed device has for the user; the reply is a
 * QueryUnreadMsgResponse.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

import java.util.List;

public class QueryUnreadMsgRequest {

    private String       userId;
    private List<String> dids;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getDids() {
        return dids;
    }

    public void setDids(List<String> dids) {
        this.dids = dids;
    }
}
