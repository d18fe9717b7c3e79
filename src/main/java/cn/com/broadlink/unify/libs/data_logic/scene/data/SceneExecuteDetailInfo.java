package cn.com.broadlink.unify.libs.data_logic.scene.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of one step of a scene run: result is "waiting", "running", "success" or "fail"; order is
 * the step's position in the run.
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

    public SceneExecuteDetailInfo() {
    }

    public SceneExecuteDetailInfo(Parcel in) {
        order = in.readInt();
        result = in.readString();
    }

    public int getOrder() {
        return order;
    }

    public String getResult() {
        return result;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order);
        dest.writeString(this.result);
    }
}
