package cn.com.broadlink.unify.libs.data_logic.room.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The local room table, keyed by roomid. Any SQLException is printed, not rethrown.
 */
public class DBRoomHelper extends BaseDBHelper {

    public DBRoomHelper(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        TableUtils.dropTable(connectionSource, BLRoomInfo.class, true);
    }

    public static void init(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, BLRoomInfo.class);
    }

    private Dao<BLRoomInfo, String> roomDao() throws SQLException {
        return getHelper().getDao(BLRoomInfo.class);
    }

    /**
     * Stores roomInfo under familyId, replacing whatever familyId it carried.
     */
    public void createRoom(BLRoomInfo roomInfo, String familyId) {
        try {
            roomInfo.setFamilyId(familyId);
            roomDao().createOrUpdate(roomInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteFamilyRooms(String familyId) {
        try {
            DeleteBuilder<BLRoomInfo, String> builder = roomDao().deleteBuilder();
            builder.where().eq("familyId", familyId);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list deletes nothing.
     */
    public void deleteRoom(final List<BLRoomInfo> roomList) {
        if (roomList == null) {
            return;
        }
        try {
            final Dao<BLRoomInfo, String> dao = roomDao();
            inTransaction(new Callable<Void>() {
                public Void call() throws SQLException {
                    for (BLRoomInfo roomInfo : roomList) {
                        dao.deleteById(roomInfo.getRoomid());
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteRoom(String roomid) {
        try {
            roomDao().deleteById(roomid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The family's rooms by their order, as the room tabs show them. Empty on a query failure.
     */
    public List<BLRoomInfo> familyRoomList(String familyId) {
        try {
            return roomDao().queryBuilder().orderBy("order", true).where().eq("familyId", familyId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The family's rooms, oldest first. Empty on a query failure.
     */
    public List<BLRoomInfo> familyRoomListOrderByCreatTime(String familyId) {
        try {
            return roomDao().queryBuilder().orderBy("createTime", true).where().eq("familyId", familyId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Null when no row has this id and when the query fails.
     */
    public BLRoomInfo roomInfo(String roomId) {
        try {
            return roomDao().queryForId(roomId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes every room under familyId in one transaction. Rooms already stored are updated, others
     * added; rooms missing from the list are left as they are.
     */
    public void updateAllRoom(final List<BLRoomInfo> roomList, final String familyId) {
        try {
            final Dao<BLRoomInfo, String> dao = roomDao();
            inTransaction(new Callable<Void>() {
                public Void call() throws SQLException {
                    for (BLRoomInfo roomInfo : roomList) {
                        roomInfo.setFamilyId(familyId);
                        dao.createOrUpdate(roomInfo);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateRoomInfo(BLRoomInfo roomInfo) {
        try {
            roomDao().update(roomInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
