/*
 * Lists devices room by room for a one-key scene; the presenter holds the selection and this page
 * only draws it. onCreate attaches the page to the presenter and builds the adapter over
 * mDataList. It routes row clicks to selectItem by position and asks the presenter to load,
 * passing the product and device id lists from the intent. The presenter answers through
 * refreshData. Save reads the checked ids back from the presenter and ends the page with
 * RESULT_OK.
 */
package cn.com.broadlink.unify.app.scene.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.model.data.SceneOneKeySelectData;
import cn.com.broadlink.unify.app.scene.presenter.SceneOneKeySelectDevPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneOneKeySelectDevMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneOneKeySelectDevAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

/**
 * Picks devices room by room for one-key control. "INTENT_PID_LIST" limits the devices to those
 * products, "INTENT_DID_LIST" holds the devices checked at the start; the checked ones go back as
 * "INTENT_DID_LIST".
 */
public class SceneOneKeySelectDevActivity extends TitleActivity implements ISceneOneKeySelectDevMvpView {

    @BLViewInject(id = R.id.rv_content)
    private RecyclerView mRvContent;

    public BLRoomDataManager             mBLRoomMangaer;
    public BLEndpointDataManager         mEndpointDataManager;
    public SceneOneKeySelectDevPresenter mSceneOneKeySelectDevPresenter;

    private List<SceneOneKeySelectData>  mDataList = new ArrayList<>();
    private SceneOneKeySelectDevAdapter  mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        AndroidInjection.inject(this);
        // Attached before loadData below, so the presenter has a view to call back; onDestroy
        // detaches it.
        mSceneOneKeySelectDevPresenter.attachView(this);
        setBackBlackVisible();
        setTitle(R.string.common_scene_select_device);

        // The adapter holds mDataList itself, so refreshData must change that list in place rather
        // than replace the field.
        mAdapter = new SceneOneKeySelectDevAdapter(this, mDataList, mBLRoomMangaer, mEndpointDataManager);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SceneOneKeySelectDevAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SceneOneKeySelectData data, int position) {
                // Only the position is passed, so the presenter's list and mDataList must keep the
                // same order.
                mSceneOneKeySelectDevPresenter.selectItem(position);
            }
        });
        addRightBtn(R.string.common_general_button_save, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("INTENT_DID_LIST", mSceneOneKeySelectDevPresenter.selectedDidList());
                setResult(Activity.RESULT_OK, intent);
                back();
            }
        });
        // Either extra may be absent, in which case the presenter receives null for it.
        mSceneOneKeySelectDevPresenter.loadData(getIntent().getStringArrayListExtra("INTENT_PID_LIST"),
                getIntent().getStringArrayListExtra("INTENT_DID_LIST"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSceneOneKeySelectDevPresenter.detachView();
    }

    @Override
    public void refreshData(List<SceneOneKeySelectData> dataList) {
        // The presenter may hand back mDataList itself. Clearing it first would then empty both
        // sides before addAll, so in that case the copy is skipped and only a redraw is done.
        if (dataList != mDataList) {
            mDataList.clear();
            mDataList.addAll(dataList);
        }
        mAdapter.notifyDataSetChanged();
    }
}
