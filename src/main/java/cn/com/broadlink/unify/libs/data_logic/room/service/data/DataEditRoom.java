package cn.com.broadlink.unify.libs.data_logic.room.service.data;

import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

/**
 * Reply data of a room edit: the rooms the request added, with their server ids, in request order.
 */
public class DataEditRoom {

    private List<BLRoomInfo> addroom;

    public List<BLRoomInfo> getAddroom() {
        return addroom;
    }

    public void setAddroom(List<BLRoomInfo> addroom) {
        this.addroom = addroom;
    }
}
