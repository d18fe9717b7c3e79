/*
 * Presenter for device-control timer tasks. It passes the data manager's cached task list to the
 * view. It also sends delete and edit requests whose Observables run on an io thread and report on
 * the main thread, with a progress dialog around each call. mSceneItemList is a working list of
 * command items: getDevItemList fills it, and selectDeviceCmd records which item is being changed.
 * intentDeviceCmdData turns the JSON a command page returns into an item that replaces that entry
 * or is appended, and parseTaskInfoToH5 builds that JSON from an item.
 */
package cn.com.broadlink.unify.app.timer.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.scene.model.data.BLH5SceneCmdInfo;
import cn.com.broadlink.unify.app.timer.ITimerTaskMvpView;
import cn.com.broadlink.unify.app.timer.data.TaskConstants;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskDataManager;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TaskDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TimerTaskDataInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TaskResult;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TimerTaskPresenter extends IBasePresenter<ITimerTaskMvpView> {

    /**
     * Only ever added to or set in place; nothing in this class removes or clears entries.
     */
    private List<TimerTaskDataInfo>        mSceneItemList        = new ArrayList<>();
    private        BLTimerTaskDataManager                        mTaskDataManager;
    /**
     * Index of the item the next command result replaces; -1 or an index beyond the list makes it
     * an append. It stays set until selectDeviceCmd is called again.
     */
    private        int                                           mEditPosition         = -1;

    public TimerTaskPresenter(BLTimerTaskDataManager taskDataManager) {
        mTaskDataManager = taskDataManager;
    }

    public void deleteTimerTask(String taskId) {
        // The manager takes a list of ids, so the single id is wrapped in one.
        List<String> ids = new ArrayList<>();
        ids.add(taskId);
        mTaskDataManager.deleteTimerTask(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskResult>() {

                    // Built with the observer, before subscribe runs, so the dialog exists by the
                    // time onSubscribe shows it; with no view attached it stays null and no dialog
                    // appears.
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().showProgressDialog() : null;

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull TaskResult taskResult) {
                        if (isViewAttached()) {
                            if (taskResult.isSuccess()) {
                                getMvpView().onTaskDeleteSuccess();
                            } else {
                                getMvpView().onTaskFailed(taskResult.getError(), taskResult.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (isViewAttached()) {
                            // A failed stream is reported with code -1 and the exception message.
                            getMvpView().onTaskFailed(-1, e.getMessage());
                        }
                        // RxJava does not call onComplete after onError, so it is called here to
                        // dismiss the dialog.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 获取设备控制定时任务
     */
    public List<BLTimerTaskInfo> devTimerTaskList() {
        return mTaskDataManager.timerTaskCacheList(BLTimerTaskDataManager.TYPE_DEV_CONTROL);
    }

    /**
     * 获取设备控制数据
     *
     * @param taskType 类型
     */
    public List<TimerTaskDataInfo> getDevItemList(String taskType) {
        // Appends to the working list rather than replacing it, so calling this twice adds the
        // items twice.
        List<TimerTaskDataInfo> devItemList = mTaskDataManager.taskDataInfoList(taskType);
        mSceneItemList.addAll(devItemList);
        return devItemList;
    }


    public void editTimerTask(BLTimerTaskInfo taskInfo) {
        //修改
        mTaskDataManager.toTaskDetailInfo(taskInfo);
        mTaskDataManager.editTimerTask(taskInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskResult>() {
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().showProgressDialog() : null;

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull TaskResult taskResult) {
                        if (isViewAttached()) {
                            if (taskResult.isSuccess()) {
                                // An unsuccessful result still reaches onComplete afterwards, so
                                // the dialog is dismissed either way.
                                getMvpView().onTaskEditSuccess();
                            } else {
                                getMvpView().onTaskFailed(taskResult.getError(), taskResult.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onTaskFailed(-1, e.getMessage());
                        }
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Sends the cached list to the view only while one is attached; with no view, the list is not
     * read.
     */
    public void initData() {
        if (isViewAttached()) {
            getMvpView().onTaskList(devTimerTaskList());
        }
    }

    /**
     * Expects the command JSON under INTENT_DATA and an optional endpoint under INTENT_DEVICE; a
     * null intent changes nothing.
     */
    public void intentDeviceCmdData(Intent data) {
        if (data != null) {
            String dataStr = data.getStringExtra(TaskConstants.INTENT_DATA);
            BLEndpointInfo endpointInfo    = data.getParcelableExtra("INTENT_DEVICE");

            TimerTaskDataInfo apiDataInfo = parseTaskInfoFromH5(dataStr, endpointInfo);
            int               itemSize    = mSceneItemList.size();
            // Replaces an item when selectDeviceCmd set a position inside the list; otherwise
            // appends.
            if (mEditPosition > -1 && mEditPosition < itemSize) {
                //修改
                if (mSceneItemList.get(mEditPosition).devItemInfo() != null) {
                    apiDataInfo.setData(JSON.toJSONString(apiDataInfo.devItemInfo()));
                }
                // The new item keeps the order value of the entry it takes over.
                apiDataInfo.setOrder(mSceneItemList.get(mEditPosition).getOrder());
                mSceneItemList.set(mEditPosition, apiDataInfo);
            } else {
                //添加
                mSceneItemList.add(apiDataInfo);
                // order is the list size before the add, so with three items the new one gets 3;
                // setting it after the add still works because the list holds the same object.
                apiDataInfo.setOrder(itemSize);
            }

            if (isViewAttached()) {
                // The whole list is sent with a null task, not just the changed item.
                getMvpView().refreshSceneData(null, mSceneItemList);
            }
        }
    }

    @NonNull
    private TimerTaskDataInfo parseTaskInfoFromH5(final String dataStr, final BLEndpointInfo endpointInfo) {
        TimerTaskDataInfo taskDataInfo = new TimerTaskDataInfo();
        TaskDevItemInfo   apiDataInfo  = new TaskDevItemInfo();

        // If parsing yields null, an item with no data or type set is returned.
        BLH5SceneCmdInfo blh5SceneCmdInfo = JSON.parseObject(dataStr, BLH5SceneCmdInfo.class);
        if (blh5SceneCmdInfo != null) {
            BLStdData blStdData = new BLStdData();
            // Params of all cmds are merged into one BLStdData. Each param gets a one-element
            // value list holding the value at the same index, so params [a, b] with vals [1, 2]
            // give vals [[1], [2]]. vals must be at least as long as params.
            for (BLH5SceneCmdInfo.CmdsBean cmdsBean : blh5SceneCmdInfo.cmds) {
                for (int i = 0; i < cmdsBean.params.size(); i++) {
                    blStdData.getParams().add(cmdsBean.params.get(i));
                    ArrayList<BLStdData.Value> valueList = new ArrayList<>();
                    BLStdData.Value       value1    = new BLStdData.Value<>();
                    value1.setVal(cmdsBean.vals.get(i));
                    valueList.add(value1);
                    blStdData.getVals().add(valueList);
                }
            }
            apiDataInfo.setContent(JSON.toJSONString(blStdData));
            apiDataInfo.setName(blh5SceneCmdInfo.name);
            // A did in the JSON wins; otherwise the passed endpoint supplies both ids and the
            // gateway, and with neither the ids stay unset.
            if (!TextUtils.isEmpty(blh5SceneCmdInfo.did)) {
                apiDataInfo.setDid(blh5SceneCmdInfo.did);
                apiDataInfo.setEndpointId(blh5SceneCmdInfo.did);
                apiDataInfo.setGatewayid(blh5SceneCmdInfo.gatewayDid);
            } else {
                if (endpointInfo != null) {
                    apiDataInfo.setDid(endpointInfo.getEndpointId());
                    apiDataInfo.setEndpointId(endpointInfo.getEndpointId());
                    apiDataInfo.setGatewayid(endpointInfo.getGatewayId());
                }
            }
            // The device item is stored as JSON in the task item's data, tagged as device control.
            taskDataInfo.setData(JSON.toJSONString(apiDataInfo));
            taskDataInfo.setType(TaskConstants.DataType.DEV_CONTROL);
        }
        return taskDataInfo;
    }


    /**
     * Call before the view opens the command page for an existing item, so the page's result
     * replaces that item.
     */
    public void selectDeviceCmd(int position) {
        mEditPosition = position;
        if (isViewAttached()) {
            getMvpView().selectDevCmd(position);
        }
    }

    /**
     * Inverse of parseTaskInfoFromH5 for one device item: all params, plus the first value of each
     * value list, go into a single cmd, so [[1], [2]] become vals [1, 2]. Each value list must be
     * non-empty. Without a device item, the JSON of an empty command info is returned.
     */
    public String parseTaskInfoToH5(@NonNull TimerTaskDataInfo taskInfo) {

        BLH5SceneCmdInfo blh5SceneCmdInfo = new BLH5SceneCmdInfo();

        TaskDevItemInfo itemInfo = taskInfo.devItemInfo();
        if (itemInfo != null) {
            // endpointId is sent as did, which parseTaskInfoFromH5 copies back into both did and
            // endpointId.
            blh5SceneCmdInfo.did = itemInfo.getEndpointId();
            blh5SceneCmdInfo.gatewayDid = itemInfo.getGatewayid();

            BLStdData blStdData = itemInfo.contentInfo();
            BLH5SceneCmdInfo.CmdsBean cmdsBean = new BLH5SceneCmdInfo.CmdsBean();
            for (int i = 0; i < blStdData.getParams().size(); i++) {
                cmdsBean.params.add(blStdData.getParams().get(i));
            }
            for (int i = 0; i < blStdData.getVals().size(); i++) {
                List<BLStdData.Value> valueList = blStdData.getVals().get(i);
                cmdsBean.vals.add(valueList.get(0).getVal());
            }
            blh5SceneCmdInfo.cmds.add(cmdsBean);
        }

        return JSON.toJSONString(blh5SceneCmdInfo);
    }
}
