/*
 * Holds one scene command both as a database row and as a Parcelable for passing between screens.
 * DBSceneHelper deletes a scene's rows by sceneId and recreates them, stamping sceneId on each,
 * since the table has no key to update by. The command itself stays opaque JSON in content until
 * getContentInfo parses it.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.db.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.unify.libs.data_logic.scene.service.data.BLSceneContentInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One command of a scene in table "SceneDevItemInfo": the device it controls and, in content,
 * a BLSceneContentInfo as JSON. Rows are grouped by the column "sceneId" and run by "order".
 */
@DatabaseTable(tableName = "SceneDevItemInfo")
public class SceneDevItemInfo implements Parcelable {
    /**
     * Android requires this static creator to rebuild objects from a Parcel; it goes through the
     * Parcel constructor.
     */
    public static final Creator<SceneDevItemInfo> CREATOR = new Creator<SceneDevItemInfo>() {
        @Override
        public SceneDevItemInfo createFromParcel(Parcel source) {
            return new SceneDevItemInfo(source);
        }

        @Override
        public SceneDevItemInfo[] newArray(int size) {
            return new SceneDevItemInfo[size];
        }
    };
    /**
     * No field is marked as id, so rows are found and removed only through this column.
     */
    @DatabaseField
    private String sceneId;
    @DatabaseField
    private String endpointId;
    @DatabaseField
    private String gatewayId;
    @DatabaseField
    private String content;
    /**
     * Has no getter; DBSceneHelper sorts a scene's commands by this column in ascending order.
     */
    @DatabaseField
    private int order;

    public SceneDevItemInfo() {
    }

    /**
     * Must read sceneId, endpointId, gatewayId, content, then order, the order writeToParcel
     * writes them, or fields swap values.
     */
    public SceneDevItemInfo(Parcel in) {
        sceneId = in.readString();
        endpointId = in.readString();
        gatewayId = in.readString();
        content = in.readString();
        order = in.readInt();
    }

    public String getContent() {
        return content;
    }

    /**
     * The command parsed from content; null when content is empty.
     */
    @JSONField(serialize = false)
    public BLSceneContentInfo getContentInfo() {
        // Parses afresh on each call, so edits to the result reach the row only through setContent
        // with new JSON.
        return JSON.parseObject(content, BLSceneContentInfo.class);
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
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
        dest.writeString(this.endpointId);
        dest.writeString(this.gatewayId);
        dest.writeString(this.content);
        dest.writeInt(this.order);
    }
}
