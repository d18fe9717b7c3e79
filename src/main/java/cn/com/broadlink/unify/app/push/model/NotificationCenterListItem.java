/*
 * Plain holder for one notification centre row. NotificationCenterPresenter fills it and
 * NotificationCenterListAdapter reads it.
 */
package cn.com.broadlink.unify.app.push.model;

/**
 * A device of the family with push records: its latest record and whether that one is unread.
 */
public class NotificationCenterListItem {

    /**
     * Endpoint id of the device this row belongs to.
     */
    private String  did;
    private String  deviceName;
    private String  roomName;
    private String  lastMsg;
    /**
     * Push time of the latest record as the push service returns it. The presenter sorts rows by
     * this value, largest first.
     */
    private long    lastTime;
    /**
     * True when the latest record is not marked as queried. Only that record is judged, not older
     * ones.
     */
    private boolean unread;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
