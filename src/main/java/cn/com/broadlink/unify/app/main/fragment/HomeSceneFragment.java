/*
 * Shows the user's home-page scenes in a horizontal strip, runs a scene when it is tapped, and
 * follows each run until it succeeds, fails or times out. Scene lists arrive from the presenter
 * through refreshSceneList, which filters them, sorts them by per-user run frequency and may put
 * two lamp on/off entries in front. Status reports arrive as EventBus maps. mCachedSceneMap keeps
 * the latest status for each scene id, mFailSceneMap keeps failures not yet shown, and
 * mRunTiemoutHandlerMap keeps one timeout handler per run. Reported failures, timeouts and failed
 * starts all go to showExeFailAlert, which shows one dialog at a time.
 */
package cn.com.broadlink.unify.app.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.adapter.HomeSceneAdapter;
import cn.com.broadlink.unify.app.main.common.data.EventOneKeyControl;
import cn.com.broadlink.unify.app.main.presenter.HomeScenePresenter;
import cn.com.broadlink.unify.app.scene.common.ExecuteState;
import cn.com.broadlink.unify.app.scene.common.SceneExecuteFailContainer;
import cn.com.broadlink.unify.app.scene.common.SceneFrequencyUtil;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneListMvpView;
import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.data.MessageSceneListInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteDetailInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.BLSceneContentInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import com.alibaba.fastjson.JSON;

