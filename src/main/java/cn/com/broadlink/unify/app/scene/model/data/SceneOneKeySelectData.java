package cn.com.broadlink.unify.app.scene.model.data;

/**
 * One row of the one-key device picker: a room title (did null) or a device of that room.
 * checkStatus is "1" when checked, "0" when not.
 */
public class SceneOneKeySelectData {

    private String roomId;
    private String did;
    private String checkStatus = "0";

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getDid() {
        return did;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
