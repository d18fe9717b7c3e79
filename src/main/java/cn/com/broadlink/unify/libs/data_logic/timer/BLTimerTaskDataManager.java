/*
 * Wraps the timer-task web service and a local database cache so that server changes are mirrored
 * locally. Each remote call builds a request with a command and version "v3" and sends it through
 * ITimerTaskService. A concatMap then writes to the cache only when the result is non-null and
 * successful, and passes the same result on. The conversion methods map between the cached row
 * type BLTimerTaskInfo and the wire type TimerTaskDetailInfo, flattening the nested timer data.
 */
package cn.com.broadlink.unify.libs.data_logic.timer;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TimerTaskDataInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.db.DBTimerTaskHelper;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.ITimerTaskService;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TaskResult;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskDeleteInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskDetailInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskEditInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskQueryInfo;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BLTimerTaskDataManager {

    /**
     * Task type values used to filter cached lists; the sync service reads only TYPE_DEV_CONTROL
     * tasks after a refresh.
     */
    public static final String TYPE_DEV_CONTROL   = "devControl";
    public static final String TYPE_SCENE_CONTROL = "sceneControl";

    private final String API_VERSION = "v3";
    private final String CMD_QUERY   = "query";
    private final String CMD_UPSET   = "upsert";
    private final String CMD_DELETE  = "delete";

    public BLTimerTaskDataManager() {
    }

    /**
     * Each manager instance creates its own helper bound to AppDBHelper, and every cache read and
     * write in this class goes through it.
     */
    private DBTimerTaskHelper mDBTimerTaskHelper = new DBTimerTaskHelper(AppDBHelper.class);

    /**
     * Deletes the given jobs on the server for the family from BLFamilyCacheHelper.curtFamilyID().
     * Local rows with the same ids are removed only after a successful result, so a failed result
     * leaves the cache unchanged.
     */
    public Observable<TaskResult> deleteTimerTask(final List<String> jobIds) {
        final String                familyId      = BLFamilyCacheHelper.curtFamilyID();
        final TimerTaskDeleteInfo   timerTaskInfo = new TimerTaskDeleteInfo();
        final TimerTaskDeleteInfo.PayloadInfo payloadInfo   = new TimerTaskDeleteInfo.PayloadInfo();
        timerTaskInfo.setCommand(CMD_DELETE);
        timerTaskInfo.setVersion(API_VERSION);
        payloadInfo.setJobids(jobIds);
        timerTaskInfo.setPayload(payloadInfo);
        return ITimerTaskService.Creater.newService(true).timerTaskDelete(familyId, timerTaskInfo)
                .concatMap(new Function<TaskResult, ObservableSource<? extends TaskResult>>() {
                    @Override
                    public ObservableSource<? extends TaskResult> apply(TaskResult result) throws Exception {
                        if (null != result && result.isSuccess()){
                            mDBTimerTaskHelper.deleteTaskInfo(jobIds);
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Edit timerTask
     */
    public Observable<TaskResult> editTimerTask(BLTimerTaskInfo taskInfo) {
        final String familyId = BLFamilyCacheHelper.curtFamilyID();
        final TimerTaskEditInfo timerTaskEditInfo = new TimerTaskEditInfo();
        timerTaskEditInfo.setCommand(CMD_UPSET);
        timerTaskEditInfo.setVersion(API_VERSION);

        // detailInfo is kept for the callback, so the cached row is rebuilt from what was sent
        // rather than from the server's reply.
        final TimerTaskDetailInfo detailInfo = toTaskDetailInfo(taskInfo);
        timerTaskEditInfo.setPayload(detailInfo);
        return ITimerTaskService.Creater.newService(true).timerTaskEdit(familyId, timerTaskEditInfo)
                .concatMap(new Function<TaskResult, ObservableSource<? extends TaskResult>>() {
                    @Override
                    public ObservableSource<? extends TaskResult> apply(TaskResult result) throws Exception {
                        if (result != null && result.isSuccess()){
                            // toDBTaskInfo keeps the request's own jobid when it is non-empty, so
                            // this server id matters only for new tasks: a task sent with an empty
                            // jobid is cached under the id the server assigned.
                            String jobId = result.getPayload().getString("jobid");
                            BLTimerTaskInfo blTaskInfo = toDBTaskInfo(detailInfo, jobId);
                            mDBTimerTaskHelper.createOrUpdateTask(familyId, blTaskInfo);
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Parses the cached row's data string as a JSON array; with no row or an empty data string the
     * result is an empty list, not null.
     */
    public List<TimerTaskDataInfo> taskDataInfoList(String jobId) {
        List<TimerTaskDataInfo> taskDataInfos = new ArrayList<>();
        BLTimerTaskInfo taskInfo = mDBTimerTaskHelper.getTaskInfoByJobId(jobId);
        if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getData())) {
            taskDataInfos = JSON.parseArray(taskInfo.getData(), TimerTaskDataInfo.class);
        }
        return taskDataInfos;
    }

    /**
     * The job id falls back to the given jobId only when the task's own jobid is empty, and the
     * location object is stored as JSON text, or null when absent.
     */
    private BLTimerTaskInfo toDBTaskInfo(TimerTaskDetailInfo detailInfo, String jobId) {
        final BLTimerTaskInfo blTaskInfo = new BLTimerTaskInfo();
        blTaskInfo.setName(detailInfo.getName());
        blTaskInfo.setJobId(!TextUtils.isEmpty(detailInfo.getJobid()) ? detailInfo.getJobid(): jobId);
        blTaskInfo.setFamilyId(detailInfo.getFamilyid());
        blTaskInfo.setUserId(detailInfo.getUserid());
        blTaskInfo.setEnable(detailInfo.isEnable());
        blTaskInfo.setExtern(detailInfo.getExtern());
        blTaskInfo.setType(detailInfo.getType());
        blTaskInfo.setData(detailInfo.getData());
        blTaskInfo.setDoneDeal(detailInfo.getDonedeal());
        blTaskInfo.setReqType(detailInfo.getReqtype());
        blTaskInfo.setPushUrl(detailInfo.getPushurl());
        blTaskInfo.setLocate(detailInfo.getLocate() != null ? JSON.toJSONString(detailInfo.getLocate()) : null);

        // Timer fields are copied only when a timer object exists; otherwise they stay unset on
        // the new row.
        TimerTaskDetailInfo.TimerData timer = detailInfo.getTimer();
        if (null != timer) {
            blTaskInfo.setTime(timer.getTime());
            blTaskInfo.setWeekdays(timer.getWeekdays());
            blTaskInfo.setEndTime(timer.getEndtime());
            blTaskInfo.setMaxInterval(timer.getMaxinterval());
            blTaskInfo.setMinInterval(timer.getMininterval());
            blTaskInfo.setZoneInfo(timer.getZoneinfo());
        }
        return blTaskInfo;
    }

    /**
     * Reads the cache only, for the family from BLFamilyCacheHelper.curtFamilyID(); no network
     * call is made.
     */
    public List<BLTimerTaskInfo> timerTaskCacheList(String type) {
        final String familyId = BLFamilyCacheHelper.curtFamilyID();
        return timerTaskCacheList(familyId, type);
    }

    public List<BLTimerTaskInfo> timerTaskCacheList(String familyId, String type) {
        return mDBTimerTaskHelper.taskInfoList(familyId, type);
    }

    /**
     * Fetches the family's task list and replaces its cached tasks with it. isTest goes to
     * newService, while delete and edit always pass true.
     */
    public Observable<TaskResult> timerTaskList(String familyid, boolean isTest) {
        final String familyId = familyid;
        final TimerTaskQueryInfo timerTaskQueryInfo = new TimerTaskQueryInfo();
        timerTaskQueryInfo.setCommand(CMD_QUERY);
        timerTaskQueryInfo.setVersion(API_VERSION);
        timerTaskQueryInfo.setFamilyid(familyId);
        // Only one page is requested, page 0 with size 999; later pages are never fetched.
        timerTaskQueryInfo.setPage(0);
        timerTaskQueryInfo.setPagesize(999);

        return ITimerTaskService.Creater.newService(isTest).timerTaskList(familyId, timerTaskQueryInfo)
                .concatMap(new Function<TaskResult, ObservableSource<? extends TaskResult>>() {
                    @Override
                    public ObservableSource<? extends TaskResult> apply(TaskResult result) throws Exception {
                        if (result != null && result.isSuccess()){
                            List<TimerTaskDetailInfo> tasks = JSON.parseArray(result.getPayload().getJSONArray("timerlist").toJSONString(), TimerTaskDetailInfo.class);
                            // The family's cached tasks are cleared before the insert, so tasks
                            // removed on the server vanish locally; if parsing yields null, the
                            // family's cache is left empty.
                            mDBTimerTaskHelper.deleteFamilyAllTask(familyId);
                            if (tasks != null) {
                                List<BLTimerTaskInfo> blTasks = toDBTaskInfo(tasks);
                                mDBTimerTaskHelper.insertTaskList(familyId, blTasks);
                            }
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Each task is its own jobid fallback, so every row keeps the id the server sent.
     */
    private List<BLTimerTaskInfo> toDBTaskInfo(List<TimerTaskDetailInfo> infoList) {
        ArrayList<BLTimerTaskInfo> blTasks = new ArrayList<>();
        for (TimerTaskDetailInfo task:infoList) {
            BLTimerTaskInfo taskInfo = toDBTaskInfo(task, task.getJobid());
            blTasks.add(taskInfo);
        }
        return blTasks;
    }

    /**
     * Builds the wire form sent by editTimerTask: the location JSON text is parsed back into an
     * object, and a TimerData is always attached, even when every timer field is empty.
     */
    public TimerTaskDetailInfo toTaskDetailInfo(BLTimerTaskInfo blTimerTaskInfo){
        TimerTaskDetailInfo taskDetailInfo = new TimerTaskDetailInfo();
        taskDetailInfo.setJobid(blTimerTaskInfo.getJobId());
        taskDetailInfo.setName(blTimerTaskInfo.getName());
        taskDetailInfo.setType(blTimerTaskInfo.getType());
        taskDetailInfo.setFamilyid(blTimerTaskInfo.getFamilyId());
        taskDetailInfo.setUserid(blTimerTaskInfo.getUserId());
        taskDetailInfo.setDonedeal(blTimerTaskInfo.getDoneDeal());
        taskDetailInfo.setPushurl(blTimerTaskInfo.getPushUrl());
        taskDetailInfo.setEnable(blTimerTaskInfo.isEnable());
        taskDetailInfo.setLocate(JSON.parse(blTimerTaskInfo.getLocate()));
        taskDetailInfo.setReqtype(blTimerTaskInfo.getReqType());
        taskDetailInfo.setExtern(blTimerTaskInfo.getExtern());
        taskDetailInfo.setData(blTimerTaskInfo.getData());

        TimerTaskDetailInfo.TimerData timerData = new TimerTaskDetailInfo.TimerData();
        timerData.setWeekdays(blTimerTaskInfo.getWeekdays());
        timerData.setTime(blTimerTaskInfo.getTime());
        timerData.setEndtime(blTimerTaskInfo.getEndTime());
        timerData.setMaxinterval(blTimerTaskInfo.getMaxInterval());
        timerData.setMininterval(blTimerTaskInfo.getMinInterval());
        timerData.setZoneinfo(blTimerTaskInfo.getZoneInfo());
        taskDetailInfo.setTimer(timerData);
        return taskDetailInfo;
    }

}
