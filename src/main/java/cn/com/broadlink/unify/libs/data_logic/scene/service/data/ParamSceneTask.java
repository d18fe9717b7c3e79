package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

/**
 * Body of a scene run or of its history query (sceneid set) or of a run's cancel (taskid set).
 */
public class ParamSceneTask {

    private String sceneid;
    private String taskid;

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
