/*
 * Builds the tab list as BLRoomInfo entries from the room and device caches. It adds made-up
 * entries for all devices, phone IR remotes and shared devices, none of which have a room record
 * of their own. Those entries are told apart by their room id: ID_ALL_DEVICE, ID_SHARE_DEVICE, or
 * none.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the device editor, the same as the home page's: IR remotes (no room id), all
 * devices, each room with devices, then shared devices.
 */
public class HomePageDeviceEditPresenter {

    private BLRoomDataManager     mRoomDataManager;
    private BLEndpointDataManager mEndpointDataManager;

    public HomePageDeviceEditPresenter(BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager) {
        mRoomDataManager = roomDataManager;
        mEndpointDataManager = endpointDataManager;
    }

    public List<BLRoomInfo> roomList() {
        List<BLRoomInfo> roomInfos = new ArrayList<>();
        for (BLRoomInfo item : mRoomDataManager.roomCacheList()) {
            // Rooms with no cached device get no tab.
            if (!mEndpointDataManager.endpointCacheListByRoom(item.getRoomid()).isEmpty()) {
                roomInfos.add(item);
            }
        }
        if (!mEndpointDataManager.endpointCacheList().isEmpty()) {
            BLRoomInfo allRoom = new BLRoomInfo();
            allRoom.setName(BLMultiResourceFactory.text(R.string.common_main_home_my_device));
            allRoom.setRoomid("ID_ALL_DEVICE");
            // With exactly one populated room, the all-devices tab takes that room's place instead
            // of appearing beside it. So [Kitchen] becomes [All], while [Kitchen, Bedroom] becomes
            // [All, Kitchen, Bedroom]. With no populated room, All is simply added.
            if (roomInfos.size() == 1) {
                roomInfos.set(0, allRoom);
            } else {
                roomInfos.add(0, allRoom);
            }
        }
        // The IR tab is inserted at index 0 after the all-devices tab, so it ends up first. It
        // appears only when the IR feature is on and the database holds at least one remote.
        if (AppFunctionConfigs.androidIREnable) {
            List<IRDeviceInfo> irList = new DBIRCodeHelper().getAllIrDeviceInfo();
            if (irList != null && !irList.isEmpty()) {
                BLRoomInfo irRoom = new BLRoomInfo();
                irRoom.setName(BLMultiResourceFactory.text(R.string.common_ir_phone_remote));
                roomInfos.add(0, irRoom);
            }
        }
        // The share tab is appended last, and only when the current user has cached shared
        // devices.
        if (AppFunctionConfigs.device.isDeviceShare()) {
            List<BLEndpointInfo> shareList = mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
            if (shareList != null && !shareList.isEmpty()) {
                BLRoomInfo shareRoom = new BLRoomInfo();
                shareRoom.setName(BLMultiResourceFactory.text(R.string.common_device_share_device));
                shareRoom.setRoomid("ID_SHARE_DEVICE");
                roomInfos.add(shareRoom);
            }
        }
        return roomInfos;
    }
}
