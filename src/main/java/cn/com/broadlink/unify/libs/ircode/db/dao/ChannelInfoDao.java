package cn.com.broadlink.unify.libs.ircode.db.dao;

import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * ORMLite DAO of the TV channel table, keyed by the generated row id.
 */
public class ChannelInfoDao extends BaseDaoImpl<IRChannelInfo, Long> {

    public ChannelInfoDao(ConnectionSource connectionSource, Class<IRChannelInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
