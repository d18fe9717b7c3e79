/*
 * Keeps all picker rows in the flat list mDataList. loadData rebuilds it from the room and
 * endpoint caches, selectItem edits it in place, and the view is sent that same list object after
 * each change. refreshTitle recomputes a title row's state from the device rows that share its
 * room id, and selectedDidList reads the checked device ids back out. loadData must run before
 * selectItem, whose position indexes this list.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.app.scene.model.data.SceneOneKeySelectData;
import cn.com.broadlink.unify.app.scene.view.ISceneOneKeySelectDevMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the one-key device picker: for each room with matching devices a title row followed by
 * its device rows. A room row is checked when all of its devices are; checking it checks them all.
 */
public class SceneOneKeySelectDevPresenter extends IBasePresenter<ISceneOneKeySelectDevMvpView> {
    private static final String CHECKED   = "1";
    private static final String UNCHECKED = "0";

    private BLEndpointDataManager       mEndpointDataManager;
    private BLRoomDataManager           mRoomDataManager;
    /**
     * Shared by every method; a position given to selectItem is an index into this list as it was
     * last sent to the view.
     */
    private List<SceneOneKeySelectData> mDataList = new ArrayList<>();

    public SceneOneKeySelectDevPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    /**
     * An empty or null pid list takes every device; selectedDids are checked at the start.
     */
    public void loadData(List<String> pids, List<String> selectedDids) {
        // Cleared first, so repeated calls rebuild the list rather than append to it.
        mDataList.clear();
        for (BLRoomInfo roomInfo : mRoomDataManager.roomCacheList()) {
            SceneOneKeySelectData title = new SceneOneKeySelectData();
            title.setRoomId(roomInfo.getRoomid());
            List<SceneOneKeySelectData> devRows = new ArrayList<>();
            for (BLEndpointInfo endpointInfo : mEndpointDataManager.endpointCacheListByRoom(roomInfo.getRoomid())) {
                // With pids holding a single product id, only devices whose product id equals it
                // become rows.
                if (pids == null || pids.isEmpty() || pids.contains(endpointInfo.getProductId())) {
                    SceneOneKeySelectData row = new SceneOneKeySelectData();
                    row.setRoomId(roomInfo.getRoomid());
                    row.setDid(endpointInfo.getEndpointId());
                    // A device id that is not in selectedDids starts unchecked, and so does every
                    // device when selectedDids is null.
                    row.setCheckStatus(selectedDids != null && selectedDids.contains(endpointInfo.getEndpointId()) ? CHECKED : UNCHECKED);
                    devRows.add(row);
                }
            }
            // A room without any matching device gets no title row at all, so the picker never
            // shows an empty room.
            if (!devRows.isEmpty()) {
                mDataList.add(title);
                mDataList.addAll(devRows);
                // The title row must already be in mDataList, because refreshTitle finds it by
                // scanning the list. A room whose two devices are both preselected gets a checked
                // title; if either is unchecked, the title stays unchecked.
                refreshTitle(roomInfo.getRoomid());
            }
        }
        if (isViewAttached()) {
            getMvpView().refreshData(mDataList);
        }
    }

    /**
     * Toggles a device row, or all devices of a room for its title row.
     */
    public void selectItem(int position) {
        SceneOneKeySelectData data = mDataList.get(position);
        // The new state is the inverse of the tapped row's state. A checked title unchecks every
        // device of its room; an unchecked title checks all of them, including those already
        // checked.
        String status = CHECKED.equals(data.getCheckStatus()) ? UNCHECKED : CHECKED;
        if (data.getDid() == null) {
            for (SceneOneKeySelectData item : mDataList) {
                // The title row has the same room id, so this loop sets it as well and no
                // refreshTitle is needed.
                if (item.getRoomId().equals(data.getRoomId())) {
                    item.setCheckStatus(status);
                }
            }
        } else {
            data.setCheckStatus(status);
            // The title then follows its devices: it becomes checked only when the room's last
            // unchecked device is checked, and unchecked again as soon as any device is.
            refreshTitle(data.getRoomId());
        }
        if (isViewAttached()) {
            getMvpView().refreshData(mDataList);
        }
    }

    public ArrayList<String> selectedDidList() {
        ArrayList<String> didList = new ArrayList<>();
        for (SceneOneKeySelectData item : mDataList) {
            // Title rows are skipped by their null did, and ids come out in list order, room by
            // room.
            if (item.getDid() != null && CHECKED.equals(item.getCheckStatus())) {
                didList.add(item.getDid());
            }
        }
        return didList;
    }

    private void refreshTitle(String roomId) {
        SceneOneKeySelectData title = null;
        // Starts true, so the title ends up checked unless some device row of the room is
        // unchecked.
        boolean allChecked = true;
        for (SceneOneKeySelectData item : mDataList) {
            if (item.getRoomId().equals(roomId)) {
                if (item.getDid() == null) {
                    title = item;
                } else if (!CHECKED.equals(item.getCheckStatus())) {
                    allChecked = false;
                }
            }
        }
        // If the room has no title row, nothing changes.
        if (title != null) {
            title.setCheckStatus(allChecked ? CHECKED : UNCHECKED);
        }
    }
}
