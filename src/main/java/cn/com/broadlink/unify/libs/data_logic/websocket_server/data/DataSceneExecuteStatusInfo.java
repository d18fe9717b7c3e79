/*
 * Models a scenestatus push as a family id plus a nested TaskListInfo that wraps the task list.
 * The JSON object "data" therefore maps onto the static inner class rather than directly onto a
 * list.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;

import java.util.List;

/**
 * Data of a scenestatus push: {"familyId", "data": {"tasklist": [SceneExecuteTaskInfo, ...]}}.
 */
public class DataSceneExecuteStatusInfo {

    private String familyId;

    private TaskListInfo data;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public TaskListInfo getData() {
        return data;
    }

    public void setData(TaskListInfo data) {
        this.data = data;
    }

    /**
     * Exists only to mirror the extra {"tasklist": [...]} level inside data; the list stays null
     * when the push omits it.
     */
    public static class TaskListInfo {

        private List<SceneExecuteTaskInfo> tasklist;

        public List<SceneExecuteTaskInfo> getTasklist() {
            return tasklist;
        }

        public void setTasklist(List<SceneExecuteTaskInfo> tasklist) {
            this.tasklist = tasklist;
        }
    }
}
