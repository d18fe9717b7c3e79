/*
 * Lists the phone's IR devices in the shared device-edit layout, which it reuses by hiding the
 * drag list and the Save button and showing the recycler view instead. The list is rebuilt from
 * the presenter on every resume, so changes made on the attribute page opened by a tap appear on
 * return. Nothing is saved from here; the presenter handles navigation.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.HomeIRDeviceListRcvAdapter;
import cn.com.broadlink.unify.app.main.presenter.HomepageIrDevPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's IR remotes in the device editor; a tap opens the remote's attributes (rename,
 * delete).
 */
public class HomeIrDevEditFragment extends BaseFragment {

    public BLEndpointDataManager  mBLEndpointDataManager;
    public HomepageIrDevPresenter mHomepageIrDevPresenter;

    @BLViewInject(id = R.id.rv_device)
    private RecyclerView mRVDevice;
    @BLViewInject(id = R.id.dslv_device)
    private View         mDSLVDevice;
    @BLViewInject(id = R.id.btn_save)
    private View         mBtnSave;

    private List<IRDeviceInfo>         mIrDeviceList = new ArrayList<>();
    private HomeIRDeviceListRcvAdapter mAdapter;

    @Override
    public int provideLayout() {
        return R.layout.fragment_home_dev_edit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is shared with the other edit tabs; these two views belong to the
        // drag-and-save mode and are hidden here.
        mDSLVDevice.setVisibility(View.GONE);
        mBtnSave.setVisibility(View.GONE);
        mRVDevice.setVisibility(View.VISIBLE);
        mRVDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mIrDeviceList is refilled in place in onResume, followed by notifyDataSetChanged, so the
        // field must stay the instance passed here.
        mAdapter = new HomeIRDeviceListRcvAdapter(mIrDeviceList);
        mRVDevice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes mIrDeviceList, the list the adapter was built on.
                mHomepageIrDevPresenter.toIrDeviceAttrPage(getActivity(), mIrDeviceList.get(position));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onViewCreated, so mAdapter is already set when the list is
        // refilled.
        mIrDeviceList.clear();
        mIrDeviceList.addAll(mHomepageIrDevPresenter.irDeviceList());
        mAdapter.notifyDataSetChanged();
    }
}
