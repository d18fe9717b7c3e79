package cn.com.broadlink.unify.libs.data_logic.timer.data;

import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;

import java.util.List;

/**
 * EventBus message: the current family's timer tasks after a sync. Status 0 means the list is
 * the fresh cache; any other status leaves the shown list as it is.
 */
public class MessageTimerTaskInfo {

    private List<BLTimerTaskInfo> taskList;
    private int status;

    public MessageTimerTaskInfo(List<BLTimerTaskInfo> taskList, int status) {
        this.taskList = taskList;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public List<BLTimerTaskInfo> getTaskList() {
        return taskList;
    }
}
