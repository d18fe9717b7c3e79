/*
 * Holds one timer task record, stored by ORMLite in the table TimerTaskInfo and also passed
 * between Android components as a Parcelable. The jobId is the primary key that the DAO's create,
 * update, query and delete calls all match on. The familyId groups rows for the family queries and
 * is overwritten on every save. The parcel format is just the field sequence: the Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. Every other field
 * is a plain value, kept the same way in the table and the parcel.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.db.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.unify.libs.data_logic.timer.db.dao.TimerTaskInfoDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The daoClass entry makes ORMLite's DAO lookup build TimerTaskInfoDao for this entity instead of
 * a generic DAO.
 */
@DatabaseTable(daoClass = TimerTaskInfoDao.class, tableName = "TimerTaskInfo")
public class BLTimerTaskInfo implements Parcelable {
    /**
     * Android looks for this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array whose entries are null.
     */
    public static final Creator<BLTimerTaskInfo> CREATOR = new Creator<BLTimerTaskInfo>() {
        @Override
        public BLTimerTaskInfo createFromParcel(Parcel source) {
            return new BLTimerTaskInfo(source);
        }

        @Override
        public BLTimerTaskInfo[] newArray(int size) {
            return new BLTimerTaskInfo[size];
        }
    };
    /**
     * Primary key: createOrUpdate, queryForId and deleteById all match on this value, so two tasks
     * with the same jobId share a single row.
     */
    @DatabaseField(id = true)
    private String jobId;
    @DatabaseField
    private String name;
    @DatabaseField
    private int type;
    /**
     * Overwritten by TimerTaskInfoDao.createOrUpdate on every save, and used as the filter column
     * in queryTimerTaskList.
     */
    @DatabaseField
    private String familyId;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String doneDeal;
    /**
     * Sent in the parcel as one byte, 1 for true and 0 for false.
     */
    @DatabaseField
    private boolean enable;
    @DatabaseField
    private String reqType;
    @DatabaseField
    private String locate;
    @DatabaseField
    private String pushUrl;
    @DatabaseField
    private String extern;
    /**
     * Searched by substring in DBTimerTaskHelper.taskInfoList; a task whose data is null never
     * matches a non-empty key.
     */
    @DatabaseField
    private String data;
    @DatabaseField
    private String weekdays;
    @DatabaseField
    private String time;
    @DatabaseField
    private String endTime;
    /**
     * The two int fields are 0 until they are set, both in new objects and in rows saved without
     * them.
     */
    @DatabaseField
    private int maxInterval;
    @DatabaseField
    private int minInterval;
    @DatabaseField
    private String zoneInfo;



    /**
     * ORMLite builds row objects through this no-argument constructor and then fills in the
     * fields.
     */
    public BLTimerTaskInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or moving
     * a field in one method without the other shifts every later value, so a string would be read
     * where an int was written.
     */
    public BLTimerTaskInfo(Parcel in) {
        jobId = in.readString();
        name = in.readString();
        type = in.readInt();
        familyId = in.readString();
        userId = in.readString();
        doneDeal = in.readString();
        // Any nonzero byte reads as true, so the values 1 and 0 written by writeToParcel
        // round-trip.
        enable = in.readByte() != 0;
        reqType = in.readString();
        locate = in.readString();
        pushUrl = in.readString();
        extern = in.readString();
        data = in.readString();
        weekdays = in.readString();
        time = in.readString();
        endTime = in.readString();
        maxInterval = in.readInt();
        minInterval = in.readInt();
        zoneInfo = in.readString();
    }

    public String getData() {
        return this.data;
    }

    public String getDoneDeal() {
        return this.doneDeal;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getExtern() {
        return this.extern;
    }

    public String getFamilyId() {
        return this.familyId;
    }

    public String getJobId() {
        return this.jobId;
    }

    public String getLocate() {
        return this.locate;
    }

    public int getMaxInterval() {
        return this.maxInterval;
    }

    public int getMinInterval() {
        return this.minInterval;
    }

    public String getName() {
        return this.name;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public String getReqType() {
        return this.reqType;
    }

    public String getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getWeekdays() {
        return this.weekdays;
    }

    public String getZoneInfo() {
        return this.zoneInfo;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDoneDeal(String doneDeal) {
        this.doneDeal = doneDeal;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setMaxInterval(int maxInterval) {
        this.maxInterval = maxInterval;
    }

    public void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public void setZoneInfo(String zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eighteen fields, with the enable flag as a single byte. This order is the format
     * the Parcel constructor reads back, and the flags argument does not change it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jobId);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.familyId);
        dest.writeString(this.userId);
        dest.writeString(this.doneDeal);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.reqType);
        dest.writeString(this.locate);
        dest.writeString(this.pushUrl);
        dest.writeString(this.extern);
        dest.writeString(this.data);
        dest.writeString(this.weekdays);
        dest.writeString(this.time);
        dest.writeString(this.endTime);
        dest.writeInt(this.maxInterval);
        dest.writeInt(this.minInterval);
        dest.writeString(this.zoneInfo);
    }
}
