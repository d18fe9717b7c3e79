package cn.com.broadlink.tool.libs.common.db;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * Supplied by the app: the schema version, the tables to create, and what to drop on upgrade.
 */
public interface IDBExtendProvider {

    int dbVersion();

    void dbs(ConnectionSource connectionSource) throws SQLException;

    void clearDB(ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException;
}
