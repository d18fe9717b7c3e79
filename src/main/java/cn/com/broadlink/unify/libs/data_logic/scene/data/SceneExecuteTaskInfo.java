/*
 * Carries one scene run from the status push listener through EventBus to the screens, and between
 * screens as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in the
 * same order: sceneid, taskid, result, then detail. Adding a field means changing both together.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * State of one scene run, as the status push carries it: the scene, the run's task id, the
 * overall result ("running", "success", "fail" or "cancel"; the screens also use "INITIAL" for
 * idle) and the state of each step.
 */
public class SceneExecuteTaskInfo implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<SceneExecuteTaskInfo> CREATOR = new Creator<SceneExecuteTaskInfo>() {
        @Override
        public SceneExecuteTaskInfo createFromParcel(Parcel source) {
            return new SceneExecuteTaskInfo(source);
        }

        @Override
        public SceneExecuteTaskInfo[] newArray(int size) {
            return new SceneExecuteTaskInfo[size];
        }
    };
    private String sceneid;
    private String taskid;
    private String result;
    private List<SceneExecuteDetailInfo> detail;

    public SceneExecuteTaskInfo() {
    }

    public SceneExecuteTaskInfo(Parcel in) {
        sceneid = in.readString();
        taskid = in.readString();
        result = in.readString();
        // The steps are rebuilt with SceneExecuteDetailInfo's own CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        detail = in.createTypedArrayList(SceneExecuteDetailInfo.CREATOR);
    }

    public List<SceneExecuteDetailInfo> getDetail() {
        return detail;
    }

    public String getResult() {
        return result;
    }

    public String getSceneid() {
        return sceneid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setDetail(List<SceneExecuteDetailInfo> detail) {
        this.detail = detail;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sceneid);
        dest.writeString(this.taskid);
        dest.writeString(this.result);
        // This must remain the last write, matching the read order in the Parcel constructor.
        dest.writeTypedList(this.detail);
    }
}
