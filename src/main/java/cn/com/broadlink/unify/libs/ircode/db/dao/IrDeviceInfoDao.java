package cn.com.broadlink.unify.libs.ircode.db.dao;

import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * ORMLite DAO of the IR device table, keyed by the device id.
 */
public class IrDeviceInfoDao extends BaseDaoImpl<IRDeviceInfo, String> {

    public IrDeviceInfoDao(ConnectionSource connectionSource, Class<IRDeviceInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
