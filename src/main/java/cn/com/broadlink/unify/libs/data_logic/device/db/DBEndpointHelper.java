/*
 * Creates, drops and clears the endpoint and share tables, and caches cloud endpoint lists in
 * them. The static init and dropTable work on a ConnectionSource directly; init must run before
 * any instance query, or that query fails and the method returns null or an empty list. Each
 * instance method fetches its DAO through getHelper() on every call. The list queries share one
 * helper, and the two replace methods follow the same pattern: delete the owner's rows, then
 * insert the new list.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the endpoint table (BLEndpointInfo) and the shared endpoint table
 * (ShareEndpointInfo). Lists come in ascending "order". Any SQLException is printed, not rethrown;
 * a failed query gives null for one row and an empty list for a list.
 */
public class DBEndpointHelper extends BaseDBHelper {

    /**
     * The helper class goes to BaseDBHelper, whose getHelper() supplies every DAO and connection
     * source used below.
     */
    public DBEndpointHelper(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    /**
     * createTableIfNotExists leaves an existing table and its rows as they are, so calling this on
     * every start is harmless.
     */
    public static void init(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, BLEndpointInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, ShareEndpointInfo.class);
    }

    /**
     * The true argument makes ORMLite ignore errors, so a table that is already missing does not
     * throw; call init afterwards to recreate the tables.
     */
    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        TableUtils.dropTable(connectionSource, BLEndpointInfo.class, true);
        TableUtils.dropTable(connectionSource, ShareEndpointInfo.class, true);
    }

    /**
     * The DAO is keyed by String because endpointId is the table's id field.
     */
    private Dao<BLEndpointInfo, String> endpointDao() throws SQLException {
        return getHelper().getDao(BLEndpointInfo.class);
    }

    private Dao<ShareEndpointInfo, String> shareDao() throws SQLException {
        return getHelper().getDao(ShareEndpointInfo.class);
    }

    public BLEndpointInfo endpointInfo(String endpointId) {
        try {
            // The result is null both when no row has this id and when the query fails, so a
            // caller cannot tell the two cases apart.
            return endpointDao().queryForId(endpointId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The endpoint of the share row with this id; null when it is not shared with anyone here.
     */
    public BLEndpointInfo shareEndpointInfo(String endpointId) {
        try {
            // The share table is keyed by the endpoint's own id, which setEndpointInfo copies from
            // the endpoint. Each call parses the stored JSON into a new object.
            ShareEndpointInfo shareEndpointInfo = shareDao().queryForId(endpointId);
            return shareEndpointInfo == null ? null : shareEndpointInfo.getEndpointInfo();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateEndpointInfo(BLEndpointInfo endpointInfo) {
        try {
            // createOrUpdate inserts when no row has this endpointId and otherwise overwrites
            // every column. Unlike updateFamilyEndpoints, this method leaves familyId as the
            // caller set it.
            endpointDao().createOrUpdate(endpointInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<BLEndpointInfo> endpointList(String familyId) {
        return queryEndpoints("familyId", familyId);
    }

    public List<BLEndpointInfo> endpointListByRoom(String roomId) {
        return queryEndpoints("roomId", roomId);
    }

    public List<BLEndpointInfo> endpointListByGateway(String gatewayId) {
        return queryEndpoints("gatewayId", gatewayId);
    }

    public List<BLEndpointInfo> endpointListByPid(String familyId, String pid) {
        try {
            // Both conditions must match. For example, familyId "f" with pid "p" gives only that
            // family's endpoints of that product, in ascending order.
            return endpointDao().queryBuilder().orderBy("order", true)
                    .where().eq("familyId", familyId).and().eq("productId", pid).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private List<BLEndpointInfo> queryEndpoints(String column, String value) {
        try {
            // The column names must match BLEndpointInfo's field names. For example,
            // endpointListByRoom("r1") runs WHERE roomId = 'r1' ORDER BY order ASC.
            return endpointDao().queryBuilder().orderBy("order", true).where().eq(column, value).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Replaces the family's endpoints with the given list in one transaction, so endpoints gone
     * from the list also go from the table. Each endpoint is given familyId.
     */
    public void updateFamilyEndpoints(final String familyId, final List<BLEndpointInfo> endpointList) {
        try {
            // The DAO is fetched before the transaction starts, so a failure here skips both the
            // delete and the inserts.
            final Dao<BLEndpointInfo, String> dao = endpointDao();
            inTransaction(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    // The family's rows are deleted first. For example, if the table holds A and B
                    // for family f and the list is [B, C], then A is removed, B is written again
                    // and C is added.
                    DeleteBuilder<BLEndpointInfo, String> deleteBuilder = dao.deleteBuilder();
                    deleteBuilder.where().eq("familyId", familyId);
                    deleteBuilder.delete();
                    // A null list leaves the family with no endpoints at all.
                    if (endpointList != null) {
                        for (BLEndpointInfo endpointInfo : endpointList) {
                            // This changes the caller's objects. Because endpointId is the key, an
                            // endpoint already stored under another family is moved to this family
                            // rather than duplicated.
                            endpointInfo.setFamilyId(familyId);
                            dao.createOrUpdate(endpointInfo);
                        }
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties both tables.
     */
    public void deleteAll() {
        try {
            // If the first clear throws, the share table is not cleared.
            TableUtils.clearTable(getHelper().getConnectionSource(), BLEndpointInfo.class);
            TableUtils.clearTable(getHelper().getConnectionSource(), ShareEndpointInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the endpoints shared with userId in one transaction. Each row is given userId.
     */
    public void updateShareEndpoints(final String userId, final List<ShareEndpointInfo> shareList) {
        try {
            final Dao<ShareEndpointInfo, String> dao = shareDao();
            inTransaction(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    DeleteBuilder<ShareEndpointInfo, String> deleteBuilder = dao.deleteBuilder();
                    // The rows are keyed by endpointId, not by user. If the same endpoint comes in
                    // for a second userId, createOrUpdate rewrites the single row to that user,
                    // and the first user's share disappears.
                    deleteBuilder.where().eq("userId", userId);
                    deleteBuilder.delete();
                    if (shareList != null) {
                        for (ShareEndpointInfo shareEndpointInfo : shareList) {
                            shareEndpointInfo.setUserId(userId);
                            dao.createOrUpdate(shareEndpointInfo);
                        }
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<ShareEndpointInfo> shareEndpointList(String userId) {
        try {
            // Unlike the endpoint lists, this query sets no ordering.
            return shareDao().queryBuilder().where().eq("userId", userId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
