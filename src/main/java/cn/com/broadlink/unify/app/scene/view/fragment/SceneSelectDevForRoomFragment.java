/*
 * Lists devices in a RecyclerView through SceneSelectDeviceAdapter and lets the caller read back
 * the chosen ones. onViewCreated reads the room id and the preselected device ids from the
 * arguments, attaches the presenter and asks it for that room's devices. The presenter answers
 * through refreshData, which refills the list and reapplies the preselection. getSelectedDevList
 * works only after onViewCreated has built the adapter.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPwrDevPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneListPwrDevMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneSelectDeviceAdapter;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.AndroidSupportInjection;

/**
 * Device picker for the room given as "INTENT_ID" (ID_ALL_DEVICE: every room). The devices whose
 * ids are in "INTENT_DID_LIST" start selected.
 */
public class SceneSelectDevForRoomFragment extends BaseFragment implements ISceneListPwrDevMvpView {

    @BLViewInject(id = R.id.rv_content)
    private RecyclerView             mRvContent;

    /**
     * Not assigned here; the injection in onAttach fills it before onViewCreated uses it.
     */
    public SceneListPwrDevPresenter  mListPwrDevPresenter;

    private SceneSelectDeviceAdapter mSelectDeviceAdapter;
    private List<BLEndpointInfo>     mEndPointList   = new ArrayList<>();
    /**
     * Starts empty, so refreshData still has a list to pass when the arguments carry none.
     */
    private ArrayList<String>        mInitialDevList = new ArrayList<>();
    private String                   mRoomId;

    /**
     * Before onViewCreated the adapter is null and this throws a NullPointerException.
     */
    public ArrayList<BLEndpointInfo> getSelectedDevList() {
        return mSelectDeviceAdapter.getSelectedList();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mRoomId stays null, and the presenter receives null.
            mRoomId = bundle.getString("INTENT_ID");
            // When the key is missing, the empty default list is kept instead of null.
            if (bundle.getStringArrayList("INTENT_DID_LIST") != null) {
                mInitialDevList = bundle.getStringArrayList("INTENT_DID_LIST");
            }
        }
        // The adapter gets a new BLRoomDataManager of its own rather than an injected one.
        mSelectDeviceAdapter = new SceneSelectDeviceAdapter(mEndPointList, new BLRoomDataManager());
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setAdapter(mSelectDeviceAdapter);

        // Attach comes before loadDevListByRoom, so the presenter has a view to answer to.
        mListPwrDevPresenter.attachView(this);
        mListPwrDevPresenter.loadDevListByRoom(mRoomId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListPwrDevPresenter.detachView();
    }

    @Override
    public void refreshData(List<BLEndpointInfo> blEndpointInfoList) {
        mEndPointList.clear();
        // The presenter must pass a non-null list; addAll throws on null.
        mEndPointList.addAll(blEndpointInfoList);
        // The preselection is applied again on every refresh, after the list holds the new
        // devices.
        mSelectDeviceAdapter.refreshInitialSelections(mInitialDevList);
        mSelectDeviceAdapter.notifyDataSetChanged();
    }
}
