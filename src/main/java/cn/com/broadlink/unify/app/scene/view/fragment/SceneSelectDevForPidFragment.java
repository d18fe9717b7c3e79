/*
 * Lists the devices that match a set of product ids so the user can pick some, with the given
 * device ids preselected. onViewCreated attaches the presenter and calls loadDevListByPid. The
 * results come back through refreshData, which refills the list the adapter shares, reapplies the
 * initial selections and notifies the refresh listener. Callers read the choices through
 * getSelectedDevList and must set the selection listener before the view is created.
 */
package cn.com.broadlink.unify.app.scene.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.presenter.SceneListDevByPidPresenter;
import cn.com.broadlink.unify.app.scene.view.ISceneListDevByPidMvpView;
import cn.com.broadlink.unify.app.scene.view.adapter.SceneSelectDeviceAdapter;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class SceneSelectDevForPidFragment extends BaseFragment implements ISceneListDevByPidMvpView {

    @BLViewInject(id = R.id.rv_content)
    private RecyclerView                             mRvContent;

    public BLRoomDataManager                         mRoomDataManager;

    public SceneListDevByPidPresenter                mListPwrDevPresenter;

    private SceneSelectDeviceAdapter                 mSelectDeviceAdapter;

    private List<BLEndpointInfo>                     mEndPointList          = new ArrayList<BLEndpointInfo>();
    /**
     * Device ids to preselect; they are applied again on every refresh.
     */
    private ArrayList<String>                        mInitialDevList        = new ArrayList<>();

    private SceneSelectDeviceAdapter.OnSelectionChangeListener mOnSelectionChangeListener;
    private ArrayList<String>                        mPids                   = new ArrayList<>();
    private OnDevListRefreshListener                 mOnDevListRefreshListener;

    public interface OnDevListRefreshListener {
        void onRefresh(List<BLEndpointInfo> endPointList);
    }

    public SceneSelectDevForPidFragment() {
    }

    /**
     * The system re-creates fragments through the no-argument constructor, so after such a restore
     * both lists fall back to empty.
     */
    @SuppressLint("ValidFragment") public SceneSelectDevForPidFragment(ArrayList<String> initialDevList, ArrayList<String> pids) {
        this.mInitialDevList = initialDevList;
        this.mPids = pids;
    }

    /**
     * Reads from the adapter, so this works only after onViewCreated has built it.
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

        // The adapter wraps mEndPointList itself, so refreshData fills that list in place rather
        // than replacing it.
        mSelectDeviceAdapter = new SceneSelectDeviceAdapter(mEndPointList, mRoomDataManager);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setAdapter(mSelectDeviceAdapter);

        mListPwrDevPresenter.attachView(this);
        mListPwrDevPresenter.loadDevListByPid(mPids);
        // The selection listener reaches the adapter only here; setting it after the view exists
        // just stores it.
        if (mOnSelectionChangeListener != null) {
            mSelectDeviceAdapter.setOnSelectionChangeListener(mOnSelectionChangeListener);
        }
    }

    @Override
    public void refreshData(List<BLEndpointInfo> blEndpointInfoList) {
        if (mEndPointList != null){
            mEndPointList.clear();
            mEndPointList.addAll(blEndpointInfoList);
            // Initial selections are applied again after each refill, once the new devices are in
            // the list.
            mSelectDeviceAdapter.refreshInitialSelections(mInitialDevList);
        }

        mSelectDeviceAdapter.notifyDataSetChanged();

        if (mOnDevListRefreshListener != null) {
            // The listener receives the fragment's own list, so it also sees later refills.
            mOnDevListRefreshListener.onRefresh(mEndPointList);
        }
    }

    public void setOnDevListRefreshListener(OnDevListRefreshListener onDevListRefreshListener) {
        this.mOnDevListRefreshListener = onDevListRefreshListener;
    }

    public void setOnSelectionChangeListener(SceneSelectDeviceAdapter.OnSelectionChangeListener onSelectionChangeListener) {
        this.mOnSelectionChangeListener = onSelectionChangeListener;
    }
}
