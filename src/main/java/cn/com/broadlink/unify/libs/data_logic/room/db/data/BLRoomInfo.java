package cn.com.broadlink.unify.libs.data_logic.room.db.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row per room in table "RoomInfo", keyed by roomid and grouped by familyId. The same object is
 * an item of the room list reply and is passed between screens as a Parcelable.
 */
@DatabaseTable(tableName = "RoomInfo")
public class BLRoomInfo implements Parcelable {
    public static final Creator<BLRoomInfo> CREATOR = new Creator<BLRoomInfo>() {
        @Override
        public BLRoomInfo createFromParcel(Parcel source) {
            return new BLRoomInfo(source);
        }

        @Override
        public BLRoomInfo[] newArray(int size) {
            return new BLRoomInfo[size];
        }
    };
    /**
     * Primary key, given by the server when the room is added.
     */
    @DatabaseField(id = true)
    private String roomid;
    /**
     * Queried by the column name "familyId".
     */
    @DatabaseField
    private String familyId;
    @DatabaseField
    private String name;
    /**
     * Position in the family's room list, queried by the column name "order".
     */
    @DatabaseField
    private int order;
    /**
     * Sorted by the column name "createTime".
     */
    @DatabaseField
    private String createTime;

    /**
     * ORMLite and the JSON parsers build objects through this no-argument constructor.
     */
    public BLRoomInfo() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public BLRoomInfo(Parcel in) {
        roomid = in.readString();
        familyId = in.readString();
        name = in.readString();
        order = in.readInt();
        createTime = in.readString();
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getFamilyId() {
        return this.familyId;
    }

    public String getName() {
        return this.name;
    }

    public int getOrder() {
        return this.order;
    }

    public String getRoomid() {
        return this.roomid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomid);
        dest.writeString(this.familyId);
        dest.writeString(this.name);
        dest.writeInt(this.order);
        dest.writeString(this.createTime);
    }
}
