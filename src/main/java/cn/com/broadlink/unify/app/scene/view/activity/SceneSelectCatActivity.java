/*
 * Lets the user pick a scene category from a three-column grid and applies the chosen type id and
 * icon to the scene passed in. Category groups delivered by SceneCatListPresenter through
 * refreshCatList are flattened into the one list the adapter draws. On a tap, INTENT_CALLBACK
 * decides the path. For SceneEditActivity the scene is returned at once. For ScenePropertyActivity
 * it is first saved through ScenePropertyPresenter and returned in onSaveSucc. In both cases the
 * result is RESULT_OK with the scene under INTENT_SCENE.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration.BLDividerBuilder;
import cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration.BLDividerItemDecoration;
import cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration.Divider;
import cn.com.broadlink.uiwidget.recyclerview.group.header.StickyHeaderLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.model.data.BLSceneGroup;
import cn.com.broadlink.unify.app.scene.presenter.SceneCatListPresenter;
import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneCatListMvpView;
import cn.com.broadlink.unify.app.scene.view.IScenePropertyMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneCategoryAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.SceneClassifyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

public class SceneSelectCatActivity extends TitleActivity implements ISceneCatListMvpView, IScenePropertyMvpView {

    @BLViewInject(id = R.id.shl_category_list)
    private StickyHeaderLayout mShlCategoryList;

    @BLViewInject(id = R.id.rv_content)
    private RecyclerView mRvContent;

    private SceneCategoryAdapter mAdapter;

    /**
     * Handed to the adapter once in initView, so initData mutates this list in place with clear
     * and addAll rather than replacing it.
     */
    private List<SceneClassifyInfo> mSceneClassifyList = new ArrayList<>();

    public SceneCatListPresenter mSceneCatListPresenter;

    public ScenePropertyPresenter mPropertyPresenter;

    private BLSceneInfo mSceneInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header_recyclerview);
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_scene_icon));
        // dependency injection
        dagger.android.AndroidInjection.inject(this);
        mSceneCatListPresenter.attachView(this);
        mPropertyPresenter.attachView(this);
        // May be null; item taps then do nothing.
        mSceneInfo = getIntent().getParcelableExtra("INTENT_SCENE");
        initView();
        setListener();
        // Called after the adapter and listener exist, since the presenter's answer arrives
        // through refreshCatList and fills the adapter.
        mSceneCatListPresenter.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPropertyPresenter.detachView();
    }

    private void initView() {
        mAdapter = new SceneCategoryAdapter(this, mSceneClassifyList);
        mRvContent.setAdapter(mAdapter);
        // The span count of 3 matches the position % 3 test in DividerItemDecoration.
        mRvContent.setLayoutManager(new GridLayoutManager(this, 3));
        mRvContent.addItemDecoration(new DividerItemDecoration(this));
        mShlCategoryList.setBackgroundColor(getResources().getColor(R.color.page_bg_white));
    }

    private void initData(List<BLSceneGroup> categoryList) {
        // Flattens groups in order. Example: groups of 2 and 4 categories give 6 grid cells, with
        // the first group's cells at positions 0 and 1. A null list just empties the grid.
        mSceneClassifyList.clear();
        if (null != categoryList) {
            for (BLSceneGroup group : categoryList) {
                mSceneClassifyList.addAll(group.getCategoryList());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new SceneCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (null != mSceneInfo) {
                    SceneClassifyInfo sceneClassify = mSceneClassifyList.get(position);
                    // The extend info is changed and then set back on the scene, so the new type
                    // id goes out with the returned or saved scene.
                    BLSceneExtendInfo extendInfo = mSceneInfo.getExtendInfo();
                    extendInfo.setTypeId(sceneClassify.getTypeid());
                    mSceneInfo.setExtendInfo(extendInfo);
                    mSceneInfo.setIcon(sceneClassify.getIcon());

                    String callback = getIntent().getStringExtra("INTENT_CALLBACK");
                    // The class name the caller passed picks the path; an unknown or missing
                    // callback only shows a toast and leaves the page open.
                    if(SceneEditActivity.class.getName().equals(callback)){
                        goBack(mSceneInfo);
                    }else if(ScenePropertyActivity.class.getName().equals(callback)){
                        // When the save succeeds, onSaveSucc returns the updated scene to
                        // ScenePropertyActivity.
                        mPropertyPresenter.saveScene(mSceneInfo);
                    }else{
                        BLToastUtils.show("callback param is null, this should not happen");
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the field of the same name; both callers pass that field.
     */
    private void goBack(BLSceneInfo mSceneInfo) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_SCENE", mSceneInfo);
        setResult(RESULT_OK, intent);
        back();
    }


    @Override
    public void refreshCatList(List<BLSceneGroup> categoryList) {
        initData(categoryList);
    }

    @Override
    public void onSaveSucc() {
        goBack(mSceneInfo);
    }

    @Override
    public BLProgressDialog saveProgressDialog() {
        return null;
    }

    @Override
    public BLProgressDialog deleteProgressDialog() {
        return null;
    }

    @Override
    public void onDelSucc() {

    }

    public class DividerItemDecoration extends BLDividerItemDecoration {

        /**
         * Opaque ARGB color used for both divider lines.
         */
        private int diciderColor = 0xffe1e1e1;

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Divider getDivider(int itemPosition) {
            BLDividerBuilder builder = new BLDividerBuilder();
            builder.setBottomSideLine(true, diciderColor, 1, 0, 0);

            // Every cell gets a bottom line; only cells outside the last column get a right line.
            // Example: position 5 gives 5 % 3 = 2, the third column, so no right line; position 4
            // gives 1, so it gets one.
            if (itemPosition % 3 != 2) {
                builder.setRightSideLine(true, diciderColor, 1, 0, 0);
            }
            return builder.create();
        }

    }
}
