/*
 * Runs the screen that creates or edits an automatic scene, which is a timer task made of a name,
 * an execution time, an optional weekday period and a list of device actions. onCreate takes an
 * optional BLTimerTaskInfo from the intent. initData loads its device items through the presenter,
 * or starts a blank task. initView fills the views and setListener wires the clicks. The injected
 * TimerTaskPresenter is attached to this activity and reports back through the ITimerTaskMvpView
 * callbacks, such as refreshSceneData and selectDevCmd. Time and period are kept in mSelectTime
 * and mSelectPeriod until save, when they are written into mSceneTimerInfo along with the device
 * list as JSON.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.DevSelectPopupViewHelper;
import cn.com.broadlink.unify.app.timer.ITimerTaskMvpView;
import cn.com.broadlink.unify.app.timer.activity.TimePeriodSelectActivity;
import cn.com.broadlink.unify.app.timer.adapter.TaskItemControlAdapter;
import cn.com.broadlink.unify.app.timer.data.TimeDataConvert;
import cn.com.broadlink.unify.app.timer.presenter.TimerTaskPresenter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TimerTaskDataInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.ui.widget.BottomSelectTimeAlert;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class SceneEditAutoActivity extends TitleActivity implements ITimerTaskMvpView,
        DevSelectPopupViewHelper.OnDevSelectListener {

    @BLViewInject(id = R.id.rlv_device)
    public RecyclerView      mDeviceListView;
    @BLViewInject(id = R.id.tv_save)
    public TextView          mBtnSave;
    @BLViewInject(id = R.id.rl_set_time)
    public RelativeLayout    mRlSetTime;
    @BLViewInject(id = R.id.tv_period)
    public TextView          mTvPeriod;
    @Inject
    public TimerTaskPresenter mTimerTaskPresenter;
    @BLViewInject(id = R.id.tv_time)
    public TextView                  mTvTime;
    @BLViewInject(id = R.id.tv_name)
    public TextView                  mTvSceneName;
    @BLViewInject(id = R.id.edit_scene_name)
    public BLInputTextView           mEditSceneName;
    @BLViewInject(id = R.id.tv_delete)
    public TextView                  mBtnDelete;
    @BLViewInject(id = R.id.ll_scene)
    public LinearLayout              mSceneLayout;
    @BLViewInject(id = R.id.iv_add)
    public ImageView                 mIvDevActionAdd;
    @Inject
    public BLEndpointDataManager     mEndpointDataManager;

    /**
     * Used as the launching context when the period screen is started.
     */
    private Context                 mContext           = this;
    private TaskItemControlAdapter mItemControlAdapter = null;
    /**
     * The adapter keeps this same list reference, so later updates clear and refill it in place
     * rather than assigning a new list.
     */
    private List<TimerTaskDataInfo> mTaskDataInfoList  = new ArrayList<>();
    /**
     * An empty job id marks a task that has not been created yet. That state switches the button
     * labels and makes delete act as a local clear.
     */
    private BLTimerTaskInfo         mSceneTimerInfo;
    private String                  mSelectTime;
    private String                  mSelectPeriod;

    /**
     * Request code for the period screen, though onActivityResult compares against the literal 1.
     */
    private final int REQUEST_PERIOD = 1;
    private BottomSelectTimeAlert  mSelectTimeAlert;
    private DevSelectPopupViewHelper mDevSelectPopupViewHelper = null;

    /**
     * An unsaved task gets a "clear setting" label, and an existing one gets "delete".
     */
    private String getDeleteString() {
        return (mSceneTimerInfo == null || TextUtils
                .isEmpty(mSceneTimerInfo.getJobId())) ? BLMultiResourceFactory.text(R.string.common_clear_setting) : BLMultiResourceFactory.text(R.string.common_main_delete);
    }

    /**
     * An unsaved task gets a "create" label, and an existing one gets "save".
     */
    private String getSaveString() {
        return (mSceneTimerInfo == null || TextUtils
                .isEmpty(mSceneTimerInfo.getJobId())) ? BLMultiResourceFactory.text(R.string.common_main_create) : BLMultiResourceFactory.text(R.string.common_device_discover_button_save);
    }

    /**
     * Turns an hour and minute into the stored time string. The value is formatted as "yyyy-MM-dd
     * HH:mm:ss", the space becomes "T", the current zone text is appended, and any "GMT" in the
     * result is removed. If the formatted text has no space, it is returned unchanged.
     */
    private String hourMinToTime(int hour, int min) {
        long timeLong = BLDateUtils.changeDataToMill(hour, min);
        String timeGMT = BLDateUtils.getStringByFormat(timeLong, "yyyy-MM-dd HH:mm:ss");
        if (timeGMT.contains(" ")) {
            timeGMT = timeGMT.replace(" ", "T");
            timeGMT = timeGMT + BLDateUtils.getCurrentTimeZone();
            timeGMT = timeGMT.replace("GMT", "");
        }
        return timeGMT;
    }

    private void initData() {
        if (mSceneTimerInfo != null) {
            // Must run before initView, because the adapter is built around whatever list this
            // field holds at that moment.
            mTaskDataInfoList = mTimerTaskPresenter.getDevItemList(mSceneTimerInfo.getJobId());
        } else {
            mSceneTimerInfo = new BLTimerTaskInfo();
        }
    }

    /**
     * Rebuilt on every initView call so the picker starts from the current mSelectTime and
     * mSelectPeriod. Choosing a time updates both labels and mSelectTime, and the period row opens
     * the period screen.
     */
    private void initSelectTimeAlert() {
        mSelectTimeAlert = BottomSelectTimeAlert.Builder(this).setTitle(BLMultiResourceFactory.text(R.string.common_task_exe_time_set)).setAlertListener(new BottomSelectTimeAlert.OnValueSelectListener() {
            @Override
            public void onSelect(int hour, int min) {
                mTvTime.setText(BLDateUtils.toTime(hour, min));
                mTvPeriod.setText(TimeDataConvert.getExecutePeriod(mSelectPeriod));
                mSelectTime = hourMinToTime(hour, min);
            }

            @Override
            public void onClickPeriod() {
                toSelectPeriod();
            }
        }).setPeriodValue(TimeDataConvert.getExecutePeriod(mSelectPeriod));

        // The preset assumes the executeTime text has the hour and minute as its first two
        // colon-separated fields.
        if (!TextUtils.isEmpty(mSelectTime)) {
            String executeTime = TimeDataConvert.getExecuteTime(mSelectTime);
            String[] split = executeTime.split(":");
            String hour = split[0];
            String min = split[1];
            mSelectTimeAlert.setTimeValue(Integer.parseInt(hour), Integer.parseInt(min));
        }
    }

    /**
     * Can run again after delete clears an unsaved task. In that case the existing adapter is only
     * notified, the popup helper is kept, and the labels, name, time and period are redrawn from
     * the fresh task.
     */
    private void initView() {
        // Underlines the delete text.
        mBtnDelete.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBtnSave.setText(getSaveString());
        mBtnDelete.setText(getDeleteString());

        mEditSceneName.setText(mSceneTimerInfo.getName());
        mTvSceneName.setText(mSceneTimerInfo.getName());

        mSelectTime = mSceneTimerInfo.getTime();
        mSelectPeriod = mSceneTimerInfo.getWeekdays();
        //Init Time
        if (TextUtils.isEmpty(mSelectTime)) {
            mSelectTime = hourMinToTime(BLDateUtils.getCurrrentHour(),
                    BLDateUtils.getCurrrentMin() + 5);
        }
        String executeTime = TimeDataConvert.getExecuteTime(mSelectTime);
        mTvTime.setText(executeTime);

        //Init Period
        mTvPeriod.setText(TimeDataConvert.getExecutePeriod(mSelectPeriod));

        if (mItemControlAdapter == null) {
            mItemControlAdapter = new TaskItemControlAdapter(mTaskDataInfoList, mEndpointDataManager);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mDeviceListView.setLayoutManager(layoutManager);
            mDeviceListView.setAdapter(mItemControlAdapter);
        } else {
            mItemControlAdapter.notifyDataSetChanged();
        }

        if(mDevSelectPopupViewHelper == null){
            mDevSelectPopupViewHelper = new DevSelectPopupViewHelper(this, this);
        }

        initSelectTimeAlert();
    }

    /**
     * Must run after initView, because mItemControlAdapter is only created there.
     */
    private void setListener() {
        // Each edit is copied at once into the title text and into the task object.
        mEditSceneName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean empty) {
                String sceneName = mEditSceneName.getText();
                mTvSceneName.setText(sceneName);
                mSceneTimerInfo.setName(sceneName);
            }
        });
        mRlSetTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                showSelectAlert();
            }
        });

        mBtnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                showSaveAlert();
            }
        });

        mBtnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // For a task with no job id there is nothing to delete remotely. The task is
                // reset, the shared list is emptied and the views are redrawn, so the labels fall
                // back to "create" and "clear".
                if (TextUtils.isEmpty(mSceneTimerInfo.getJobId())) {
                    mSceneTimerInfo = new BLTimerTaskInfo();
                    mTaskDataInfoList.clear();
                    initView();
                } else {
                    showDeleteAlert();
                }

            }
        });

        // The row index goes to the presenter, and a row tap edits that device's existing command.
        mItemControlAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int i) {
                mTimerTaskPresenter.selectDeviceCmd(i);
            }
        });

        mIvDevActionAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // -1 marks adding a new device, and selectDevCmd treats any negative position as
                // the add case.
                mTimerTaskPresenter.selectDeviceCmd(-1);
            }
        });
    }

    /**
     * Only the picker's period text is refreshed here, and mTvPeriod is updated when a time is
     * next chosen.
     */
    private void setSelectPeriod() {
        if (mSelectTimeAlert != null) {
            mSelectTimeAlert.setPeriodValue(TimeDataConvert.getExecutePeriod(mSelectPeriod));
        }
    }

    /**
     * Confirming calls toDeleteTask, and the dialog can be dismissed without acting.
     */
    private void showDeleteAlert() {
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_scene_property_sure_to_delete_scene)).setConfimButton(BLMultiResourceFactory.text(R.string.common_main_delete), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                toDeleteTask();
            }
        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_main_not_delete), null).show().setCancelable(true);
    }

    /**
     * Confirming runs toSaveTask, which validates before sending anything.
     */
    private void showSaveAlert() {
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_scene_whether_save_change)).setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_save), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                toSaveTask();
            }
        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_scene_not_save), null).show().setCancelable(true);
    }

    private void showSelectAlert() {
        if (mSelectTimeAlert != null)
            mSelectTimeAlert.show();
    }

    /**
     * The job id is checked again so that no delete request goes out for a task that was never
     * created.
     */
    private void toDeleteTask() {
        if (!TextUtils.isEmpty(mSceneTimerInfo.getJobId())) {
            mTimerTaskPresenter.deleteTimerTask(mSceneTimerInfo.getJobId());
        }
    }

    /**
     * Checks run in order: first a non-empty device list, then a non-empty name. The name is
     * re-read from the input field so the latest text is saved. A null list skips the device
     * check.
     */
    private void toSaveTask() {
        if (mTaskDataInfoList != null && mTaskDataInfoList.isEmpty()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_no_device_added));
            return;
        }
        String sceneName = mEditSceneName.getText();
        mSceneTimerInfo.setName(sceneName);

        if (TextUtils.isEmpty(mSceneTimerInfo.getName())) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_enter_scene_name));
            return;
        }

        // Family and user ids are only stamped onto new tasks, and an existing task keeps the
        // values it was loaded with.
        if(TextUtils.isEmpty(mSceneTimerInfo.getJobId())) {
            mSceneTimerInfo.setEnable(true);
            mSceneTimerInfo.setFamilyId(BLFamilyCacheHelper.curtFamilyID());
            mSceneTimerInfo.setUserId(BLAccountCacheHelper.userInfo().getUserId());
        }
        // Type is 0 when no period is selected and 2 otherwise. For example, a null or "" period
        // gives 0.
        mSceneTimerInfo.setType(TextUtils.isEmpty(mSelectPeriod) ? 0 : 2);
        mSceneTimerInfo.setTime(mSelectTime);
        mSceneTimerInfo.setWeekdays(mSelectPeriod);
        // The whole current device list is serialized to JSON and stored as the task data.
        mSceneTimerInfo.setData(JSON.toJSONString(mTaskDataInfoList));
        mTimerTaskPresenter.editTimerTask(mSceneTimerInfo);
    }

    /**
     * The current period is sent under "INTENT_DATA", and the result comes back under the same
     * key.
     */
    private void toSelectPeriod() {
        Intent intent = new Intent(mContext, TimePeriodSelectActivity.class);
        intent.putExtra("INTENT_DATA", mSelectPeriod);
        startActivityForResult(intent, REQUEST_PERIOD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 is handled, and other results, including code 1002
        // from onSelect, are ignored here.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            if (data != null) {
                mSelectPeriod = data.getStringExtra("INTENT_DATA");
                setSelectPeriod();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_edit_auto);
        // Injection has to come before attachView, because mTimerTaskPresenter is null until then.
        AndroidInjection.inject(this);
        mTimerTaskPresenter.attachView(this);

        setBackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_auto));
        // Null for a new scene, and initData then creates a blank task.
        mSceneTimerInfo = getIntent().getParcelableExtra("INTENT_SCENE_TIMER");
        initData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimerTaskPresenter.detachView();
    }

    /**
     * Intents sent to this running instance go to the presenter so it can read device command data
     * from them.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mTimerTaskPresenter.intentDeviceCmdData(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the device H5 page in scene mode for the endpoint picked in the popup, passing this
     * class name as the callback target.
     */
    @Override
    public void onSelect(BLEndpointInfo info) {
        ARouter.getInstance()
                .build("/device/h5")
                .withString("urlParams", "?type=scene")
                .withInt("action", 1)
                .withString("callBackUrl", SceneEditAutoActivity.class.getName())
                .withString("did", info.getEndpointId())
                .navigation(SceneEditAutoActivity.this, 1002);
    }

    @Override
    public void onTaskDeleteSuccess() {
        back();
    }

    /**
     * Leaving the screen is the only success handling, and nothing is refreshed locally.
     */
    @Override
    public void onTaskEditSuccess() {
        back();
    }

    @Override
    public void onTaskFailed(int i, String s) {
        // The toast shows the message followed by the numeric code.
        BLToastUtils.show(s + i);
    }

    @Override
    public void onTaskList(List<BLTimerTaskInfo> list) {

    }

    @Override
    public BLProgressDialog showProgressDialog() {
        // Each call creates a new dialog with an empty message.
        return BLProgressDialog.createDialog(SceneEditAutoActivity.this, "");
    }

    /**
     * Entries whose endpoint is no longer known to mEndpointDataManager are dropped, and the list
     * passed in is changed in place. For example, three items with one missing endpoint leave two
     * in mTaskDataInfoList.
     */
    @Override
    public void refreshSceneData(BLTimerTaskInfo blSceneInfo,
            List<TimerTaskDataInfo> dataInfoList) {
        //Remove No Device
        if (dataInfoList != null && dataInfoList.size() > 0) {
            Iterator<TimerTaskDataInfo> iterator = dataInfoList.iterator();
            while (iterator.hasNext()) {
                TimerTaskDataInfo dataInfo = iterator.next();
                String did = dataInfo.devItemInfo().getEndpointId();
                BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(did);
                if (endpointInfo != null) {
                    continue;
                } else {
                    iterator.remove();
                }
            }
        }
        // The shared list is refilled rather than replaced so the adapter keeps seeing it.
        mTaskDataInfoList.clear();
        if (dataInfoList != null) {
            mTaskDataInfoList.addAll(dataInfoList);
            mItemControlAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectDevCmd(int position) {
        // Add case: the popup lists every cached endpoint and is anchored on the scene layout, and
        // the pick arrives through onSelect.
        if (position < 0) {
            List<BLEndpointInfo> endpointInfoList = mEndpointDataManager.endpointCacheList();
            mDevSelectPopupViewHelper.showPopupView(mSceneLayout, endpointInfoList);
        } else {
            // Edit case: the position must be a valid index into mTaskDataInfoList.
            TimerTaskDataInfo dataInfo = mTaskDataInfoList.get(position);
            String did = dataInfo.devItemInfo().getEndpointId();
            BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(did);

            if (endpointInfo != null) {
                // Locale.ENGLISH keeps the format independent of the device locale. The existing
                // command is passed to the page as the data parameter.
                ARouter.getInstance()
                        .build("/device/h5")
                        .withString("urlParams", String.format(Locale.ENGLISH,
                                "?type=scene&data=%s",
                                mTimerTaskPresenter.parseTaskInfoToH5(dataInfo)))
                        .withInt("action", 1)
                        .withString("callBackUrl", SceneEditAutoActivity.class.getName())
                        .withString("did", endpointInfo.getEndpointId())
                        .navigation();
            } else {
                // Shown when the row's endpoint is no longer known.
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_7));
            }
        }
    }
}