import com.alibaba.android.arouter.launcher.ARouter;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSceneFragment extends BaseFragment implements ISceneListMvpView {

    /**
     * The message code that RunHandler reacts to; messages with any other code are ignored.
     */
    public static final int         HANDLER_MSG_RUN_TIMEOUT  = 1;
    /**
     * Stored in the order field of the two lamp entries; onOneKeyClick maps order 1 to on and
     * every other order to off.
     */
    public static final int         ONE_KEY_CONTROL_LAMP_OFF = 0;
    public static final int         ONE_KEY_CONTROL_LAMP_ON  = 1;
    /**
     * Used as a suffix after the user id to build a per-user preferences key, for example
     * "u1no_scene_tip_show". It is set to true when the tip is closed or when the one-key guide is
     * shown.
     */
    public static final String      NO_SCENE_TIP_SHOW        = "no_scene_tip_show";
    /**
     * A preferences key without the user id, so the one-key guide is marked as shown for every
     * account on the device.
     */
    public static final String      ONE_KEY_CONTROL_GUIDE    = "one_key_control_guide";
    @BLViewInject(id = R.id.rcl_scene_list)
    private RecyclerView            mRcwSceneList;
    @BLViewInject(id = R.id.tv_my_scene, textKey = R.string.common_control_my_scene1)
    private TextView                mTvMySence;
    @BLViewInject(id = R.id.tv_my_device, textKey = R.string.common_device_my_all_devices)
    private TextView                mTvMyDevice;
    @BLViewInject(id = R.id.btn_add_scene, textKey = R.string.common_main_sence_button_add_sence)
    private Button                  mAddScene;
    private HomeSceneAdapter        mHomeSceneAdapter;
    /**
     * The adapter holds this list by reference, so refreshSceneList clears and refills it in place
     * and never replaces it.
     */
    private List<BLSceneInfo>       mSceneList               = new ArrayList<>();
    /**
     * Latest status per scene id, including the placeholder "running" entries made by
     * executeScene; RunHandler and onStartExecFail change these entries to failed.
     */
    private HashMap<String, SceneExecuteTaskInfo>        mCachedSceneMap          = new HashMap<>();
    /**
     * Failures that still need a dialog; an entry is removed when a dialog button is tapped or, in
     * onResume, when the shared fail container no longer has it.
     */
    private HashMap<String, SceneExecuteTaskInfo>        mFailSceneMap            = new HashMap<>();
    /**
     * One pending timeout per scene id. The value can be null briefly when executeScene cancels an
     * old handler before it stores the new one.
     */
    private HashMap<String, RunHandler>                  mRunTiemoutHandlerMap    = new HashMap<>();
    private boolean                 mHomeDevice;
    @BLViewInject(id = R.id.no_scene_layout)
    private LinearLayout            mNoSceneLayout;
    @BLViewInject(id = R.id.scene_data_layout)
    private LinearLayout            mSceneDataLayout;
    @BLViewInject(id = R.id.no_scene_close)
    private ImageView               mNoSceneClose;
    @BLViewInject(id = R.id.no_scene_tip, textKey = R.string.common_scene_execution_add_scene_control_multiple_device)
    private TextView                mNoSceneTip;
    private BLAlertDialog           mFailAlert;
    private OnNoSceneCloseListener  mOnNoSceneCloseListener;
    public SceneListPresenter       mSceneListPresenter;
    public HomeScenePresenter       mHomeScenePresenter;
    private DBSceneHelper           mSceneDBHelper;
    
    public BLEndpointDataManager    mEndpointDataManager;
    
    public interface OnNoSceneCloseListener {
        void OnClick();
    }
    
    @Override
    public int provideLayout() {
        return R.layout.fragment_home_top_scene;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, before onViewCreated uses the presenters and the endpoint
        // manager.
        dagger.android.support.AndroidSupportInjection.inject(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the status service and EventBus delivery so status callbacks no longer reach this
        // fragment after it is destroyed.
        mSceneListPresenter.unregisterSceneExecuteStatusService(getActivity());
        EventBus.getDefault().unregister(this);
        mSceneListPresenter.detachView();
        // Clears pending timeouts so that no RunHandler fires later and touches the adapter or
        // opens a dialog.
        if (mRunTiemoutHandlerMap.size() > 0) {
            for (Map.Entry<String, RunHandler> entry : mRunTiemoutHandlerMap.entrySet()) {
                entry.getValue().removeCallbacksAndMessages(null);
            }
            mRunTiemoutHandlerMap.clear();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        //drop failed scenes that are no longer kept in the fail container
        if (mFailSceneMap.size() > 0) {
            List<String> needDelList = new ArrayList<>();
            for (String sceneId : mFailSceneMap.keySet()) {
                if (!SceneExecuteFailContainer.instance().existFailInfo(sceneId)) {
                    needDelList.add(sceneId);
                }
            }
            
            for (String sceneId : needDelList) {
                mFailSceneMap.remove(sceneId);
            }
        }
        // After pruning, shows one of the remaining failures. HashMap order is unspecified, so
        // which one comes first is arbitrary, and showExeFailAlert ignores the call if a dialog is
        // already open.
        if (mFailSceneMap.size() > 0) {
            showExeFailAlert(mFailSceneMap.get(mFailSceneMap.keySet().iterator().next()));
        }
    }
    
    /**
     * Scenario execution status refresh callback
     * 
     * @param sceneResultMap Scene execution status result set
     */
    @Subscribe
    public void onSceneExecStatusRefresh(final HashMap<String, SceneExecuteTaskInfo> sceneResultMap) {
        // Subscribers without a thread mode run on the posting thread, so the maps and the adapter
        // are only touched after switching to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Set<String> keySet = sceneResultMap.keySet();
                for (String key : keySet) {
                    // Each reported entry replaces the cached one, including the placeholder, so a
                    // timeout that fires later finds a final result and does nothing, unless the
                    // report itself still says running.
                    mCachedSceneMap.put(key, sceneResultMap.get(key));
                    // A failure is recorded both locally and in the shared fail container, and the
                    // container is not overwritten if it already has this id; continue skips the
                    // success check.
                    if (sceneResultMap.get(key).getResult().equals("fail")) {//To deal with failed scenes
                        mFailSceneMap.put(key, sceneResultMap.get(key));
                        if (!SceneExecuteFailContainer.instance().existFailInfo(key)) {
                            SceneExecuteFailContainer.instance().addFailInfo(key, sceneResultMap.get(key));
                        }
                        continue;
                    }
                    if (sceneResultMap.get(key).getResult().equals("success")) {//To deal with successful scenario
                        // The success toast appears only while the fragment is in the foreground,
                        // but the status is still cached either way.
                        if (isResumed()) {
                            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_control_execute_success));
                        }
                    }
                }
                // The adapter receives the whole batch that arrived, not just the failures.
                mHomeSceneAdapter.notifyDataSetChanged(sceneResultMap);
                EventBus.getDefault().post(new EventOneKeyControl());
                // Opens a dialog only when none is held; the dialog buttons set mFailAlert back to
                // null so that later batches can show the next failure.
                if ((mFailAlert == null) && !mFailSceneMap.isEmpty()) {
                    showExeFailAlert(mFailSceneMap.entrySet().iterator().next().getValue());
                }
            }
        });
    }
    
    /**
     * Update scene list
     * 
     * @param messageSceneListInfo Scene list change message
     */
    @Subscribe
    public void onSceneRefresh(MessageSceneListInfo messageSceneListInfo) {
        // Reloads the list; the presenter delivers the result through refreshSceneList.
        mSceneListPresenter.initData();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before initData, which asks the presenter for data.
        mSceneListPresenter.attachView(this);
        mSceneDBHelper = new DBSceneHelper(AppDBHelper.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHomeDevice = bundle.getBoolean("ITENT_VALUE");
        } else {
            mHomeDevice = false;
        }
        // Must run before setListener, because setListener registers a click listener on the
        // adapter that initView creates.
        initView();
        initData();
        setListener();
        EventBus.getDefault().register(this);
    }
    
    /**
     * Initialize data
     */
    private void initData() {
        mSceneListPresenter.initData();
        mSceneListPresenter.registerSceneExecuteStatusService(getActivity());
    }
    
    /**
     * Initialize view
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcwSceneList.setLayoutManager(linearLayoutManager);
        mHomeSceneAdapter = new HomeSceneAdapter(mSceneList);
        mRcwSceneList.setAdapter(mHomeSceneAdapter);
    }
    
    /**
     * Set event listener
     */
    private void setListener() {
        mTvMySence.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	// If lamp entries are added and the list holds only two items, those items are the
            	// two lamp entries, so the my-scene link does nothing.
            	if (mHomeScenePresenter.isNeedAddLampOnAndOff() && mSceneList.size() == 2) {
            		return;
				}
                ARouter.getInstance().build("/scene/list").navigation();
            }
        });
        mHomeSceneAdapter.setOnItemClickListener(new HomeSceneAdapter.OnItemClickListener() {
            
            @Override
            public void onClick(BLSceneInfo blSceneInfo, ExecuteState executeState) {
                // A tap runs the scene only when it has no state or a final one (FAIL, CANCEL,
                // COMPLETE); taps while it is in any other state are ignored.
                if ((executeState == null) || (executeState == ExecuteState.FAIL) || (executeState == ExecuteState.CANCEL)
                    || (executeState == ExecuteState.COMPLETE)) {
                    boolean isDeleted = false;
                    // Works on the commands read from the database. Each command whose device is
                    // missing from the endpoint manager is removed from this local list.
                    List<SceneDevItemInfo> devItemInfos = mSceneDBHelper.sceneDevCmdListList(blSceneInfo.getSceneId());
                    if ((devItemInfos != null) && (devItemInfos.size() > 0)) {
                        Iterator<SceneDevItemInfo> iterator = devItemInfos.iterator();
                        for (; iterator.hasNext();) {
                            SceneDevItemInfo item = iterator.next();
                            // The device id is the "did" found inside the h5Extend JSON when there
                            // is one; otherwise it is the command's endpoint id.
                            String devId = getSelectDevDid(item) != null ? getSelectDevDid(item) : item.getEndpointId();
                            if (mEndpointDataManager.endpointInfo(devId) == null) {
                                isDeleted = true;
                                iterator.remove();
                            }
                        }
                    }
                    // If no device is missing, the scene runs at once. Otherwise the shortened
                    // command list is sent through updateScene, and onUpdateSceneSucc then runs
                    // the scene or opens its details.
                    if (!isDeleted) {
                        executeScene(blSceneInfo);
                    } else {
                        mSceneListPresenter.updateScene(blSceneInfo, devItemInfos);
                    }
                    //执行场景时累加频率记录
                    SceneFrequencyUtil.addFrequency(getActivity(), blSceneInfo.getSceneId(), blSceneInfo.getFamilyId(), BLAccountCacheHelper.userInfo().getUserId());
                }
            }

            @Override
            public void onOneKeyClick(BLSceneInfo blSceneInfo) {
                // Lamp entries carry order 1 (on) or 0 (off). The cast needs HomepageActivity as
                // the host.
                int order = blSceneInfo.getOrder();
                int controlType;
                if (order == ONE_KEY_CONTROL_LAMP_ON) {
                    controlType = ONE_KEY_CONTROL_LAMP_ON;
                } else {
                    controlType = ONE_KEY_CONTROL_LAMP_OFF;
                }
                ((HomepageActivity) getActivity()).showFloatControlView(controlType, mHomeScenePresenter.getLampRoomInfos());
            }
        });
        mAddScene.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SceneSelectTypeActivity.class);
                startActivity(intent);
            }
        });
        mNoSceneClose.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Notifies the listener first, then stores the per-user flag so the tip stays
                // hidden.
                if (mOnNoSceneCloseListener != null) {
                    mOnNoSceneCloseListener.OnClick();
                }
                BLPreferencesUtils.putBoolean(getContext(), BLAccountCacheHelper.userInfo().getUserId() + NO_SCENE_TIP_SHOW, true);
            }
        });
    }
    
    /**
     * Execute the scene and start its execution timeout
     * 
     * @param blSceneInfo Scene Information
     */
    private void executeScene(final BLSceneInfo blSceneInfo) {
        // isAllDeviceHasDeleted also returns true when the scene has no commands, so in that case
        // the user is sent to the details screen instead.
        if (isAllDeviceHasDeleted(blSceneInfo.getSceneId())) {
            Intent intent = new Intent(getActivity(), SceneInfoActivity.class);
            intent.putExtra("INTENT_SCENE", blSceneInfo);
            startActivity(intent);
            return ;
        }
        // Cancels the earlier timeout for the same scene, so only the timer for the new run can
        // mark it failed.
        RunHandler handler = mRunTiemoutHandlerMap.get(blSceneInfo.getSceneId());
        if (handler!= null) {
            handler.removeCallbacksAndMessages(null);
            mRunTiemoutHandlerMap.put(blSceneInfo.getSceneId(), null);
        }
        // 构造一个虚拟的执行结果
        SceneExecuteTaskInfo info = new SceneExecuteTaskInfo();
        // Builds a placeholder result: empty task id, result "running", and one detail with order
        // 0 set to "waiting". The strip shows the run at once, and later timeout or start-failure
        // handling changes this object and its first detail to "fail".
        info.setTaskid("");
        List<SceneExecuteDetailInfo> detail = new ArrayList<>();
        SceneExecuteDetailInfo child = new SceneExecuteDetailInfo();
        child.setOrder(0);
        child.setResult("waiting");
        detail.add(child);
        info.setDetail(detail);
        info.setResult("running");
        info.setSceneid(blSceneInfo.getSceneId());
        mCachedSceneMap.put(blSceneInfo.getSceneId(), info);
        HashMap<String, SceneExecuteTaskInfo> changedMap = new HashMap<>();
        changedMap.put(blSceneInfo.getSceneId(), info);
        // Only this scene is passed to the adapter as changed.
        mHomeSceneAdapter.notifyDataSetChanged(changedMap);
        mSceneListPresenter.executeRemoteScene(blSceneInfo);
        
        handler = new RunHandler(blSceneInfo.getSceneId());
        // This line runs only when at least one command's device still exists, so the database
        // list is not empty and the delay is at least 5000 ms.
        handler.sendEmptyMessageDelayed(HANDLER_MSG_RUN_TIMEOUT, getExecuteTimeout(blSceneInfo.getSceneId()));
        mRunTiemoutHandlerMap.put(blSceneInfo.getSceneId(), handler);
        // The status service is registered again for every run, on top of the registration in
        // initData.
        mSceneListPresenter.registerSceneExecuteStatusService(getActivity());
    }
    
    /**
     * Adds up the positive delays of the commands plus 5000 ms per command, passed to the Handler
     * as milliseconds. Example: delays 0, 2000 and -1 give 2000 + 3 × 5000 = 17000. A null list
     * gives 0.
     */
    private int getExecuteTimeout(String sceneId) {
        // 计算一个超时时间作为执行超时
        int timeout = 0;
        List<SceneDevItemInfo> sceneDevCmdListList = mSceneDBHelper.sceneDevCmdListList(sceneId);
        if (sceneDevCmdListList != null) {
            for (SceneDevItemInfo info : sceneDevCmdListList) {
                BLSceneContentInfo contentInfo = info.getContentInfo();
                if (contentInfo.getDelay() > 0) {
                    timeout += contentInfo.getDelay();
                }
            }
            return timeout + sceneDevCmdListList.size() * 5000;
        }
        
        return 0;
    }

    /**
     * An inner class, so it can use the fragment's maps and adapter; its no-argument Handler
     * constructor binds it to the Looper of the thread that creates it.
     */
    public class RunHandler extends Handler {
        private String sceneId;
        public RunHandler(String sceneId) {
            this.sceneId = sceneId;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_MSG_RUN_TIMEOUT) {
                SceneExecuteTaskInfo info = mCachedSceneMap.get(sceneId);
                // Marks the run failed only if the cached result is still "running"; a final
                // status that arrived earlier makes the timeout do nothing.
                if ((info!= null)&&info.getResult().equals("running")) {
                    info.setResult("fail");
                    List<SceneExecuteDetailInfo> detail = info.getDetail();
                    if (detail != null) {
                        // The placeholder built in executeScene has exactly one detail, the one at
                        // index 0.
                        detail.get(0).setResult("fail");
                    }
                    HashMap<String, SceneExecuteTaskInfo> changedMap = new HashMap<>();
                    changedMap.put(sceneId, info);
                    // Stored as pending so that a failure whose dialog cannot open now, because
                    // another one is showing, is kept for later.
                    mFailSceneMap.put(sceneId, info);
                    mHomeSceneAdapter.notifyDataSetChanged(changedMap);
                    showExeFailAlert(info);
                }
            }
        }
    }
    
    /**
     * Scene execution failure display warning
     * 
     * @param info Scene execution results
     */
    private void showExeFailAlert(final SceneExecuteTaskInfo info) {
        if (!isResumed()) { //only alert while the fragment is in the foreground
            return;
        }
        // The scene must still be in mSceneList. If it is not, the failure is logged and no dialog
        // opens, but the entry stays in mFailSceneMap.
        final BLSceneInfo blSceneInfo = getBLSceneInfo(info.getSceneid());
        if (blSceneInfo == null) {
            BLLogUtils.e("showExeFailAlert() scene info return null: "+JSON.toJSONString(info));

            return;
        }
        // Only one failure dialog is shown at a time; a call made while one is open is dropped
        // here.
        if ((mFailAlert != null) && mFailAlert.isShowing()) {
            return;
        }
        // The confirm button opens the scene details with both the scene and this result. The
        // cancel button only closes the dialog and then shows the next pending failure.
        mFailAlert = BLAlertDialog.Builder(getActivity()).setMessage(BLMultiResourceFactory.text(R.string.common_scene_execution_failedalert, blSceneInfo.getFriendlyName())).setConfimButton(BLMultiResourceFactory.text(R.string.common_scene_execution_see_detail), new BLAlertDialog.OnBLDialogBtnListener() {
            
            @Override
            public void onClick(Button button) {

                
                // Removing the failure and clearing mFailAlert lets a later status batch open a
                // dialog for another failure.
                mHomeSceneAdapter.notifyDataSetChanged();
                mFailSceneMap.remove(info.getSceneid());
                mFailAlert.dismiss();
                mFailAlert = null;

                Intent intent = new Intent(getActivity(), SceneInfoActivity.class);
                intent.putExtra("INTENT_SCENE", blSceneInfo);
                intent.putExtra("INTENT_DATA", info);
                startActivity(intent);
            }
        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_i_know), new BLAlertDialog.OnBLDialogBtnListener() {
            
            @Override
            public void onClick(Button button) {
                mHomeSceneAdapter.notifyDataSetChanged();
                mFailSceneMap.remove(info.getSceneid());
                mFailAlert.dismiss();

                mFailAlert = null;
                // Shows the pending failures one after another until mFailSceneMap is empty or a
                // lookup fails.
                if (!mFailSceneMap.isEmpty()) {
                    SceneExecuteTaskInfo value = mFailSceneMap.entrySet().iterator().next().getValue();
                    showExeFailAlert(value);
                }
            }
        });
        mFailAlert.show();
        // Takes the id out of the shared container once its dialog is shown, so onResume will
        // prune it if it is still pending.
        SceneExecuteFailContainer.instance().removeFailInfo(info.getSceneid());
    }
    
    /**
     * A linear search by id that returns null when there is no match. The lamp entries have an
     * empty id.
     */
    private BLSceneInfo getBLSceneInfo(String sceneId) {
        BLSceneInfo sceneInfo = null;
        for (BLSceneInfo info : mSceneList) {
            if (info.getSceneId().equals(sceneId)) {
                sceneInfo = info;
                break;
            }
        }
        return sceneInfo;
    }
    
    @Override
    public void oDeleteAllSuccess() {

    }
    
    @Override
    public void oDeleteSuccess() {
        
    }
    
    @Override
    public void oDeleteFail() {
        
    }
    
    @Override
    public BLProgressDialog deleteProgressDialog() {
        return null;
    }
    
    @Override
    public void refreshSceneList(List<BLSceneInfo> list) {
        // Cleared first, so a null or empty result still leaves the strip empty.
        mSceneList.clear();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.isEmpty()) {
            list = filterHomeShow(list);
        }
        // Sorts from highest to lowest per-user run frequency. Example: with A=3 and B=7,
        // compare(A, B) returns 7-3=4, so B comes before A.
        Collections.sort(list, new Comparator<BLSceneInfo>() {
            @Override
            public int compare(BLSceneInfo left, BLSceneInfo right) {
                return SceneFrequencyUtil.getFrequency(getActivity(), right.getSceneId(), right.getFamilyId(), BLAccountCacheHelper.userInfo().getUserId()) 
                        - SceneFrequencyUtil.getFrequency(getActivity(), left.getSceneId(), left.getFamilyId(), BLAccountCacheHelper.userInfo().getUserId());
            }
        });
        //一键控制添加、关灯、开灯的场景bean
        oneKeyControlAdd(list);
        // After the lamp entries are added, the list is empty only when there are no home-page
        // scenes and no lamp entries are needed.
        if (list.isEmpty()) {
            mHomeSceneAdapter.notifyDataSetChanged();
            return;
        }
        mSceneList.addAll(list);
        mHomeSceneAdapter.notifyDataSetChanged();
        // The guide appears once per device and only if the parent, which must be a
        // HomepageFragment, allows it. Showing it also sets the per-user no-scene flag.
        if (mHomeScenePresenter.isNeedAddLampOnAndOff() && !BLPreferencesUtils.getBoolean(getContext(), ONE_KEY_CONTROL_GUIDE)
                && ((HomepageFragment)getParentFragment()).isCanShowGuidView()) {
            ((HomepageActivity) getActivity()).showFloatOneKeyGuideView();
            //首次使用一键控制功能引导时，不显示没有场景时的提示
            BLPreferencesUtils.putBoolean(getContext(), ONE_KEY_CONTROL_GUIDE, true);
            BLPreferencesUtils.putBoolean(getContext(), BLAccountCacheHelper.userInfo().getUserId() + NO_SCENE_TIP_SHOW, true);
        }
    }
    
    /**
     * 添加一键控制添加、关灯、开灯的场景bean
     * @param sceneInfoList
     */
    private void oneKeyControlAdd(List<BLSceneInfo> sceneInfoList) {
    	// Changes the caller's list in place. Inserting off and then on at index 0 gives the order
    	// [on, off, scenes...].
    	if (mHomeScenePresenter.isNeedAddLampOnAndOff()) {
    		//创建开灯的场景bean
    		if (sceneInfoList == null)
				sceneInfoList = new ArrayList<>();
    		BLSceneInfo lampOnScene = new BLSceneInfo();
    		lampOnScene.setSceneId("");
    		lampOnScene.setFriendlyName(BLMultiResourceFactory.text(R.string.common_control_one_button_on_light));
    		lampOnScene.setIcon("2131558606");
    		lampOnScene.setOrder(ONE_KEY_CONTROL_LAMP_ON);
    		//创建关灯的场景bean
    		BLSceneInfo lampOffScene = new BLSceneInfo();
    		lampOffScene.setSceneId("");
    		lampOffScene.setFriendlyName(BLMultiResourceFactory.text(R.string.common_control_one_button_off_light));
    		lampOffScene.setIcon("2131558605");
    		lampOffScene.setOrder(ONE_KEY_CONTROL_LAMP_OFF);
    		sceneInfoList.add(0, lampOffScene);
    		sceneInfoList.add(0, lampOnScene);
		}
    }
    
    /**
     * 过滤出首页显示的情景
     * 
     * @param sceneList
     */
    private List<BLSceneInfo> filterHomeShow(List<BLSceneInfo> sceneList) {
        List<BLSceneInfo> list = new ArrayList<>();
        for (BLSceneInfo info : sceneList) {
            // Keeps only scenes whose home-page flag is exactly 1.
            if (info.getExtendInfo().getIsShowHomePage() == 1) {
                list.add(info);
            }
        }
        
        return list;
    }
    
    /**
     * true shows the no-scene layout and hides the scene strip; false does the reverse and reloads
     * the data. Before view injection, the layouts are null and nothing happens.
     */
    public void setSceneViewShow(boolean isShow) {
        if (mSceneDataLayout != null) {
            if (isShow) {
                mSceneDataLayout.setVisibility(View.GONE);
                mNoSceneLayout.setVisibility(View.VISIBLE);
            } else {
                mSceneDataLayout.setVisibility(View.VISIBLE);
                mNoSceneLayout.setVisibility(View.GONE);
                initData();
            }
        }
    }
    
    public View getMySceneLayout() {
        return mTvMySence;
    }
    
    public void setOnNoSceneCloseListener(OnNoSceneCloseListener listener) {
        mOnNoSceneCloseListener = listener;
    }

    /**
     * Returns false as soon as one command's device exists; a null or empty list, or no devices
     * found, gives true.
     */
    private boolean isAllDeviceHasDeleted(String sceneId) {
        List<SceneDevItemInfo> devItemInfos = mSceneDBHelper.sceneDevCmdListList(sceneId);
        if (devItemInfos != null) {
            for (SceneDevItemInfo item : devItemInfos) {
                String devId = getSelectDevDid(item) != null ? getSelectDevDid(item) : item.getEndpointId();
                if (mEndpointDataManager.endpointInfo(devId) != null) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Reads the extend JSON, then the nested h5Extend JSON, and returns its "did". Example:
     * {"h5Extend":"{\"did\":\"abc\"}"} gives "abc". It returns null when the content or extend is
     * null, when h5Extend is empty, or on a JSONException, which is also thrown when a key is
     * missing.
     */
    private String getSelectDevDid(SceneDevItemInfo info) {
        try {
            if ((info.getContentInfo() != null) && (info.getContentInfo().getExtend() != null)) {
                JSONObject extend = new JSONObject(info.getContentInfo().getExtend());
                String h5Extend = (String) extend.get("h5Extend");
                if (!TextUtils.isEmpty(h5Extend)) {
                    extend = new JSONObject(h5Extend);
                    return (String) extend.get("did");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
    
    
    @Override
    public void onCancelExecFail(String errorMsg) {
        
    }
    
    @Override
    public BLProgressDialog cancelProgressDialog() {
        return null;
    }
    
    @Override
    public BLProgressDialog showUpdateSceneDialog() {
        // A progress dialog supplied for the updateScene call started when a tap finds missing
        // devices.
        return BLProgressDialog.createDialog(getActivity(), BLMultiResourceFactory.text(R.string.common_general_updating));
    }
    
    @Override
    public void onStartExecFail(BLSceneInfo httpResponse) {
        // Marks the cached run failed just as a timeout would; the later timeout then sees "fail"
        // and does nothing. The toast shows even when nothing was cached.
        if (mCachedSceneMap.size() > 0) {
            SceneExecuteTaskInfo info = mCachedSceneMap.get(httpResponse.getSceneId());
            if (info != null) {
                info.setResult("fail");
                List<SceneExecuteDetailInfo> detail = info.getDetail();
                if (detail != null) {
                    detail.get(0).setResult("fail");
                }
                HashMap<String, SceneExecuteTaskInfo> changedMap = new HashMap<>();
                changedMap.put(httpResponse.getSceneId(), info);
                mFailSceneMap.put(httpResponse.getSceneId(), info);
                mHomeSceneAdapter.notifyDataSetChanged(changedMap);
                showExeFailAlert(info);
            }
        }
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_execution_failed_display));
    }
    
    @Override
    public void onUpdateSceneFail() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
    }
    
    @Override
    public void onUpdateSceneSucc(BLSceneInfo blSceneInfo) {
        // Reads the commands again after the update: the scene runs if any remain, and otherwise
        // its details screen opens.
        List<SceneDevItemInfo> devItemInfos = mSceneDBHelper.sceneDevCmdListList(blSceneInfo.getSceneId());
        if ((devItemInfos != null) && (devItemInfos.size() > 0)) {
            executeScene(blSceneInfo);
        } else {
            Intent intent = new Intent(getActivity(), SceneInfoActivity.class);
            intent.putExtra("INTENT_SCENE", blSceneInfo);
            startActivity(intent);
        }
        
    }

    @Override
    public void sceneExecuteProgressUpdate(BLSceneInfo blSceneInfo, ExecuteState executeState) {

    }
}
