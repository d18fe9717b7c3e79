package cn.com.broadlink.unify.libs.data_logic.scene.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The local scene tables: scenes keyed by sceneId, and their commands grouped by sceneId. Any
 * SQLException is printed, not rethrown.
 */
public class DBSceneHelper extends BaseDBHelper {

    public DBSceneHelper(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }

    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        TableUtils.dropTable(connectionSource, BLSceneInfo.class, true);
        TableUtils.dropTable(connectionSource, SceneDevItemInfo.class, true);
    }

    public static void init(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, BLSceneInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, SceneDevItemInfo.class);
    }

    private Dao<BLSceneInfo, String> sceneDao() throws SQLException {
        return getHelper().getDao(BLSceneInfo.class);
    }

    private Dao<SceneDevItemInfo, Void> devItemDao() throws SQLException {
        return getHelper().getDao(SceneDevItemInfo.class);
    }

    /**
     * Stores the scene and replaces its whole command list, in one transaction. Each command is
     * given the scene's id.
     */
    public void createOrUpdateScene(final BLSceneInfo sceneInfo, final List<SceneDevItemInfo> devItemList) {
        try {
            inTransaction(new Callable<Void>() {
                public Void call() throws SQLException {
                    sceneDao().createOrUpdate(sceneInfo);
                    writeDevItems(sceneInfo.getSceneId(), devItemList);
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the scenes and their commands in one transaction. An id with no row deletes nothing.
     */
    public void deleteScene(final List<String> sceneIdList) {
        try {
            inTransaction(new Callable<Void>() {
                public Void call() throws SQLException {
                    for (String sceneId : sceneIdList) {
                        sceneDao().deleteById(sceneId);
                        writeDevItems(sceneId, null);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The family's scenes by their order. Empty with no family and on a query failure.
     */
    public List<BLSceneInfo> familySceneList(String familyId) {
        if (familyId == null) {
            return new ArrayList<>();
        }
        try {
            return sceneDao().queryBuilder().orderBy("order", true).where().eq("familyId", new SelectArg(familyId)).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Null when no row has this id and when the query fails.
     */
    public BLSceneInfo getSceneInfoBySceneId(String sceneId) {
        try {
            return sceneDao().queryForId(sceneId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces all of the family's scenes and their commands with the given ones, in one
     * transaction. Each command names its scene by sceneId; a null list stores none.
     */
    public void replaceFamilyScenes(final String familyId, final List<BLSceneInfo> sceneList, final List<SceneDevItemInfo> devItemList) {
        try {
            inTransaction(new Callable<Void>() {
                public Void call() throws SQLException {
                    for (BLSceneInfo sceneInfo : familySceneList(familyId)) {
                        writeDevItems(sceneInfo.getSceneId(), null);
                    }
                    DeleteBuilder<BLSceneInfo, String> builder = sceneDao().deleteBuilder();
                    builder.where().eq("familyId", new SelectArg(familyId));
                    builder.delete();
                    if (sceneList != null) {
                        for (BLSceneInfo sceneInfo : sceneList) {
                            sceneInfo.setFamilyId(familyId);
                            sceneDao().createOrUpdate(sceneInfo);
                        }
                    }
                    if (devItemList != null) {
                        for (SceneDevItemInfo devItemInfo : devItemList) {
                            devItemDao().create(devItemInfo);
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
     * The scene's commands by their order. Empty when it has none and on a query failure.
     */
    public List<SceneDevItemInfo> sceneDevCmdListList(String sceneId) {
        try {
            return devItemDao().queryBuilder().orderBy("order", true).where().eq("sceneId", new SelectArg(sceneId)).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Deletes the scene's commands, then stores devItemList (if not null) under sceneId.
     */
    private void writeDevItems(String sceneId, List<SceneDevItemInfo> devItemList) throws SQLException {
        DeleteBuilder<SceneDevItemInfo, Void> builder = devItemDao().deleteBuilder();
        builder.where().eq("sceneId", new SelectArg(sceneId));
        builder.delete();
        if (devItemList != null) {
            for (SceneDevItemInfo devItemInfo : devItemList) {
                devItemInfo.setSceneId(sceneId);
                devItemDao().create(devItemInfo);
            }
        }
    }
}
