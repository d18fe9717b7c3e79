/*
 * Shows a scene's operation history in a RecyclerView. onCreate requires a BLSceneInfo in the
 * "INTENT_SCENE" extra and otherwise leaves through back() without building the list. Each
 * onResume asks SceneHistoryPresenter to fetch the history for the scene id from the cloud. The
 * presenter delivers the result to refreshData, which replaces the contents of the list that the
 * adapter holds.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.presenter.SceneHistoryPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneHistoryMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneHistoryAdapter;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneHistoryAdapter.SceneHistoryBean;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class SceneHistoryActivity extends TitleActivity implements ISceneHistoryMvpView {

    @BLViewInject(id = R.id.rv_content)
    private RecyclerView mRvContent;
    private SceneHistoryAdapter mSceneTimeListAdapter;
    private BLSceneInfo         mSceneInfo;

    /**
     * Public so the members injector can set it during AndroidInjection.inject; it is null before
     * that call in onCreate.
     */
    public  SceneHistoryPresenter mSceneHistoryPresenter;
    private List<SceneHistoryBean> mSceneHistoryBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        setBackBlackVisible();
        setTitle(R.string.common_scene_property_operation_record);
        // Injection must precede attachView, since the presenter field is filled here.
        AndroidInjection.inject(this);
        mSceneHistoryPresenter.attachView(this);
        // A missing scene means the activity is closing, so view setup is skipped.
        if (initData()) {
            return;
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the record list is refreshed whenever the screen returns
        // to the foreground.
        mSceneHistoryPresenter.getHistoryDataFromCloud(mSceneInfo.getSceneId());
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the activity's own teardown, so late results are not
        // delivered to it.
        mSceneHistoryPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Returns true when there is no scene and back() has been called, which tells onCreate to
     * stop.
     */
    private boolean initData() {
        mSceneInfo = getIntent().getParcelableExtra("INTENT_SCENE");
        if (mSceneInfo == null) {
            back();
            return true;
        }
        return false;
    }

    private void initView() {
        // The adapter keeps this list reference, which is why refreshData updates it in place.
        mSceneTimeListAdapter = new SceneHistoryAdapter(mSceneHistoryBeans);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mSceneTimeListAdapter);
    }

    private void provideMockTimeList() {
        mSceneHistoryBeans = new ArrayList<>();
        mSceneHistoryBeans.add(new SceneHistoryBean("场景执行成功", "Echo", "00:00", null));
        mSceneHistoryBeans.add(new SceneHistoryBean("场景执行成功", "Echo", "昨天 09:11", null));
        mSceneHistoryBeans.add(new SceneHistoryBean("场景执行失败", "Atom", "11-06 23:22", "客厅空调 关闭 执行失败"));

    }

    @Override
    public void refreshData(List<SceneHistoryBean> beanList) {
        // Empties and refills the adapter's own list rather than assigning a new one, so
        // notifyDataSetChanged sees the new rows.
        mSceneHistoryBeans.clear();
        mSceneHistoryBeans.addAll(beanList);
        mSceneTimeListAdapter.notifyDataSetChanged();
    }
}
