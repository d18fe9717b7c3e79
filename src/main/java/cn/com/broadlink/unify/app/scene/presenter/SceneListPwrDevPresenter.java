/*
 * Collects devices from the endpoint cache for a room id and pushes them to the attached view.
 * With ID_ALL_DEVICE it walks every room in the room cache and concatenates each room's devices in
 * that order, so the result is grouped room by room.
 */
package cn.com.broadlink.unify.app.scene.presenter;

import cn.com.broadlink.unify.app.scene.common.ConstantsScene;
import cn.com.broadlink.unify.app.scene.view.ISceneListPwrDevMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cached devices of one room; ID_ALL_DEVICE lists those of every room, room by room.
 */
public class SceneListPwrDevPresenter extends IBasePresenter<ISceneListPwrDevMvpView> {
    private BLEndpointDataManager mEndpointDataManager;
    private BLRoomDataManager     mRoomDataManager;

    public SceneListPwrDevPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    public void loadDevListByRoom(String roomId) {
        // A fresh list on each call, so the view is given a new list rather than one of the
        // cache's own lists.
        List<BLEndpointInfo> endpointList = new ArrayList<>();
        // The constant is the receiver of equals, so a null roomId falls through to the else
        // branch instead of throwing.
        if (ConstantsScene.ID_ALL_DEVICE.equals(roomId)) {
            for (BLRoomInfo roomInfo : mRoomDataManager.roomCacheList()) {
                endpointList.addAll(mEndpointDataManager.endpointCacheListByRoom(roomInfo.getRoomid()));
            }
        } else {
            endpointList.addAll(mEndpointDataManager.endpointCacheListByRoom(roomId));
        }
        // The list is built even with no view attached and is then dropped.
        if (isViewAttached()) {
            getMvpView().refreshData(endpointList);
        }
    }
}
