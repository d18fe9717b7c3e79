/*
 * Plain ORMLite entity for one row of the ChannelInfo table, with ChannelInfoDao as its DAO class;
 * every field is a persisted column reached through a getter and setter pair, with no logic
 * between them.
 */
package cn.com.broadlink.unify.libs.ircode.db.data;

import cn.com.broadlink.unify.libs.ircode.db.dao.ChannelInfoDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(daoClass = ChannelInfoDao.class, tableName = "ChannelInfo")
public class IRChannelInfo implements Serializable {

    /**
     * The database assigns this key on insert because generatedId is set, so a new object can keep
     * the default 0 until it is created; setId is there for addressing a row that already exists.
     */
    @DatabaseField(generatedId = true)
    private long   id;

    @DatabaseField
    private String deviceId;

    @DatabaseField
    private String name;

    @DatabaseField
    private int    channelId;

    /**
     * ORMLite maps fields directly by default, so the column is named isCollected even though the
     * accessors are isCollected and setCollected.
     */
    @DatabaseField
    private boolean isCollected;

    @DatabaseField
    private String iconPath;

    @DatabaseField
    private int    serialnum;

    public int getChannelId() {
        return channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSerialnum() {
        return serialnum;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerialnum(int serialnum) {
        this.serialnum = serialnum;
    }
}
