package cn.com.broadlink.unify.libs.data_logic.scene.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of one step of a scene run: result is "waiting", "running", "success" or "fail"; order is
 * the step's position in the run; endpointId and name are the step's device and command name as
 * they were when it ran (a history record carries them).
 */
public class SceneExecuteDetailInfo implements Parcelable {
    public static final Creator<SceneExecuteDetailInfo> CREATOR = new Creator<SceneExecuteDetailInfo>() {
        @Override
        public SceneExecuteDetailInfo createFromParcel(Parcel source) {
            return new SceneExecuteDetailInfo(source);
        }

        @Override
        public SceneExecuteDetailInfo[] newArray(int size) {
            return new SceneExecuteDetailInfo[size];
        }
    };
    private int order;
    private String result;
    private String endpointId;
    private String name;

    public SceneExecuteDetailInfo() {
    }

    public SceneExecuteDetailInfo(Parcel in) {
        order = in.readInt();
        result = in.readString();
        endpointId = in.readString();
        name = in.readString();
    }

    public int getOrder() {
        return order;
    }

    public String getResult() {
        return result;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getName() {
        return name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order);
        dest.writeString(this.result);
        dest.writeString(this.endpointId);
        dest.writeString(this.name);
    }
}
