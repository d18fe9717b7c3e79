package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

/**
 * Reply data of a scene run request: the id of the run, which its status pushes and a cancel
 * carry.
 */
public class DataSceneTaskInfo {

    private String taskid;

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
