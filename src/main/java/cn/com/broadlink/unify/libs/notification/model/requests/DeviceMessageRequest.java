package cn.com.broadlink.unify.libs.notification.model.requests;

/**
 * One device's page of records: count records older than currentId (0: the newest), marked read
 * when readMark is set.
 */
public class DeviceMessageRequest {

    private String  did;
    private int     count;
    private boolean readMark;
    private long    currentId;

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

    public boolean getReadMark() {
        return readMark;
    }

    public void setReadMark(boolean readMark) {
        this.readMark = readMark;
    }

    public long getCurrentId() {
        return currentId;
    }

    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }
}
