/*
 * Parcelable display data for a scene. It holds a name id, icon id, type, item background, name
 * color and type icon, plus a list of actions, each with a BLStdData command, a pids list and a
 * name. In both the outer class and ActionData, the Parcel constructor must read fields in exactly
 * the order writeToParcel wrote them. Android rebuilds instances from a Parcel through the CREATOR
 * fields.
 */
package cn.com.broadlink.unify.app.scene.common;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.sdk.data.controller.BLStdData;

import java.util.List;

public class SceneDescriptionInfo implements Parcelable {

    private String defaultNameId;
    private String defaultIconId;
    private int type;
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list through the parcel as
     * null.
     */
    private List<ActionData> actions;
    private String itemBg;
    private String defaultNameColor;
    private String sceneTypeIcon;

    /**
     * Empty instance for filling through the setters.
     */
    public SceneDescriptionInfo() {
    }

    public List<ActionData> getActions() {
        return actions;
    }

    public String getDefaultIconId() {
        return defaultIconId;
    }

    public String getDefaultNameColor() {
        return defaultNameColor;
    }

    public String getDefaultNameId() {
        return defaultNameId;
    }

    public String getItemBg() {
        return itemBg;
    }

    public String getSceneTypeIcon() {
        return sceneTypeIcon;
    }

    public int getType() {
        return type;
    }

    public void setActions(List<ActionData> actions) {
        this.actions = actions;
    }

    public void setDefaultIconId(String defaultIconId) {
        this.defaultIconId = defaultIconId;
    }

    public void setDefaultNameColor(String defaultNameColor) {
        this.defaultNameColor = defaultNameColor;
    }

    public void setDefaultNameId(String defaultNameId) {
        this.defaultNameId = defaultNameId;
    }

    public void setItemBg(String itemBg) {
        this.itemBg = itemBg;
    }

    public void setSceneTypeIcon(String sceneTypeIcon) {
        this.sceneTypeIcon = sceneTypeIcon;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One action entry; its parcel layout is action, pids, name, and its Parcel constructor reads
     * them in that order.
     */
    public static class ActionData implements Parcelable {
        private BLStdData action;

        private List<String> pids;
        private String name;

        public ActionData() {
        }

        public BLStdData getAction() {
            return action;
        }

        public String getName() {
            return name;
        }

        public List<String> getPids() {
            return pids;
        }

        public void setAction(BLStdData action) {
            this.action = action;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPids(List<String> pids) {
            this.pids = pids;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable also writes the class name, so the reader needs a class loader that
            // can find BLStdData.
            dest.writeParcelable(this.action, flags);
            dest.writeStringList(this.pids);
            dest.writeString(this.name);
        }

        public ActionData(Parcel in) {
            this.action = in.readParcelable(BLStdData.class.getClassLoader());
            // createStringArrayList returns null when a null list was written.
            this.pids = in.createStringArrayList();
            this.name = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild ActionData, including inside the outer
         * class's typed list.
         */
        public static final Creator<ActionData> CREATOR = new Creator<ActionData>() {
            @Override
            public ActionData createFromParcel(Parcel source) {
                return new ActionData(source);
            }

            @Override
            public ActionData[] newArray(int size) {
                return new ActionData[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: defaultNameId, defaultIconId, type, actions,
        // itemBg, defaultNameColor, sceneTypeIcon. A new field must be added at the same place in
        // the Parcel constructor.
        dest.writeString(this.defaultNameId);
        dest.writeString(this.defaultIconId);
        dest.writeInt(this.type);
        // Each action is written with its own writeToParcel and without its class name, so the
        // reader must supply ActionData.CREATOR.
        dest.writeTypedList(this.actions);
        dest.writeString(this.itemBg);
        dest.writeString(this.defaultNameColor);
        dest.writeString(this.sceneTypeIcon);
    }

    public SceneDescriptionInfo(Parcel in) {
        this.defaultNameId = in.readString();
        this.defaultIconId = in.readString();
        this.type = in.readInt();
        // Reading any field out of order would shift every field after it; for example, reading
        // type before defaultIconId would take an int from a string's bytes.
        this.actions = in.createTypedArrayList(ActionData.CREATOR);
        this.itemBg = in.readString();
        this.defaultNameColor = in.readString();
        this.sceneTypeIcon = in.readString();
    }

    public static final Creator<SceneDescriptionInfo> CREATOR = new Creator<SceneDescriptionInfo>() {
        @Override
        public SceneDescriptionInfo createFromParcel(Parcel source) {
            return new SceneDescriptionInfo(source);
        }

        @Override
        public SceneDescriptionInfo[] newArray(int size) {
            return new SceneDescriptionInfo[size];
        }
    };
}
