/*
 * Shows the user's automation timer tasks as a pull-to-refresh list and lets them add, open or
 * switch each task on and off. onViewCreated registers with EventBus, attaches the presenter,
 * builds the list and starts BLTimerTaskSyncService, and onDestroyView undoes the first two, so
 * those steps must stay paired. Task lists arrive from the presenter in onTaskList and from sync
 * messages in onTaskDataRefresh, and both go through refreshTaskList. An enable toggle changes the
 * row at once and is undone if the presenter reports failure.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneAutoListAdapter;
import cn.com.broadlink.unify.app.timer.ITimerTaskMvpView;
import cn.com.broadlink.unify.app.timer.presenter.TimerTaskPresenter;
import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskSyncService;
import cn.com.broadlink.unify.libs.data_logic.timer.data.MessageTimerTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.data.TimerTaskDataInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.db.data.BLTimerTaskInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SceneAutoFragment extends BaseFragment implements ITimerTaskMvpView {
    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout mPtrClassicRefreshLayout;
    @BLViewInject(id = R.id.rlv_scene)
    private RecyclerView            mSceneTimerListView;
    @BLViewInject(id = R.id.ll_add)
    private LinearLayout            mLlAddView;
    @BLViewInject(id = R.id.tv_add, textKey = R.string.common_scene_auto_add)
    private Button                  mBtnAdd;

    private SceneAutoListAdapter    mSceneTimerAdapter;
    /**
     * Backing list handed to the adapter in initView; refreshTaskList clears and refills this same
     * instance rather than replacing it, so the adapter keeps seeing current rows.
     */
    private List<BLTimerTaskInfo>   mSceneTimerList = new ArrayList<>();

    /**
     * Public so SceneAutoFragment_MembersInjector can assign it during
     * AndroidSupportInjection.inject in onAttach; it is first used in onViewCreated.
     */
    public TimerTaskPresenter mTimerTaskPresenter;

    /**
     * Task whose enable flag was flipped locally and is waiting for the presenter's answer; only
     * the most recent toggle is held, and it is cleared on success or failure.
     */
    private BLTimerTaskInfo mPendingEnableTask;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_list_auto;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mTimerTaskPresenter.detachView();
        super.onDestroyView();
    }

    private void initData() {

    }

    private void initView() {

        mSceneTimerAdapter = new SceneAutoListAdapter(mSceneTimerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSceneTimerListView.setLayoutManager(layoutManager);
        mSceneTimerListView.setAdapter(mSceneTimerAdapter);

        mPtrClassicRefreshLayout.getHeader().setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));

        // Starts from an empty list, which shows the add view and hides the refresh layout until
        // real data arrives.
        refreshTaskList(null);
    }

    @Override
    public BLProgressDialog showProgressDialog() {
        return BLProgressDialog.createDialog(getActivity(), "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        mTimerTaskPresenter.attachView(this);
        initData();
        initView();
        setListener();
        // Starts a background sync whose result reaches onTaskDataRefresh through EventBus, which
        // is why registration happens earlier in this method.
        BLAppUtils.getApp().startService(BLTimerTaskSyncService.getStartIntent(BLAppUtils.getApp()));
    }

    @Override
    public void onResume() {
        super.onResume();
        mTimerTaskPresenter.initData();
    }

    private void setListener() {
        mBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toSceneTimerEdit(null);
            }
        });

        mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Tests the RecyclerView rather than the passed content view, so a pull only
                // starts when the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSceneTimerListView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A refresh only restarts the sync service; the spinner is stopped later in
                // onTaskDataRefresh or onTaskList.
                BLAppUtils.getApp().startService(BLTimerTaskSyncService.getStartIntent(BLAppUtils.getApp()));
            }
        });

        mSceneTimerAdapter.setOnSceneTimerListener(new SceneAutoListAdapter.OnSceneTimerListener() {
            @Override
            public void onItemAdd() {
                toSceneTimerEdit(null);
            }

            @Override
            public void onItemClick(int index) {
                toSceneTimerEdit(mSceneTimerList.get(index));
            }

            @Override
            public void onEnable(int index) {
                BLTimerTaskInfo mTaskInfo = mSceneTimerList.get(index);
                // The flag is flipped before the presenter call so the switch responds at once;
                // e.g. an enabled task becomes disabled here, and onTaskFailed flips it back to
                // enabled if the edit fails.
                mTaskInfo.setEnable(!mTaskInfo.isEnable());
                mPendingEnableTask = mTaskInfo;
                mTimerTaskPresenter.editTimerTask(mTaskInfo);
            }
        });
    }

    /**
     * Opens the auto-scene editor; a null task means a new one is being created, otherwise the
     * chosen task is passed under INTENT_SCENE_TIMER.
     */
    private void toSceneTimerEdit(BLTimerTaskInfo mTaskInfo) {
        Intent intent = new Intent(getActivity(), SceneEditAutoActivity.class);
        intent.putExtra("INTENT_SCENE_TIMER", mTaskInfo);
        startActivity(intent);
    }

    @Subscribe
    public void onTaskDataRefresh(MessageTimerTaskInfo data) {
        // The spinner is stopped for any status, but only status 0 replaces the list; other
        // statuses leave the current rows as they are.
        mPtrClassicRefreshLayout.refreshComplete();
        if (data.getStatus() == 0) {
            List<BLTimerTaskInfo> taskList = data.getTaskList();
            refreshTaskList(taskList);
        }
    }

    /**
     * Replaces the shown rows with taskList and treats null as empty; e.g. two tasks hide the add
     * view and show the list, while zero tasks do the opposite.
     */
    private void refreshTaskList(List<BLTimerTaskInfo> taskList) {
        mSceneTimerList.clear();
        if (taskList != null) {
            mSceneTimerList.addAll(taskList);
        }
        mLlAddView.setVisibility(mSceneTimerList.isEmpty() ? View.VISIBLE : View.GONE);
        mPtrClassicRefreshLayout.setVisibility(mSceneTimerList.isEmpty() ? View.GONE : View.VISIBLE);
        if (mSceneTimerAdapter != null) {
            mSceneTimerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTaskEditSuccess() {
        // Success keeps the locally flipped flag and drops the pending reference, so a later
        // failure cannot revert it.
        mPendingEnableTask = null;
        mSceneTimerAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSceneData(BLTimerTaskInfo mSceneTimerInfo, List<TimerTaskDataInfo> timerTaskDataList) {

    }

    @Override
    public void selectDevCmd(int index) {

    }

    @Override
    public void onTaskDeleteSuccess() {

    }

    @Override
    public void onTaskFailed(int index, String errorMsg) {
        // Reverts only a pending enable toggle by flipping the flag back; a failure with nothing
        // pending changes no rows.
        if (mPendingEnableTask != null) {
            mPendingEnableTask.setEnable(!mPendingEnableTask.isEnable());
            mPendingEnableTask = null;
            mSceneTimerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTaskList(List<BLTimerTaskInfo> devDataList) {
        refreshTaskList(devDataList);
        mPtrClassicRefreshLayout.refreshComplete();
    }
}
