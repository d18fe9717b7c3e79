/*
 * Request body for fetching one user's push records for the listed devices, paged by record id. A
 * page is read from the newest record when currentid is 0. For example, after a page whose last
 * record has id 120, currentid 120 asks for the records older than that one.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

import java.util.List;

/**
 * Asks for up to count records older than currentid (0: the newest); queryedflagenable marks the
 * returned ones as read.
 */
public class QueryPushRecordRequest {

    private String       userid;
    /**
     * DeviceMessageRequest carries the same paging fields for a single device.
     */
    private List<String> dids;
    private int          count;
    private boolean      queryedflagenable;
    private long         currentid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public List<String> getDids() {
        return dids;
    }

    public void setDids(List<String> dids) {
        this.dids = dids;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isQueryedflagenable() {
        return queryedflagenable;
    }

    public void setQueryedflagenable(boolean queryedflagenable) {
        this.queryedflagenable = queryedflagenable;
    }

    public long getCurrentid() {
        return currentid;
    }

    public void setCurrentid(long currentid) {
        this.currentid = currentid;
    }
}
