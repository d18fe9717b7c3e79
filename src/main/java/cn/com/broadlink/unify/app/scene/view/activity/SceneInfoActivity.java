/*
 * Shows one scene's device commands in a list and lets the user start or abort the scene from a
 * floating button, tracking progress as execution status arrives. The scene comes from the
 * launching intent and is reloaded from the scene database on each resume. Commands whose target
 * endpoint is no longer known are dropped, which forces a scene update through the presenter
 * before the next run. Status maps keyed by scene id arrive over the event bus while the screen is
 * resumed, and a main-thread Handler drives both the execution timeout and the wait for a cancel
 * task id. The title bar opens the edit and property pages, and back navigation rebuilds the stack
 * toward the home scene tab or the scene list.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.scene.common.SceneDescriptionInfo;
import cn.com.broadlink.unify.app.scene.common.SceneExecuteFailContainer;
import cn.com.broadlink.unify.app.scene.common.SceneFrequencyUtil;
import cn.com.broadlink.unify.app.scene.presenter.SceneInfoPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneInfoMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneExecuteItemAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteDetailInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.BLSceneContentInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.ui.widget.BLAppMarketDialog;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 场景操作界面
 */
public class SceneInfoActivity extends TitleActivity implements ISceneInfoMvpView {

    /**
     * Message codes for mSceneExecStatusHandler: 1 resets the button to idle, 2 reports that a
     * cancel never got a task id, and 3 marks a run that is still running as timed out.
     */
    public static final  int             HANDLER_MSG_EXE_SUCCESS  = 1;
    public static final  int             HANDLER_MSG_CANCEL_FIAL  = 2;
    public static final  int             HANDLER_MSG_EXE_TIME_OUT = 3;
    @BLViewInject(id = R.id.rv_content)
    private              RecyclerView    mRvContent;
    @BLViewInject(id = R.id.iv_float)
    private              ImageView       mIvFloat;
    /**
     * Set by refreshData when any command was dropped for a missing endpoint. While it is true,
     * execRemoteScene updates the scene first, and onUpdateSceneSucc clears it and retries.
     */
    private              boolean         mIsNeedUpdateScene;
    public               DBSceneHelper        mSceneDBHelper;
    public               BLEndpointDataManager      mEndpointDataManager;
    public               BLRoomDataManager     mRoomDataManger;
    public               SceneInfoPresenter           mSceneInfoPresenter;
    /**
     * Current execution state shown by the adapter; null until a run starts or one is passed in
     * with the intent. Its result string (running, success, fail, cancel or INITIAL) picks the
     * float button icon and what a tap does.
     */
    private              SceneExecuteTaskInfo         mSceneExecuteTaskInfo;
    private              BLSceneInfo             mSceneInfo;
    /**
     * Shared with the adapter. refreshData clears and refills it in place, so the adapter keeps
     * the same reference.
     */
    private              List<SceneDevItemInfo> mSceneItemList = new ArrayList<SceneDevItemInfo>();
    private              SceneExecuteItemAdapter           mExecuteItemAdapter;
    /**
     * Non-null only while a cancel is in progress. dismissDialog nulls it, so the next cancel
     * creates a new one.
     */
    private              BLProgressDialog       mProgessDialog;
    /**
     * Created in initData, so it stays null if the activity finishes early for lack of a scene.
     */
    private              Handler                     mSceneExecStatusHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DB helper must exist before initData and refreshData read scenes and commands from
        // it.
        mSceneDBHelper = new DBSceneHelper(AppDBHelper.class);
        setContentView(cn.com.broadlink.unify.app.R.layout.activity_scene_info);
        setStyle(getResources().getColor(cn.com.broadlink.unify.app.R.color.text_emphasis), getResources().getColor(cn.com.broadlink.unify.app.R.color.page_bg_white));
        // Must run before attachView and initView, which use the presenter and data managers held
        // in the public fields.
        dagger.android.AndroidInjection.inject(this);
        mSceneInfoPresenter.attachView(this);
        // initData returns true when no scene was passed and back() has already been called, so
        // views and listeners are not set up.
        if (initData()) return;
        initView();
        setListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration spans only resume to pause, so status maps posted while paused are not
        // delivered here.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the scene and its commands each time the screen returns, picking up changes
        // saved on the edit or property pages.
        refreshData();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same stack-rebuilding path as the title bar's back button.
        handleBack();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent only replaces the scene. The task info and list are left alone
        // until the next onResume refreshes them from the database.
        BLSceneInfo sceneInfo = intent.getParcelableExtra("INTENT_SCENE");
        if (sceneInfo != null) {
            mSceneInfo = sceneInfo;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSceneExecStatusHandler != null) {
            // Drops pending timeout and cancel-wait messages so they cannot fire after the
            // activity is destroyed.
            mSceneExecStatusHandler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressLint("HandlerLeak")
    private boolean initData() {
        // Two extra keys are accepted for the scene; INTENT_SCENE wins when both are present.
        mSceneInfo = getIntent().getParcelableExtra("INTENT_SCENE");
        if (mSceneInfo == null) {
            mSceneInfo = getIntent().getParcelableExtra("sceneInfo");
        }
        // An execution already in progress may be passed in. Null means no run has been started
        // for this screen.
        mSceneExecuteTaskInfo = getIntent().getParcelableExtra("INTENT_DATA");
        if (mSceneInfo == null) {
            back();
            return true;
        }
        mSceneExecStatusHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case HANDLER_MSG_EXE_SUCCESS:
                        resetSceneExecStatus();
                        break;
                    case HANDLER_MSG_CANCEL_FIAL:
                        onCancelFail();
                        break;
                    case HANDLER_MSG_EXE_TIME_OUT:
                        // The timeout only changes a run that is still running. A run that
                        // completed, failed or was cancelled before the delay passed is left as it
                        // is.
                        if (mSceneExecuteTaskInfo.getResult() != null && mSceneExecuteTaskInfo.getResult().equals("running")) {
                            showTimeoutStatus();
                        }
                        break;
                }
            }
        };
        return false;
    }

    private void initView() {
        // The adapter shares mSceneItemList, which stays empty until refreshData fills it in
        // onResume.
        mExecuteItemAdapter = new SceneExecuteItemAdapter(mSceneItemList, mEndpointDataManager, mRoomDataManger);
        mExecuteItemAdapter.setSceneInfo(mSceneInfo);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mExecuteItemAdapter);
        if (mSceneExecuteTaskInfo != null) {
            mExecuteItemAdapter.setSceneExecuteTaskInfo(mSceneExecuteTaskInfo);
            // Restores the float icon from an execution passed in with the intent. For a running
            // one, the timeout window restarts and is counted from now, not from when the run
            // began.
            switch (mSceneExecuteTaskInfo.getResult()) {
                case "running":
                    mIvFloat.setImageResource(R.mipmap.icon_scene_pause);
                    if (getExecuteTimeout() > 0) {
                        mSceneExecStatusHandler.sendEmptyMessageDelayed(HANDLER_MSG_EXE_TIME_OUT, getExecuteTimeout());
                    }
                    break;
                case "success":
                    resetSceneExecStatus();
                    break;
                case "fail":
                    mIvFloat.setImageResource(R.mipmap.icon_scene_start);
                    break;
                case "cancel":
                    mIvFloat.setImageResource(R.mipmap.icon_scene_start);
                    break;
            }
        }
    }

    /**
     * Adds up the positive command delays plus 5000 ms per command. For example, three commands
     * with delays 0, 2000 and 1000 give 3000 + 3 * 5000 = 18000. Zero or negative delays add
     * nothing, and a null list gives 0, which skips scheduling the timeout.
     */
    private int getExecuteTimeout() {
        List<SceneDevItemInfo> sceneDevItemInfos = mSceneDBHelper.sceneDevCmdListList(mSceneInfo.getSceneId());
        int timeoutTotal = 0;
        if (sceneDevItemInfos != null) {
            for (SceneDevItemInfo devItemInfo : sceneDevItemInfos) {
                BLSceneContentInfo contentInfo = devItemInfo.getContentInfo();
                if (contentInfo.getDelay() > 0) {
                    timeoutTotal += contentInfo.getDelay();
                }
            }
            return timeoutTotal + sceneDevItemInfos.size() * 5 * 1000;
        }
        return 0;
    }

    /**
     * Marks the run as failed, and marks every detail that is not already success as fail.
     * Finished steps keep their success while waiting or running steps show failure, and the icon
     * returns to start.
     */
    private void showTimeoutStatus() {
        mSceneExecuteTaskInfo.setResult("fail");
        List<SceneExecuteDetailInfo> detailInfos = mSceneExecuteTaskInfo.getDetail();
        for (SceneExecuteDetailInfo detailInfo : detailInfos) {
            if (detailInfo.getResult() == null || !detailInfo.getResult().equals("success")) {
                detailInfo.setResult("fail");
            }
        }
        mIvFloat.setImageResource(R.mipmap.icon_scene_start);
        mExecuteItemAdapter.setSceneExecuteTaskInfo(mSceneExecuteTaskInfo);
    }

    private void refreshData() {
        // A scene missing from the database keeps the previous in-memory copy rather than clearing
        // the screen.
        BLSceneInfo sceneInfo = mSceneDBHelper.getSceneInfoBySceneId(mSceneInfo.getSceneId());
        if (sceneInfo != null) {
            mSceneInfo = sceneInfo;
        }
        List<SceneDevItemInfo> dataList = mSceneDBHelper.sceneDevCmdListList(mSceneInfo.getSceneId());
        // Orders are assigned by list position before filtering, so surviving items keep their
        // original positions. For example, items 0, 1 and 2 with item 1 removed keep orders 0 and
        // 2.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setOrder(i);
        }
        for (Iterator<SceneDevItemInfo> it = dataList.iterator(); it.hasNext(); ) {
            SceneDevItemInfo device = it.next();
            // The target device is the did from the h5Extend selection when there is one,
            // otherwise the command's own endpoint id.
            String endpointId = getSelectDevDid(device) != null ? getSelectDevDid(device) : device.getEndpointId();
            // Commands whose target is unknown to the endpoint manager are removed, and the scene
            // is flagged for an update before the next run.
            if (mEndpointDataManager.endpointInfo(endpointId) == null) {
                it.remove();
                mIsNeedUpdateScene = true;
            }
        }
        mSceneItemList.clear();
        mSceneItemList.addAll(dataList);
        // With no commands, the run button is hidden and the list cannot scroll; otherwise the
        // button shows and scrolling is allowed. Each refresh installs a new layout manager.
        if (mSceneItemList.isEmpty()) {
            mIvFloat.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvContent.setLayoutManager(layoutManager);
        } else {
            mIvFloat.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            mRvContent.setLayoutManager(layoutManager);
        }
        mExecuteItemAdapter.setSceneInfo(mSceneInfo);
        mExecuteItemAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        // Menu positions follow this array order: 0 is edit and 1 is properties.
        String[] menuTitles = new String[]{BLMultiResourceFactory.text(R.string.common_scene_execution_details_edit), BLMultiResourceFactory.text(R.string.common_scene_execution_details_property)};
        // Only admins get the edit entry. Other users get a single button that opens the property
        // page.
        if (BLUserPermissions.isAdmin()) {
            addMoreBtn(getResources().getDrawable(cn.com.broadlink.unify.app.R.mipmap.icon_nav_more), menuTitles, new OnSingleItemClickListener() {
                @Override
                public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: {
                            // Editing during a running execution is blocked with a toast. Any
                            // other state, including no execution at all, opens the edit page.
                            if (mSceneExecuteTaskInfo != null && mSceneExecuteTaskInfo.getResult().equals("running")) {
                                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_execution_cannot_edit_when_execution));
                                return;
                            }
                            gotoSceneEditPage();
                            break;
                        }
                        case 1: {
                            gotoScenePropertyPage();
                            break;
                        }
                    }
                }
            });
        } else {
            addRightBtn(getResources().getDrawable(cn.com.broadlink.unify.app.R.mipmap.icon_nav_more), new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    gotoScenePropertyPage();
                }
            });
        }
        mIvFloat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // With no execution yet, or with an INITIAL, failed or cancelled one, a tap starts
                // a run. During a run, a tap asks for confirmation before aborting. Success is not
                // listed here because the status handlers reset success to INITIAL.
                if (mSceneExecuteTaskInfo == null) {
                    execRemoteScene();
                } else {
                    switch (mSceneExecuteTaskInfo.getResult()) {
                        case "INITIAL":
                        case "fail":
                        case "cancel": {
                            execRemoteScene();
                            break;
                        }
                        case "running": {
                            BLAlertDialog.Builder(SceneInfoActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_scene_execution_whether_abort)).setConfimButton(BLMultiResourceFactory.text(R.string.common_scene_execution_button_abort), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button btn) {
                                    cancelRemoteScene();
                                }
                            }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
                            break;
                        }
                    }
                }
                // Every tap is counted toward the scene's usage frequency under its family and the
                // current user, whether it starts or aborts.
                SceneFrequencyUtil.addFrequency(SceneInfoActivity.this, mSceneInfo.getSceneId(), mSceneInfo.getFamilyId(), BLAccountCacheHelper.userInfo().getUserId());
            }
        });
        addLeftBtn(getResources().getDrawable(R.mipmap.icon_nav_return), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                handleBack();
            }
        });
    }

    private void handleBack() {
        // First finishes every open activity except the home and scene list pages, then picks
        // where to land from the activity at index 0 of the list.
        for (Activity activity : BLAppUtils.getActivityList()) {
            if (!(activity instanceof HomepageActivity) && !(activity instanceof SceneListActivity)) {
                activity.finish();
            }
        }
        // When the home page is first, the user returns to its scene tab if the tab config has
        // one. Otherwise everything but home is finished and the scene list opens. In every case
        // this activity finishes.
        if (BLAppUtils.getActivityList().get(0) instanceof HomepageActivity) {
            if (isHasSceneTab()) {
                Intent intent = new Intent(this, HomepageActivity.class);
                intent.putExtra("INTENT_TAG", "TAB_SCENE");
                startActivity(intent);
            } else {
                for (Activity activity : BLAppUtils.getActivityList()) {
                    if (!(activity instanceof HomepageActivity)) {
                        activity.finish();
                    }
                }
                startActivity(new Intent(this, SceneListActivity.class));
            }
        }
        finish();
    }

    /**
     * Checks whether the app tab configuration contains a scene tab item.
     */
    private boolean isHasSceneTab() {
        XmlResourceParser parser = null;
        try {
            parser = getResources().getXml(R.xml.app_table);
            // Walks the XML events until the document ends and returns on the first item element
            // whose tag attribute is TAB_SCENE. Parse errors are printed and treated as no scene
            // tab.
            while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG && parser.getName().equals("item")
                        && "TAB_SCENE".equals(parser.getAttributeValue(null, "tag"))) {
                    return true;
                }
                parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return false;
    }

    public void gotoSceneEditPage() {
        // Leaving for the editor resets any execution to INITIAL and tells the adapter to stop
        // showing progress.
        if (mSceneExecuteTaskInfo != null) {
            resetSceneExecStatus();
            mExecuteItemAdapter.setSceneExecuteTaskInfo(null);
        }
        Intent intent = new Intent(this, SceneEditActivity.class);
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        // The description JSON stored in the scene's extend content is parsed and passed as
        // INTENT_DATA, but only when it is not empty.
        String content = mSceneInfo.getExtendInfo().getContent();
        if (!TextUtils.isEmpty(content)) {
            SceneDescriptionInfo descriptionInfo = JSON.parseObject(content, SceneDescriptionInfo.class);
            intent.putExtra("INTENT_DATA", descriptionInfo);
        }
        startActivity(intent);
    }

    public void gotoScenePropertyPage() {
        Intent intent = new Intent(this, ScenePropertyActivity.class);
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        startActivity(intent);
    }

    @Subscribe
    public void onSceneExecStatusRefresh(HashMap<String, SceneExecuteTaskInfo> result) {
        // A status map may cover several scenes. A failure for another scene is added to the
        // shared fail container unless one is already stored for that id.
        Iterator<String> it = result.keySet().iterator();
        while (it.hasNext()) {
            String sceneId = it.next();
            if (!sceneId.equals(mSceneInfo.getSceneId())) {
                if (result.get(sceneId).getResult().equals("fail")) {
                    if (!SceneExecuteFailContainer.instance().existFailInfo(sceneId)) {
                        SceneExecuteFailContainer.instance().addFailInfo(sceneId, result.get(sceneId));
                    }
                }
            }
        }
        // Only this scene's entry updates the screen. The UI work is posted to the main thread
        // because an event-bus subscriber with the default thread mode runs on the posting thread.
        final SceneExecuteTaskInfo sceneExecuteTaskInfo = result.get(mSceneInfo.getSceneId());
        if (sceneExecuteTaskInfo != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Re-enables the float button that cancelRemoteScene disabled, since a fresh
                    // status ends the wait.
                    mIvFloat.setEnabled(true);
                    mSceneExecuteTaskInfo = sceneExecuteTaskInfo;
                    // An open progress dialog with a pending cancel-failure message means a cancel
                    // is waiting for the task id. It is sent now, with the task id carried by this status.
                    if (mProgessDialog != null && mProgessDialog.isShowing()
                            && mSceneExecStatusHandler.hasMessages(HANDLER_MSG_CANCEL_FIAL)
                            && !TextUtils.isEmpty(mSceneExecuteTaskInfo.getTaskid())) {
                        cancelRemoteScene();
                    }
                    mExecuteItemAdapter.setSceneExecuteTaskInfo(mSceneExecuteTaskInfo);
                    // Scrolls one past the adapter's wait index when that index is above 0. For
                    // example, a wait index of 3 scrolls to position 4.
                    if (mExecuteItemAdapter.getWaitIndex() > 0) {
                        mRvContent.scrollToPosition(mExecuteItemAdapter.getWaitIndex() + 1);
                    }
                    switch (mSceneExecuteTaskInfo.getResult()) {
                        case "running":
                            mIvFloat.setImageResource(R.mipmap.icon_scene_pause);
                            break;
                        // Success resets the state to INITIAL at once so the next tap starts a new
                        // run, then hands off to the market dialog trigger.
                        case "success":
                            resetSceneExecStatus();
                            showMarketDialog();
                            break;
                        case "fail":
                            mIvFloat.setImageResource(R.mipmap.icon_scene_start);
                            break;
                        case "cancel":
                            mIvFloat.setImageResource(R.mipmap.icon_scene_start);
                            break;
                    }
                    // This scene's status has just been shown, so any stored failure for it is
                    // removed.
                    SceneExecuteFailContainer.instance().removeFailInfo(mSceneInfo.getSceneId());
                }
            });
        }
    }

    private void resetSceneExecStatus() {
        // INITIAL is the idle state. The float button treats it like fail or cancel and starts a
        // run on tap.
        mSceneExecuteTaskInfo.setResult("INITIAL");
        mIvFloat.setImageResource(R.mipmap.icon_scene_start);
    }

    private void execRemoteScene() {
        // When commands were dropped, the scene is first updated through the presenter with the
        // filtered list. Execution resumes only from onUpdateSceneSucc; onUpdateSceneFail shows a
        // toast and nothing more.
        if (mIsNeedUpdateScene) {
            mSceneInfoPresenter.updateScene(mSceneInfo, mSceneItemList);
        } else {
            // Clears any earlier timeout or cancel-wait message so a previous run's timer cannot
            // fail this one.
            mSceneExecStatusHandler.removeCallbacksAndMessages(null);
            if (mSceneExecuteTaskInfo == null) {
                mSceneExecuteTaskInfo = new SceneExecuteTaskInfo();
            }
            // The empty task id tells cancelRemoteScene it must wait for a status update that
            // carries one. The detail list starts as one waiting entry at order 0 so the adapter
            // shows the first step as pending.
            mSceneExecuteTaskInfo.setTaskid("");
            ArrayList<SceneExecuteDetailInfo> detail = new ArrayList<>();
            SceneExecuteDetailInfo detailInfo = new SceneExecuteDetailInfo();
            detailInfo.setOrder(0);
            detailInfo.setResult("waiting");
            detail.add(detailInfo);
            mSceneExecuteTaskInfo.setDetail(detail);
            mSceneExecuteTaskInfo.setResult("running");
            mSceneExecuteTaskInfo.setSceneid(mSceneInfo.getSceneId());
            mIvFloat.setImageResource(R.mipmap.icon_scene_pause);
            mExecuteItemAdapter.setSceneExecuteTaskInfo(mSceneExecuteTaskInfo);
            // Registration for status updates happens before the execute request is made.
            mSceneInfoPresenter.registerSceneExecuteStatusService(this);
            mSceneInfoPresenter.executeRemoteScene(mSceneInfo);
            // Arms the timeout. When it fires while the run is still running, showTimeoutStatus
            // marks it failed.
            if (getExecuteTimeout() > 0) {
                mSceneExecStatusHandler.sendEmptyMessageDelayed(HANDLER_MSG_EXE_TIME_OUT, getExecuteTimeout());
            }
        }
    }

    private void cancelRemoteScene() {
        // The button stays disabled until a status update or onCancelFail re-enables it, which
        // blocks repeated abort taps.
        mIvFloat.setEnabled(false);
        // A dialog is created only when none exists. A second call, such as the one the status
        // subscriber makes once a task id arrives, reuses the open one.
        if (mProgessDialog == null) {
            mProgessDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_scene_execution_terminating));
            mProgessDialog.show();
        }
        // Without a task id, the cancel cannot be sent yet, so a cancel-failure message is armed
        // for 15000 ms. The status subscriber calls back here when an id arrives, which removes
        // that message and sends the cancel; if none arrives in time, onCancelFail runs.
        if (TextUtils.isEmpty(mSceneExecuteTaskInfo.getTaskid())) {
            mSceneExecStatusHandler.sendEmptyMessageDelayed(HANDLER_MSG_CANCEL_FIAL, 15 * 1000);
        } else {
            mSceneExecStatusHandler.removeMessages(HANDLER_MSG_CANCEL_FIAL);
            mSceneInfoPresenter.cancelRemoteScene(mSceneExecuteTaskInfo.getTaskid());
        }
    }

    /**
     * Parses the command's extend JSON, reads h5Extend as a nested JSON string and returns its
     * did. Returns null when the content or extend is missing, when h5Extend is empty, or on
     * JSONException, which org.json also throws for a missing key.
     */
    private String getSelectDevDid(SceneDevItemInfo setting) {
        try {
            if (setting.getContentInfo() != null && setting.getContentInfo().getExtend() != null) {
                JSONObject jsonObject = new JSONObject(setting.getContentInfo().getExtend());
                String device_select_info = (String) jsonObject.get("h5Extend");
                if (!TextUtils.isEmpty(device_select_info)) {
                    JSONObject deviceSelectInfo = new JSONObject(device_select_info);
                    return (String) deviceSelectInfo.get("did");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCancelComplete() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (mProgessDialog != null) {
            mProgessDialog.dismiss();
            // Nulling the field lets the next cancel create a fresh dialog and stops the status
            // subscriber from sending the cancel again.
            mProgessDialog = null;
        }
    }

    @Override
    public void onUpdateSceneSucc() {
        // Clears the flag before retrying so execRemoteScene takes the execute branch instead of
        // updating again.
        mIsNeedUpdateScene = false;
        execRemoteScene();
    }

    @Override
    public void onUpdateSceneFail() {
        // The run is not started, and mIsNeedUpdateScene stays true, so the next tap tries the
        // update again.
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
    }

    @Override
    public BLProgressDialog showUpdateDialog() {
        // Returns a new dialog on each call.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_updating));
    }

    @Override
    public void onCancelFail() {
        mIvFloat.setEnabled(true);
        // Removes every pending message, including any execution timeout, then closes the dialog
        // and shows the termination failure.
        mSceneExecStatusHandler.removeCallbacksAndMessages(null);
        dismissDialog();
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_execution_termination_failure));
    }

    private void showMarketDialog() {
        // Only reached from the success branch of the status subscriber.
        BLAppMarketDialog.triggerMarket(SceneInfoActivity.this);
    }

    @Override
    public void onStartExecFail() {
        // Posted to the main thread. Unlike showTimeoutStatus, this marks every detail as fail,
        // including ones already marked success.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSceneExecuteTaskInfo.setResult("fail");
                List<SceneExecuteDetailInfo> detailInfos = mSceneExecuteTaskInfo.getDetail();
                for (SceneExecuteDetailInfo detailInfo : detailInfos) {
                    detailInfo.setResult("fail");
                }
                mExecuteItemAdapter.setSceneExecuteTaskInfo(mSceneExecuteTaskInfo);
                mIvFloat.setImageResource(R.mipmap.icon_scene_start);
            }
        });
    }

}
