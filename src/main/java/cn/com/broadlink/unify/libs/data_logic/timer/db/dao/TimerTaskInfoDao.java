/*
 * ORMLite DAO for BLTimerTaskInfo rows keyed by the String jobId, adding reads and writes scoped
 * to one family. Each batch method runs its loop inside TransactionManager.callInTransaction. An
 * SQLException partway through therefore rolls back the earlier deletes or writes of that batch
 * and is rethrown to the caller. Every write goes through the two-argument createOrUpdate, which
 * stamps the family id on the task before saving it.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.db.dao;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class TimerTaskInfoDao extends BaseDaoImpl<BLTimerTaskInfo, String> {

    public TimerTaskInfoDao(ConnectionSource connectionSource, Class<BLTimerTaskInfo> objectClass) throws SQLException {
        super(connectionSource, objectClass);
    }

    /**
     * Builds the DAO on the connection source of dbHelper; this is the form DBTimerTaskHelper
     * uses.
     */
    public TimerTaskInfoDao(AppDBHelper dbHelper) throws SQLException {
        super(dbHelper.getConnectionSource(), BLTimerTaskInfo.class);
    }

    public void createOrUpdate(BLTimerTaskInfo taskInfo, String familyId) throws SQLException {
        // Changes the caller's object: any family id it held is replaced before the row is saved.
        taskInfo.setFamilyId(familyId);
        super.createOrUpdate(taskInfo);
    }

    public void deleteFamilyTimerTask(final String familyId) throws SQLException {
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            public Void call() throws SQLException {
                // Collects the family's rows first, then deletes each one separately by its jobId.
                List<BLTimerTaskInfo> taskInfoList = queryTimerTaskList(familyId);
                for (BLTimerTaskInfo taskInfo : taskInfoList) {
                    deleteById(taskInfo.getJobId());
                }
                return null;
            }
        });
    }

    public void deleteTimerTaskList(final List<String> taskInfoList) throws SQLException {
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            public Void call() throws SQLException {
                // Each string is taken as a jobId; an id with no matching row is skipped silently.
                for (String taskInfo : taskInfoList) {
                    deleteById(taskInfo);
                }
                return null;
            }
        });
    }

    public void insertTimerTaskList(final List<BLTimerTaskInfo> taskInfoList, final String familyId) throws SQLException {
        TransactionManager.callInTransaction(this.connectionSource, new Callable<Void>() {
            public Void call() throws SQLException {
                for (BLTimerTaskInfo taskInfo : taskInfoList) {
                    // Goes through the family-stamping overload, so every task in the list ends up
                    // under the same familyId.
                    createOrUpdate(taskInfo, familyId);
                }
                return null;
            }
        });
    }

    public List<BLTimerTaskInfo> queryTimerTaskList(String familyId) throws SQLException {
        QueryBuilder<BLTimerTaskInfo, String> builder = queryBuilder();
        // This string must match the column name ORMLite derives from the familyId field of
        // BLTimerTaskInfo; renaming that field breaks this filter.
        builder.where().eq("familyId", familyId);
        return query(builder.prepare());
    }

}
