/*
 * Shows the devices shared with the user in the drag-list layout, with Save hidden, so nothing is
 * reordered or written from here. The view attaches to the presenter on creation and detaches on
 * destroy. The list is refilled from shareDeviceList on every resume, so a share given up on the
 * attribute page is gone on return. A row's delete mark only navigates, passing the endpoint id as
 * "did".
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.HomeShareDeviceListEditAdapter;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomepageShareDevPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mobeta.android.dslv.DragSortListView;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices shared with the user; the delete mark opens the shared device's page, where the
 * share is given up.
 */
public class HomeShareDevEditFragment extends BaseFragment implements HomeEndpointListEditPresenter.IEndpointEditView {

    /**
     * The HomepageShareDevPresenter this fragment attaches to; the injector sets it during
     * onAttach.
     */
    public HomepageShareDevPresenter mHomeEndpointListEditPresenter;
    public BLEndpointDataManager     mBLEndpointDataManager;

    @BLViewInject(id = R.id.dslv_device)
    private DragSortListView mDSLVDevice;
    @BLViewInject(id = R.id.btn_save)
    private View             mBtnSave;

    /**
     * Shared with mAdapter, and cleared and refilled in place on each resume, never reassigned.
     */
    private List<BLEndpointInfo>           mEndpointList = new ArrayList<>();
    private HomeShareDeviceListEditAdapter mAdapter;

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
        // Attached before the list is shown; onDestroy detaches it.
        mHomeEndpointListEditPresenter.attachView(this);
        // Save is hidden because this tab has nothing to persist.
        mBtnSave.setVisibility(View.GONE);
        mAdapter = new HomeShareDeviceListEditAdapter(getActivity(), mEndpointList);
        // onResume fills the list later, so the list starts empty after this line.
        mDSLVDevice.setAdapter(mAdapter);
        mAdapter.setOnEndpointDeleteListener(new HomeShareDeviceListEditAdapter.OnEndpointDeleteListener() {
            @Override
            public void onDelete(BLEndpointInfo info) {
                // Routes by path to the share attribute page with the endpoint id as "did". The
                // row is not removed here; it drops out when onResume reloads the list.
                ARouter.getInstance().build("/device/shareAttribute").withString("did", info.getEndpointId()).navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mEndpointList.clear();
        List<BLEndpointInfo> shareList = mHomeEndpointListEditPresenter.shareDeviceList();
        // A null result counts as empty, so the list is left blank instead of throwing.
        if (shareList != null) {
            mEndpointList.addAll(shareList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onViewCreated.
        mHomeEndpointListEditPresenter.detachView();
    }

    @Override
    public void onSaveResult(boolean success) {
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Creates a dialog for the hosting activity on each call.
        return BLProgressDialog.createDialog(getActivity());
    }
}
