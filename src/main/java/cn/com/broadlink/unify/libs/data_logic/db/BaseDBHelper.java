package cn.com.broadlink.unify.libs.data_logic.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * 数据表帮助类基类: 通过 ORMLite 取得 App 数据库 (每个进程共用一个 helper).
 */
public class BaseDBHelper {

    private final Class<? extends AppDBHelper> mHelperClass;

    public BaseDBHelper(Class<? extends AppDBHelper> helperClass) {
        mHelperClass = helperClass;
    }

    public AppDBHelper getHelper() {
        return OpenHelperManager.getHelper(BLAppUtils.getApp(), mHelperClass);
    }

    /**
     * Runs the work in one transaction. The connection source holds one transaction at a time, so
     * transactions of all tables take turns.
     */
    public <T> T inTransaction(Callable<T> work) throws SQLException {
        synchronized (BaseDBHelper.class) {
            return TransactionManager.callInTransaction(getHelper().getConnectionSource(), work);
        }
    }
}
