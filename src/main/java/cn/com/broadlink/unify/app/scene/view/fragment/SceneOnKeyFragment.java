/*
 * Shows the list of one-key scenes, lets admins open the editor to add or edit a scene, and runs a
 * scene when it is tapped. The scene sync service starts on view creation and on pull-to-refresh.
 * Scene lists arrive on EventBus as MessageSceneListInfo, and refreshSceneList sorts them into the
 * list that the adapter shares. Execution results arrive as HashMap events, are cached by scene id
 * and passed to the adapter. The presenter and the EventBus registration are set up in
 * onViewCreated and released in onDestroy.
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

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ExecuteState;
import cn.com.broadlink.unify.app.scene.common.SceneExecuteFailContainer;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneListMvpView;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneOneKeyListAdapter;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneSyncService;
import cn.com.broadlink.unify.libs.data_logic.scene.data.MessageSceneListInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SceneOnKeyFragment extends BaseFragment implements ISceneListMvpView {

    @BLViewInject(id = R.id.rlv_scene)
    private RecyclerView                     mSceneListView;
    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout          mPtrClassicRefreshLayout;
    @BLViewInject(id = R.id.ll_add)
    private LinearLayout                     mLlAddView;
    @BLViewInject(id = R.id.tv_add, textKey = R.string.common_scene_onekey_add)
    private Button                           mBtnAdd;

    /**
     * The adapter shares this list by reference; it is changed in place and the adapter is then
     * notified, so it must never be replaced.
     */
    private List<BLSceneInfo>                mSceneList    = new ArrayList<>();
    private SceneOneKeyListAdapter           mSceneAdapter;

    public SceneListPresenter                mSceneListPresenter;
    public DBSceneHelper                     mSceneDBHelper;

    /**
     * Holds the latest failed result for each scene id; a newer failure for the same id replaces
     * the older one.
     */
    private HashMap<String, SceneExecuteTaskInfo> mFailSceneMap     = new HashMap<>();

    /**
     * Holds the latest execution result for each scene id, whether it failed or not.
     */
    private HashMap<String, SceneExecuteTaskInfo> mCachedSceneMap   = new HashMap<>();

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_list_one_key;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard is needed because onViewCreated can run again on the same instance when the
        // pager re-creates the view, while unregistering happens only in onDestroy; registering
        // twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSceneDBHelper = new DBSceneHelper(AppDBHelper.class);
        mSceneListPresenter.attachView(this);

        initView();
        setListener();

        // A scene sync starts on every view creation, as it does on pull-to-refresh.
        BLAppUtils.getApp().startService(BLSceneSyncService.getStartIntent(BLAppUtils.getApp()));

    }

    private void initView(){
        mSceneAdapter = new SceneOneKeyListAdapter(getActivity(),
                mSceneList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mSceneListView.setLayoutManager(layoutManager);

        mSceneListView.setAdapter(mSceneAdapter);

        mPtrClassicRefreshLayout.getHeader().setStyle(R.mipmap.icon_refresh_dropdown,
                getResources().getColor(R.color.theme_normal),
                getResources().getDrawable(R.drawable.animated_progress_style_blue));

        // Non-admins lose the add button here. toSceneEdit repeats the check because the adapter's
        // add item and item clicks also lead there.
        if (!BLUserPermissions.isAdmin()) {
            mBtnAdd.setVisibility(View.GONE);
        }
    }

    private void setListener(){
        mBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toSceneEdit(null);
            }
        });

        mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                BLAppUtils.getApp().startService(BLSceneSyncService.getStartIntent(BLAppUtils.getApp()));
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSceneListView, header);
            }
        });

        mSceneAdapter.setOnSceneExeStateListener(new SceneOneKeyListAdapter.OnSceneExeStateListener() {
            @Override
            public void onExecute(int position) {
                // The position indexes mSceneList, the same list the adapter shows, so it stays
                // valid as long as every change goes through refreshSceneList.
                mSceneListPresenter.executeRemoteScene(mSceneList.get(position));
                // 执行场景开启场景状态的监听服务
                mSceneListPresenter.registerSceneExecuteStatusService(getActivity());
            }

            @Override public void onItemClick(int position) {
                toSceneEdit(mSceneList.get(position));
            }

            @Override
            public void onAddItem() {
                toSceneEdit(null);
            }
        });
    }

    /**
     * Add buttons pass null and item clicks pass the tapped scene, which goes into the
     * INTENT_SCENE extra. Non-admins get a toast and no editor opens.
     */
    private void toSceneEdit(BLSceneInfo blSceneInfo) {

        if (!BLUserPermissions.isAdmin()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_homeset_not_member_no_admin_rights));
            return;
        }

        Intent intent = new Intent(getActivity(), SceneEditOneKeyActivity.class);
        intent.putExtra("INTENT_SCENE", blSceneInfo);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases, in reverse, what the execute path and onViewCreated set up: the status
        // service, the EventBus registration and the presenter's view.
        mSceneListPresenter.unregisterSceneExecuteStatusService(getActivity());
        EventBus.getDefault().unregister(this);
        mSceneListPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads through the presenter on every resume, not just the first.
        mSceneListPresenter.initData();
    }

    @Subscribe
    public void onSceneDataRefresh(MessageSceneListInfo messageSceneListInfo) {
        // The refresh spinner stops before the status check, so a failed sync does not leave it
        // spinning. Only status 0 replaces the list.
        mPtrClassicRefreshLayout.refreshComplete();
        if (messageSceneListInfo.getStatus() != 0) {
            return;
        }
        refreshSceneList(messageSceneListInfo.getSceneList());
    }

    /**
     * The delete, update, cancel and progress members of the view interface do nothing in this
     * fragment, and the dialog getters return null.
     */
    @Override
    public BLProgressDialog deleteProgressDialog() {
        return null;
    }

    @Override
    public void oDeleteSuccess() {
    }

    @Override
    public void oDeleteAllSuccess() {
    }

    @Override
    public void oDeleteFail() {
    }

    @Override
    public void onUpdateSceneSucc(BLSceneInfo blSceneInfo) {
    }

    @Override
    public void onUpdateSceneFail() {
    }

    @Override
    public void onStartExecFail(BLSceneInfo sceneInfo) {
    }

    @Override
    public BLProgressDialog showUpdateSceneDialog() {
        return null;
    }

    @Override
    public BLProgressDialog cancelProgressDialog() {
        return null;
    }

    @Override
    public void onCancelExecFail(String sceneId) {
    }

    @Override
    public void sceneExecuteProgressUpdate(BLSceneInfo sceneInfo, ExecuteState state) {
    }

    @Subscribe
    public void onSceneExecStatusRefresh(final HashMap<String, SceneExecuteTaskInfo> sceneResultMap) {

        // EventBus delivers events on the posting thread by default, so the map is handled on the
        // UI thread. For each scene id the newest result replaces the cached one. A result equal
        // to "fail" also goes into mFailSceneMap, and into the shared fail container only when
        // that container has no entry for the id, so the container keeps the first failure. The
        // adapter then receives the whole incoming map.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (String sceneId : sceneResultMap.keySet()) {
                    if (mCachedSceneMap.containsKey(sceneId)) {
                        mCachedSceneMap.remove(sceneId);
                    }
                    mCachedSceneMap.put(sceneId, sceneResultMap.get(sceneId));

                    if (sceneResultMap.get(sceneId).getResult().equals("fail")) {
                        if (mFailSceneMap.containsKey(sceneId)) {
                            mFailSceneMap.remove(sceneId);
                        }
                        mFailSceneMap.put(sceneId, sceneResultMap.get(sceneId));
                        if (!SceneExecuteFailContainer.instance().existFailInfo(sceneId)) {
                            SceneExecuteFailContainer.instance().addFailInfo(sceneId, sceneResultMap.get(sceneId));
                        }
                    }
                }

                mSceneAdapter.notifyExeChanged(sceneResultMap);
            }
        });
    }

    @Override
    public void refreshSceneList(List<BLSceneInfo> blSceneInfoList) {
        // A null list empties the view.
        mSceneList.clear();
        if (blSceneInfoList != null) {
            mSceneList.addAll(blSceneInfoList);
        }
        if (mSceneList.size() > 0) {
            // Scenes are sorted by ascending order value, so scenes with orders 3, 1 and 2 end up
            // as 1, 2, 3.
            Collections.sort(mSceneList, new Comparator<BLSceneInfo>() {
                @Override
                public int compare(BLSceneInfo blSceneInfo, BLSceneInfo t1) {
                    return blSceneInfo.getOrder() - t1.getOrder();
                }
            });
        }
        // An empty list shows the add view and hides the list area along with its pull-to-refresh.
        mLlAddView.setVisibility(mSceneList.isEmpty() ? View.VISIBLE : View.GONE);
        mPtrClassicRefreshLayout.setVisibility(mSceneList.isEmpty() ? View.GONE : View.VISIBLE);

        // mSceneAdapter is built in initView, after attachView runs, so a call before then only
        // updates the list and the visibility.
        if (mSceneAdapter != null) {
            mSceneAdapter.notifyDataSetChanged();
        }
    }
}
