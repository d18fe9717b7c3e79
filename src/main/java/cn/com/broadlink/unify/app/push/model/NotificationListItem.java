/*
 * Holds one push record for the device detail list. The presenter fills it and the list adapter
 * reads it.
 */
package cn.com.broadlink.unify.app.push.model;

/**
 * One push record of a device.
 */
public class NotificationListItem {

    /**
     * Record id. The id of the last loaded item is sent as the cursor for the next page.
     */
    private long   id;
    private String msg;
    private long   time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
