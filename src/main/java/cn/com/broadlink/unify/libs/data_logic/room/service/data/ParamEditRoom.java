package cn.com.broadlink.unify.libs.data_logic.room.service.data;

import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

/**
 * Body of a room edit: one entry per room to add, modify or delete, applied in order.
 */
public class ParamEditRoom {

    private List<EditRoomInfo> manageinfo;

    public void setManageinfo(List<EditRoomInfo> manageinfo) {
        this.manageinfo = manageinfo;
    }

    /**
     * One room change. action is one of BLRoomDataManager.RoomAction.
     */
    public static class EditRoomInfo {

        private String action;
        private String roomid;
        private String name;
        private int order;

        public EditRoomInfo() {
        }

        /**
         * Copies the room's id, name and order.
         */
        public EditRoomInfo(BLRoomInfo roomInfo) {
            this.roomid = roomInfo.getRoomid();
            this.name = roomInfo.getName();
            this.order = roomInfo.getOrder();
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }
    }
}
