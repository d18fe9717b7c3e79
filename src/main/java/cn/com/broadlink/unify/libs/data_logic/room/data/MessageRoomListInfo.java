package cn.com.broadlink.unify.libs.data_logic.room.data;

import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

/**
 * EventBus message: the current family's rooms changed. The list is the rooms after a sync, or
 * null when the sender only asks for a refresh or the sync failed (result -1).
 */
public class MessageRoomListInfo {

    private List<BLRoomInfo> roomList;
    private int result;

    public MessageRoomListInfo(List<BLRoomInfo> roomList) {
        this.roomList = roomList;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<BLRoomInfo> getRoomList() {
        return roomList;
    }

    public int getResult() {
        return result;
    }
}
