package cn.com.broadlink.unify.libs.data_logic.scene.db.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row per scene in table "SceneInfo", keyed by sceneId and grouped by familyId. The same
 * object travels to and from the cloud and between screens as a Parcelable. Its commands are
 * SceneDevItemInfo rows with the same sceneId.
 */
@DatabaseTable(tableName = "SceneInfo")
public class BLSceneInfo implements Parcelable {
    public static final Creator<BLSceneInfo> CREATOR = new Creator<BLSceneInfo>() {
        @Override
        public BLSceneInfo createFromParcel(Parcel source) {
            return new BLSceneInfo(source);
        }

        @Override
        public BLSceneInfo[] newArray(int size) {
            return new BLSceneInfo[size];
        }
    };
    /**
     * Primary key, given by the cloud when the scene is added; empty for a scene not saved yet.
     */
    @DatabaseField(id = true)
    private String sceneId;
    /**
     * Queried by the column name "familyId".
     */
    @DatabaseField
    private String familyId;
    @DatabaseField
    private String friendlyName;
    /**
     * An image URL or path, or a drawable id written as a number.
     */
    @DatabaseField
    private String icon;
    /**
     * Position in the family's scene list, sorted by the column name "order".
     */
    @DatabaseField
    private int order;
    /**
     * BLSceneExtendInfo as JSON.
     */
    @DatabaseField
    private String extend;

    /**
     * ORMLite and the JSON parser build objects through this no-argument constructor.
     */
    public BLSceneInfo() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public BLSceneInfo(Parcel in) {
        sceneId = in.readString();
        familyId = in.readString();
        friendlyName = in.readString();
        icon = in.readString();
        order = in.readInt();
        extend = in.readString();
    }

    /**
     * Never null: a scene without extend data gets the defaults. Changes to the returned object are
     * kept only after setExtendInfo.
     */
    @JSONField(serialize = false)
    public BLSceneExtendInfo getExtendInfo() {
        if (TextUtils.isEmpty(extend)) {
            return new BLSceneExtendInfo();
        }
        return JSON.parseObject(extend, BLSceneExtendInfo.class);
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getIcon() {
        return icon;
    }

    public int getOrder() {
        return order;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setExtendInfo(BLSceneExtendInfo extendInfo) {
        this.extend = JSON.toJSONString(extendInfo);
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sceneId);
        dest.writeString(this.familyId);
        dest.writeString(this.friendlyName);
        dest.writeString(this.icon);
        dest.writeInt(this.order);
        dest.writeString(this.extend);
    }
}
