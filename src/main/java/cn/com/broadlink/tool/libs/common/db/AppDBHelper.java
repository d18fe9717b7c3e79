package cn.com.broadlink.tool.libs.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * The app's ORMLite database. Its version and tables come from the provider given to
 * BLDBCreateHelper.init(): tables are created on first open, and on a version change the
 * provider's clearDB() runs before the tables are created again.
 */
public class AppDBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "app_data.db";

    public AppDBHelper(Context context) {
        super(context, DB_NAME, null, BLDBCreateHelper.provider().dbVersion());
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            BLDBCreateHelper.provider().dbs(connectionSource);
        } catch (SQLException e) {
            throw new IllegalStateException("Unable to create the database tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            BLDBCreateHelper.provider().clearDB(connectionSource, oldVersion, newVersion);
            BLDBCreateHelper.provider().dbs(connectionSource);
        } catch (SQLException e) {
            throw new IllegalStateException("Unable to upgrade the database tables", e);
        }
    }
}
