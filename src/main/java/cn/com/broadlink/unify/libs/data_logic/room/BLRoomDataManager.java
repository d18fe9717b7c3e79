/*
 * Wraps room add, delete, rename, reorder and list calls to the remote RoomService and keeps the
 * local room database in step with them. Each write builds a ParamEditRoom whose manageinfo
 * entries carry an action code from RoomAction and sends it through editRoom. A concatMap then
 * updates DBRoomHelper only when the result is non-null and reports success, and re-emits that
 * same result unchanged. Overloads without a family ID use the current family from
 * BLFamilyCacheHelper. addRoom, roomCacheList and roomCacheListOrderByCreatTime also fall back to
 * the current family when given an empty ID. Cache reads go straight to the database with no
 * network call.
 */
package cn.com.broadlink.unify.libs.data_logic.room;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.room.db.DBRoomHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.RoomService;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.ParamEditRoom;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BLRoomDataManager {

    /**
     * One database helper shared by all methods; every cache write in this class goes through it
     * inside a response handler.
     */
    private final DBRoomHelper mRoomDBHelper = new DBRoomHelper(AppDBHelper.class);

    public BLRoomDataManager() {
    }

    public Observable<BaseDataResult<DataEditRoom>> addRoom(final BLRoomInfo roomInfo) {
        return this.addRoom(BLFamilyCacheHelper.curtFamilyID(), roomInfo);
    }

    public Observable<BaseDataResult> deleteRoom(String roomid) {
        return this.deleteRoom(BLFamilyCacheHelper.curtFamilyID(), roomid);
    }

    /**
     * Sends one batch request: a del entry for each room in deleteRoomList, which may be null,
     * then a modify entry for each room in orderRoomList, which must be non-null because it is
     * iterated unguarded. On success both lists are applied to the cache, deletions first.
     */
    public Observable<BaseDataResult> editRoom(final List<BLRoomInfo> orderRoomList, final List<BLRoomInfo> deleteRoomList) {
        ParamEditRoom param = new ParamEditRoom();
        List<ParamEditRoom.EditRoomInfo> manageinfo = new ArrayList<>();
        // The family ID sent is that of the last room visited. For example, deleting room A of
        // family f1 and ordering room B of family f2 sends f2. With an empty orderRoomList, the
        // last deleted room's family is used.
        String familyIdTmp = null;

        if (deleteRoomList != null) {

            for (BLRoomInfo roomInfo : deleteRoomList) {

                ParamEditRoom.EditRoomInfo editRoomInfo = new ParamEditRoom.EditRoomInfo();
                editRoomInfo.setAction(RoomAction.DEL);
                editRoomInfo.setRoomid(roomInfo.getRoomid());
                manageinfo.add(editRoomInfo);
                familyIdTmp = roomInfo.getFamilyId();
            }

        }

        for (BLRoomInfo roomInfo : orderRoomList) {

            ParamEditRoom.EditRoomInfo editRoomInfo = new ParamEditRoom.EditRoomInfo(roomInfo);
            editRoomInfo.setAction(RoomAction.MODIFY);
            manageinfo.add(editRoomInfo);
            familyIdTmp = roomInfo.getFamilyId();
        }

        param.setManageinfo(manageinfo);

        // If no room supplied a family ID, for example when both lists are empty, the current
        // family is used.
        if (TextUtils.isEmpty(familyIdTmp)) {
            familyIdTmp = BLFamilyCacheHelper.curtFamilyID();
        }

        final String familyId = familyIdTmp;

        return RoomService.Creater.newService(Boolean.TRUE).editRoom(familyId, param).concatMap(new Function<BaseDataResult<DataEditRoom>, ObservableSource<? extends BaseDataResult>>() {
            @Override
            public ObservableSource<? extends BaseDataResult> apply(BaseDataResult<DataEditRoom> dataEditRoomBaseDataResult) {

                if (dataEditRoomBaseDataResult != null && dataEditRoomBaseDataResult.isSuccess()) {
                    mRoomDBHelper.deleteRoom(deleteRoomList);
                    // The cache is written under the same family ID that was sent to the server,
                    // so local and remote stay keyed alike.
                    mRoomDBHelper.updateAllRoom(orderRoomList, familyId);
                }

                // The server result is re-emitted as is, so subscribers also see unsuccessful
                // results and must check isSuccess themselves.
                return Observable.just(dataEditRoomBaseDataResult);
            }
        });
    }

    /**
     * Sends a single modify entry built from roomInfo and carrying the new name. roomInfo itself
     * is renamed only after a successful result, so on failure both the object and the cache keep
     * the old name.
     */
    public Observable<BaseDataResult> editRoomName(final BLRoomInfo roomInfo, final String name) {

        ParamEditRoom param = new ParamEditRoom();
        List<ParamEditRoom.EditRoomInfo> manageinfo = new ArrayList<>();

        ParamEditRoom.EditRoomInfo editRoomInfo = new ParamEditRoom.EditRoomInfo(roomInfo);
        editRoomInfo.setName(name);
        editRoomInfo.setAction(RoomAction.MODIFY);
        manageinfo.add(editRoomInfo);

        param.setManageinfo(manageinfo);

        String familyIdTmp = roomInfo.getFamilyId();

        if (TextUtils.isEmpty(familyIdTmp)) {
            familyIdTmp = BLFamilyCacheHelper.curtFamilyID();
        }

        final String familyId = familyIdTmp;

        return RoomService.Creater.newService(Boolean.TRUE).editRoom(familyId, param).concatMap(new Function<BaseDataResult<DataEditRoom>, ObservableSource<? extends BaseDataResult>>() {
            @Override
            public ObservableSource<? extends BaseDataResult> apply(BaseDataResult<DataEditRoom> dataEditRoomBaseDataResult) {

                if (dataEditRoomBaseDataResult != null && dataEditRoomBaseDataResult.isSuccess()) {
                    roomInfo.setName(name);
                    mRoomDBHelper.updateRoomInfo(roomInfo);
                }

                return Observable.just(dataEditRoomBaseDataResult);
            }
        });
    }

    /**
     * Reorders without deleting anything; the null list is skipped by editRoom when it builds the
     * request.
     */
    public Observable<BaseDataResult> editRoomOrder(final List<BLRoomInfo> orderRoomList) {
        return editRoom(orderRoomList, null);
    }

    public List<BLRoomInfo> roomCacheList() {
        return this.roomCacheList(BLFamilyCacheHelper.curtFamilyID());
    }

    public List<BLRoomInfo> roomCacheListOrderByCreatTime(String familyID) {
        if (TextUtils.isEmpty(familyID)) {
            familyID = BLFamilyCacheHelper.curtFamilyID();
        }
        return mRoomDBHelper.familyRoomListOrderByCreatTime(familyID);
    }

    public BLRoomInfo roomInfo(String roomId) {
        return mRoomDBHelper.roomInfo(roomId);
    }

    public Observable<BaseDataResult<DataFamilyRoom>> roomList(final boolean localOnly) {
        return this.roomList(BLFamilyCacheHelper.curtFamilyID(), localOnly);
    }

    /**
     * Writes the resolved family ID into the caller's roomInfo before the request, so the object
     * changes even if the call fails. On success the cache receives the first room of the
     * response's addroom list rather than the passed object, so the stored room is the one the
     * server returned.
     */
    public Observable<BaseDataResult<DataEditRoom>> addRoom(String familyId, final BLRoomInfo roomInfo) {

        if (TextUtils.isEmpty(familyId)) {
            familyId = BLFamilyCacheHelper.curtFamilyID();
        }

        roomInfo.setFamilyId(familyId);

        ParamEditRoom param = new ParamEditRoom();
        List<ParamEditRoom.EditRoomInfo> manageinfo = new ArrayList<>();

        ParamEditRoom.EditRoomInfo editRoomInfo = new ParamEditRoom.EditRoomInfo(roomInfo);
        editRoomInfo.setAction(RoomAction.ADD);
        manageinfo.add(editRoomInfo);
        param.setManageinfo(manageinfo);

        final String finalFamilyId = familyId;

        return RoomService.Creater.newService(Boolean.TRUE).editRoom(familyId, param).concatMap(new Function<BaseDataResult<DataEditRoom>, ObservableSource<? extends BaseDataResult<DataEditRoom>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<DataEditRoom>> apply(BaseDataResult<DataEditRoom> dataEditRoomBaseDataResult) {

                if (dataEditRoomBaseDataResult != null && dataEditRoomBaseDataResult.isSuccess())
                    mRoomDBHelper.createRoom(dataEditRoomBaseDataResult.dataInfo(DataEditRoom.class).getAddroom().get(0), finalFamilyId);

                return Observable.just(dataEditRoomBaseDataResult);
            }
        });
    }

    /**
     * Unlike addRoom, familyId is sent as given with no fallback; the one-argument overload
     * supplies the current family. The cached room is removed by roomid only after success.
     */
    public Observable<BaseDataResult> deleteRoom(String familyId, final String roomid) {

        ParamEditRoom param = new ParamEditRoom();
        List<ParamEditRoom.EditRoomInfo> manageinfo = new ArrayList<>();

        ParamEditRoom.EditRoomInfo editRoomInfo = new ParamEditRoom.EditRoomInfo();
        editRoomInfo.setAction(RoomAction.DEL);
        editRoomInfo.setRoomid(roomid);
        manageinfo.add(editRoomInfo);
        param.setManageinfo(manageinfo);

        return RoomService.Creater.newService(true).editRoom(familyId, param).concatMap(new Function<BaseDataResult<DataEditRoom>, ObservableSource<? extends BaseDataResult>>() {
            @Override
            public ObservableSource<? extends BaseDataResult> apply(BaseDataResult<DataEditRoom> dataEditRoomBaseDataResult) {

                if (dataEditRoomBaseDataResult != null && dataEditRoomBaseDataResult.isSuccess())
                    mRoomDBHelper.deleteRoom(roomid);

                return Observable.just(dataEditRoomBaseDataResult);
            }
        });
    }

    public List<BLRoomInfo> roomCacheList(String familyId) {
        if (TextUtils.isEmpty(familyId)) {
            familyId = BLFamilyCacheHelper.curtFamilyID();
        }
        return mRoomDBHelper.familyRoomList(familyId);
    }

    /**
     * localOnly is passed straight through as the newService flag. On success every cached room of
     * familyID is deleted before the returned list is written, so rooms gone from the server also
     * leave the cache. On failure the cache is left as it was.
     */
    public Observable<BaseDataResult<DataFamilyRoom>> roomList(final String familyID, boolean localOnly) {

        return RoomService.Creater.newService(localOnly).roomList(familyID).concatMap(new Function<BaseDataResult<DataFamilyRoom>, ObservableSource<? extends BaseDataResult<DataFamilyRoom>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<DataFamilyRoom>> apply(BaseDataResult<DataFamilyRoom> baseDataResult) {

                if (baseDataResult != null && baseDataResult.isSuccess()) {
                    mRoomDBHelper.deleteFamilyRooms(familyID);
                    mRoomDBHelper.updateAllRoom(baseDataResult.dataInfo(DataFamilyRoom.class).getRoomList(), familyID);
                }

                return Observable.just(baseDataResult);
            }
        });
    }

    /**
     * Action codes set on each EditRoomInfo entry to mark it as a deletion, an addition or a
     * modification.
     */
    public interface RoomAction {
        public String DEL = "del";
        public String ADD = "add";
        public String MODIFY = "modify";
    }
}
