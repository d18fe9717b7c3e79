/*
 * Keeps the timer task table behind calls that never throw. Each instance method builds a fresh
 * TimerTaskInfoDao on the connection of the helper returned by the inherited getHelper and runs
 * one operation. On SQLException it prints the stack trace and returns normally, giving null or an
 * empty list where a value is expected, so callers never see the failure. The static init must
 * have created the table before any instance method can succeed, and dropTable removes it. Tasks
 * are grouped by family id, which every write stamps onto each task before saving it.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.db;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.timer.db.dao.TimerTaskInfoDao;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBTimerTaskHelper extends BaseDBHelper {

    /**
     * Hands the AppDBHelper subclass to the base class; every method below gets its connection
     * through the inherited getHelper.
     */
    public DBTimerTaskHelper(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    /**
     * The true flag makes ORMLite ignore errors, so dropping a table that does not exist does not
     * throw.
     */
    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        TableUtils.dropTable(connectionSource, BLTimerTaskInfo.class, true);
    }

    /**
     * Creates the table only when it is absent, so repeated calls leave the existing rows in
     * place.
     */
    public static void init(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, BLTimerTaskInfo.class);
    }

    /**
     * The DAO replaces the task's family id with familyId before saving, and a jobId that already
     * exists updates that row instead of adding a second one.
     */
    public void createOrUpdateTask(String familyId, BLTimerTaskInfo taskInfo) {
        try {
            TimerTaskInfoDao taskInfoDao = new TimerTaskInfoDao(getHelper());
            taskInfoDao.createOrUpdate(taskInfo, familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every task whose family id equals familyId, all in one transaction; a family with no
     * tasks deletes nothing.
     */
    public void deleteFamilyAllTask(String familyId) {
        try {
            TimerTaskInfoDao taskInfoDao = new TimerTaskInfoDao(getHelper());
            taskInfoDao.deleteFamilyTimerTask(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the one row keyed by jobId; an id with no row deletes nothing and raises no error.
     */
    public void deleteTaskInfo(String jobId) {
        try {
            TimerTaskInfoDao taskInfoDao = new TimerTaskInfoDao(getHelper());
            taskInfoDao.deleteById(jobId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when no row has this jobId and when the query fails, so callers cannot
     * tell the two cases apart.
     */
    public BLTimerTaskInfo getTaskInfoByJobId(String jobId) {
        try {
            TimerTaskInfoDao taskInfoDao = new TimerTaskInfoDao(getHelper());
            return taskInfoDao.queryForId(jobId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each task goes through createOrUpdate, so a jobId that is already stored is updated rather
     * than duplicated. All tasks are written in one transaction, so a failure partway through
     * leaves none of them saved.
     */
    public void insertTaskList(String familyId, List<BLTimerTaskInfo> taskInfoList) {
        try {
            TimerTaskInfoDao localtimerinfoDao = new TimerTaskInfoDao(getHelper());
            localtimerinfoDao.insertTimerTaskList(taskInfoList, familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters the family's tasks by plain substring match on data. For example, with task data
     * "a1b" and "c2", the key "1" keeps only the first task. A null or empty key returns the
     * query's own list unfiltered. A task whose data is null or empty never matches a non-empty
     * key.
     */
    public List<BLTimerTaskInfo> taskInfoList(String familyId, String key) {
        List<BLTimerTaskInfo> timerTaskInfoList = new ArrayList<>();
        try {
            TimerTaskInfoDao taskInfoDao = new TimerTaskInfoDao(getHelper());
            List<BLTimerTaskInfo> taskInfos = taskInfoDao.queryTimerTaskList(familyId);
            if(TextUtils.isEmpty(key)){
                return taskInfos;
            }
            for (BLTimerTaskInfo taskInfo : taskInfos) {
                String data = taskInfo.getData();
                if(!TextUtils.isEmpty(data)){
                    if(data.contains(key)){
                        timerTaskInfoList.add(taskInfo);
                    }
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Empty when the query throws, because the exception is raised before any task is added.
        return timerTaskInfoList;
    }

    /**
     * Deletes by jobId in a single transaction; ids that match no row are passed over without
     * error.
     */
    public void deleteTaskInfo(List<String> taskInfoList) {
        try {
            TimerTaskInfoDao localtimerinfoDao = new TimerTaskInfoDao(getHelper());
            localtimerinfoDao.deleteTimerTaskList(taskInfoList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
