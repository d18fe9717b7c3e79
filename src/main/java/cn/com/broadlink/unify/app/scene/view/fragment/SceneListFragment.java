/*
 * Shows scenes in a ListView through SceneFragmentListAdapter and keeps each row's run state
 * current. Scene lists come either from the presenter through refreshSceneList or as
 * MessageSceneListInfo events on the default EventBus. Run states come as a HashMap of
 * SceneExecuteTaskInfo on the same bus, or through onStartExecFail. onViewCreated attaches the
 * presenter and registers on the bus, every onResume asks the presenter to reload, and onDestroy
 * undoes both. A run tap marks its row EXECUTING locally before the presenter's remote call starts
 * the scene.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ExecuteState;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneListMvpView;
import cn.com.broadlink.unify.app.scene.view.activity.SceneInfoActivity;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneFragmentListAdapter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneSyncService;
import cn.com.broadlink.unify.libs.data_logic.scene.data.MessageSceneListInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dagger.android.support.AndroidSupportInjection;

/**
 * The current family's scenes with their run state. A row opens the scene's page; its run button
 * starts the scene when it is idle.
 */
public class SceneListFragment extends BaseFragment implements ISceneListMvpView {

    @BLViewInject(id = R.id.lv_content)
    private ListView                 mListView;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_scene_no_scene)
    private TextView                 mTvEmpty;

    /**
     * Not assigned in this class, yet onViewCreated, onResume and onDestroy call it, so it must be
     * set before the view is created; onAttach runs the injection for that.
     */
    public SceneListPresenter        mSceneListPresenter;
    public BLEndpointDataManager     mEndpointDataManager;

    /**
     * Handed to the adapter at creation; refreshSceneList clears and refills it rather than
     * replacing the field, then notifies the adapter.
     */
    private List<BLSceneInfo>        mSceneList = new ArrayList<>();
    private SceneFragmentListAdapter mAdapter;

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach, which comes before onViewCreated, so the fields used there are filled
        // first.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same fragment when its view is rebuilt, while
        // unregistering waits for onDestroy; EventBus throws on a second register of the same
        // subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Attached before any presenter call, so results have a view to reach.
        mSceneListPresenter.attachView(this);
        mAdapter = new SceneFragmentListAdapter(getActivity(), mSceneList, new DBSceneHelper(AppDBHelper.class));
        mListView.setAdapter(mAdapter);
        mAdapter.setOnInfoViewClickListener(new SceneFragmentListAdapter.OnInfoViewClickListener() {
            @Override
            public void onClick(BLSceneInfo bean, ExecuteState executeState) {
                Intent intent = new Intent(getActivity(), SceneInfoActivity.class);
                // The scene object itself travels in the Intent, so BLSceneInfo has to be
                // Parcelable or Serializable for this putExtra to compile.
                intent.putExtra("INTENT_SCENE", bean);
                startActivity(intent);
            }
        });
        mAdapter.setOnExecViewClickListener(new SceneFragmentListAdapter.OnExecViewClickListener() {
            @Override
            public void onClick(BLSceneInfo bean, ExecuteState executeState) {
                // A scene already running is left alone.
                if (executeState != ExecuteState.EXECUTING) {
                    // The row shows EXECUTING at once, before the remote call reports back; if
                    // starting fails, onStartExecFail switches it to FAIL.
                    mAdapter.notifyDataSetChanged(bean, ExecuteState.EXECUTING);
                    // Registered before the scene is started; onDestroy unregisters it.
                    mSceneListPresenter.registerSceneExecuteStatusService(getActivity());
                    mSceneListPresenter.executeRemoteScene(bean);
                }
            }
        });
        // Started with the application context rather than the fragment's activity.
        BLAppUtils.getApp().startService(BLSceneSyncService.getStartIntent(BLAppUtils.getApp()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is also reloaded on return from SceneInfoActivity.
        mSceneListPresenter.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes, in this order, the registration made on a run tap, the bus registration from
        // onViewCreated and the presenter attach.
        mSceneListPresenter.unregisterSceneExecuteStatusService(getActivity());
        EventBus.getDefault().unregister(this);
        mSceneListPresenter.detachView();
    }

    @Subscribe
    public void onSceneDataRefresh(MessageSceneListInfo messageSceneListInfo) {
        // Only status 0 replaces the list; any other status leaves the rows shown as they are.
        if (messageSceneListInfo.getStatus() == 0) {
            refreshSceneList(messageSceneListInfo.getSceneList());
        }
    }

    @Subscribe
    public void onSceneExecStatusRefresh(final HashMap<String, SceneExecuteTaskInfo> sceneResultMap) {
        // With the default POSTING mode this runs on the poster's thread, so the adapter update is
        // moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged(sceneResultMap);
            }
        });
    }

    @Override
    public void refreshSceneList(List<BLSceneInfo> list) {
        mSceneList.clear();
        // A null list is treated as empty.
        if (list != null) {
            mSceneList.addAll(list);
        }
        // Example: null or an empty list shows the empty text; a list of three scenes hides it.
        mTvEmpty.setVisibility(mSceneList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The delete, update and cancel callbacks of ISceneListMvpView do nothing on this screen, and
     * its dialog getters return null.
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
    public BLProgressDialog showUpdateSceneDialog() {
        return null;
    }

    @Override
    public void onUpdateSceneSucc(BLSceneInfo sceneInfo) {
    }

    @Override
    public void onUpdateSceneFail() {
    }

    @Override
    public void onStartExecFail(BLSceneInfo sceneInfo) {
        // Turns the EXECUTING mark set on the run tap into FAIL and tells the user with a toast.
        mAdapter.notifyDataSetChanged(sceneInfo, ExecuteState.FAIL);
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_execution_failed_display));
    }

    @Override
    public BLProgressDialog cancelProgressDialog() {
        return null;
    }

    @Override
    public void onCancelExecFail(String msg) {
    }

    @Override
    public void sceneExecuteProgressUpdate(BLSceneInfo sceneInfo, ExecuteState state) {
    }
}
