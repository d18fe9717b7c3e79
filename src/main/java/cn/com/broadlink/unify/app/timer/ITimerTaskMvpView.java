/*
 * Callbacks a view implements so TimerTaskPresenter can hand it the cached device-control task
 * list, edit and delete outcomes, a progress dialog and the changed command list.
 */
package cn.com.broadlink.unify.app.timer;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TimerTaskDataInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;

import java.util.List;

public interface ITimerTaskMvpView extends IBaseMvpView {

    void onTaskList(List<BLTimerTaskInfo> timerTaskCacheList);

    void onTaskEditSuccess();

    void onTaskDeleteSuccess();

    /**
     * error is -1 with the exception message when the request stream fails; otherwise it is the
     * result's own code and message.
     */
    void onTaskFailed(int error, String msg);

    BLProgressDialog showProgressDialog();

    void refreshSceneData(BLTimerTaskInfo taskInfo, List<TimerTaskDataInfo> sceneItemList);

    void selectDevCmd(int position);
}
