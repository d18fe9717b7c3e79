package cn.com.broadlink.unify.libs.data_logic.family.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The local family table, keyed by familyId. Any SQLException is printed, not rethrown.
 */
public class DBFamilyHelper extends BaseDBHelper {

    public DBFamilyHelper(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        TableUtils.dropTable(connectionSource, BLFamilyInfo.class, true);
    }

    public static void init(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, BLFamilyInfo.class);
    }

    private Dao<BLFamilyInfo, String> familyDao() throws SQLException {
        return getHelper().getDao(BLFamilyInfo.class);
    }

    public void createOrUpdateFamily(BLFamilyInfo familyInfo) {
        try {
            familyDao().createOrUpdate(familyInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAllFamilyList() {
        try {
            TableUtils.clearTable(getHelper().getConnectionSource(), BLFamilyInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteFamily(String familyId) {
        try {
            familyDao().deleteById(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when no row has this id (or no id is given) and when the query fails.
     */
    public BLFamilyInfo getFamily(String familyId) {
        if (familyId == null) {
            return null;
        }
        try {
            return familyDao().queryForId(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * In the order the rows were written, so after a list download the server's order. Empty on a
     * query failure.
     */
    public List<BLFamilyInfo> getFamilyList() {
        try {
            return familyDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The table is replaced by the given list in one transaction, so families the user no longer
     * belongs to disappear.
     */
    public void updateAllFamilyList(final List<BLFamilyInfo> familyList) {
        try {
            final Dao<BLFamilyInfo, String> dao = familyDao();
            inTransaction(new Callable<Void>() {
                public Void call() throws SQLException {
                    TableUtils.clearTable(getHelper().getConnectionSource(), BLFamilyInfo.class);
                    if (familyList != null) {
                        for (BLFamilyInfo familyInfo : familyList) {
                            dao.createOrUpdate(familyInfo);
                        }
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
