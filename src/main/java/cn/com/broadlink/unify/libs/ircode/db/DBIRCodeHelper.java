package cn.com.broadlink.unify.libs.ircode.db;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRBrandInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRCodeFunctionInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The phone's IR remotes (devices of the current family with their key codes and TV channels) and
 * the official brand list, which is filled from the asset BRAND_ASSET when the tables are created.
 * Any SQLException is printed, not rethrown.
 */
public class DBIRCodeHelper extends BaseDBHelper {

    private static final String BRAND_ASSET = "ircode/ir_brand_list.json";

    public DBIRCodeHelper() {
        super(AppDBHelper.class);
    }

    public static void init(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, IRDeviceInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, IRCodeFunctionInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, IRChannelInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, IRBrandInfo.class);
        Dao<IRBrandInfo, Long> brandDao = DaoManager.createDao(connectionSource, IRBrandInfo.class);
        if (brandDao.countOf() == 0) {
            String content = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), BRAND_ASSET);
            if (content != null) {
                // one by one: create(Collection) nested in the open's saved connection leaves it saved on this thread
                for (IRBrandInfo brand : JSON.parseArray(content, IRBrandInfo.class)) {
                    brandDao.create(brand);
                }
            }
        }
    }

    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        TableUtils.dropTable(connectionSource, IRDeviceInfo.class, true);
        TableUtils.dropTable(connectionSource, IRCodeFunctionInfo.class, true);
        TableUtils.dropTable(connectionSource, IRChannelInfo.class, true);
        TableUtils.dropTable(connectionSource, IRBrandInfo.class, true);
    }

    private Dao<IRDeviceInfo, String> deviceDao() throws SQLException {
        return getHelper().getDao(IRDeviceInfo.class);
    }

    private Dao<IRCodeFunctionInfo, Long> codeDao() throws SQLException {
        return getHelper().getDao(IRCodeFunctionInfo.class);
    }

    private Dao<IRChannelInfo, Long> channelDao() throws SQLException {
        return getHelper().getDao(IRChannelInfo.class);
    }

    private Dao<IRBrandInfo, Long> brandDao() throws SQLException {
        return getHelper().getDao(IRBrandInfo.class);
    }

    private static void familyOf(Where<IRDeviceInfo, String> where) throws SQLException {
        String familyId = BLFamilyCacheHelper.curtFamilyID();
        if (familyId == null) {
            where.isNull("familyId");
        } else {
            where.eq("familyId", familyId);
        }
    }

    /**
     * The current family's IR devices by their order. Empty on a query failure.
     */
    public List<IRDeviceInfo> getAllIrDeviceInfo() {
        try {
            Where<IRDeviceInfo, String> where = deviceDao().queryBuilder().orderBy("order", true).where();
            familyOf(where);
            return where.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The current family's IR devices of one type (1 TV, 2 set-top box, 3 air conditioner ...).
     */
    public List<IRDeviceInfo> queryIrDeviceList(int type) {
        try {
            Where<IRDeviceInfo, String> where = deviceDao().queryBuilder().orderBy("order", true).where();
            familyOf(where);
            return where.and().eq("type", type).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Whether an IR device of the current family already has this name.
     */
    public boolean existDeviceName(String name) {
        try {
            Where<IRDeviceInfo, String> where = deviceDao().queryBuilder().where();
            familyOf(where);
            return where.and().eq("name", name).countOf() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null when no device has this id.
     */
    public IRDeviceInfo getIrDeviceInfo(String deviceId) {
        try {
            return deviceDao().queryForId(deviceId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores a new device with its key codes and channels in one transaction, taking turns with the
     * other tables' transactions; the codes and channels are filed under the device id.
     */
    public boolean addIrDevice(final IRDeviceInfo deviceInfo, final List<IRCodeFunctionInfo> codeList, final List<IRChannelInfo> channelList) {
        try {
            inTransaction(new Callable<Void>() {
                public Void call() throws SQLException {
                    deviceDao().createOrUpdate(deviceInfo);
                    if (codeList != null) {
                        for (IRCodeFunctionInfo codeInfo : codeList) {
                            codeInfo.setDeviceId(deviceInfo.getId());
                            codeDao().create(codeInfo);
                        }
                    }
                    if (channelList != null) {
                        for (IRChannelInfo channelInfo : channelList) {
                            channelInfo.setDeviceId(deviceInfo.getId());
                            channelDao().create(channelInfo);
                        }
                    }
                    return null;
                }
            });
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean updateIrDevice(IRDeviceInfo deviceInfo) {
        try {
            return deviceDao().update(deviceInfo) == 1;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes the device with its key codes and channels.
     */
    public void deleteIrDevice(String deviceId) {
        try {
            deviceDao().deleteById(deviceId);
            DeleteBuilder<IRCodeFunctionInfo, Long> codeDelete = codeDao().deleteBuilder();
            codeDelete.where().eq("deviceId", deviceId);
            codeDelete.delete();
            DeleteBuilder<IRChannelInfo, Long> channelDelete = channelDao().deleteBuilder();
            channelDelete.where().eq("deviceId", deviceId);
            channelDelete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<IRCodeFunctionInfo> queryCodeList(String deviceId) {
        try {
            return codeDao().queryForEq("deviceId", deviceId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The code of one key of the device, null when it has none.
     */
    public IRCodeFunctionInfo queryCode(String deviceId, String function) {
        try {
            return codeDao().queryBuilder().where().eq("deviceId", deviceId).and().eq("function", function).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The device's channels by their serial number.
     */
    public List<IRChannelInfo> queryChannelInfoByDeviceId(String deviceId) {
        try {
            return channelDao().queryBuilder().orderBy("serialnum", true).where().eq("deviceId", deviceId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public void addChannel(IRChannelInfo channelInfo) {
        try {
            channelDao().create(channelInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteChannel(long id) {
        try {
            channelDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The brands of a type whose initial is letter (A to Z), by name.
     */
    public List<IRBrandInfo> queryBrandNorList(String letter, int type) {
        try {
            return new ArrayList<>(brandDao().queryBuilder().orderBy("name", true).where().eq("letter", letter).and().eq("type", type).query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The brands of a type whose initial is no letter A to Z.
     */
    public List<IRBrandInfo> queryBrandOtherList(int type) {
        return queryBrandNorList("#", type);
    }
}
